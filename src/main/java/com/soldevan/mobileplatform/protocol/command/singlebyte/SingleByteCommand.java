/*
 * Serializes opcode 56 with a single argument byte into a two-byte frame, creating a new array on
 * each call.
 */
package com.soldevan.mobileplatform.protocol.command.singlebyte;

import com.soldevan.mobileplatform.Packet.Action;

public class SingleByteCommand extends Action {
    private byte argument;

    public SingleByteCommand(byte argument) {
        super((byte) 56);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument};
    }
}
