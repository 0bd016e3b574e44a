/*
 * Emits a two-byte frame of opcode 47 and one caller-supplied byte; nothing is encoded or
 * range-checked.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteArgCommand extends Action {
    private byte argument;

    public ByteArgCommand(byte argument) {
        super((byte) 47);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument};
    }
}
