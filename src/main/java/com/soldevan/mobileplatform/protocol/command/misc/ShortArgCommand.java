/*
 * Produces opcode 38 followed by one argument byte, giving a fixed two-byte frame.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class ShortArgCommand extends Action {
    private byte argument;

    public ShortArgCommand(byte argument) {
        super((byte) 38);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument};
    }
}
