/*
 * Emits a two-byte frame: opcode 51 followed by the caller's byte, with no sub-code in between.
 */
package com.soldevan.mobileplatform.protocol.command.intvalue;

import com.soldevan.mobileplatform.Packet.Action;

public class ShortByteCommand extends Action {
    private byte argument;

    public ShortByteCommand(byte argument) {
        super((byte) 51);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument};
    }
}
