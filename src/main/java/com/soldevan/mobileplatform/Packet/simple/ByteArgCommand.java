/*
 * Encodes a two-byte command: opcode 0x61 followed by the constructor's byte, one above
 * ByteCommand's 0x60.
 */
package com.soldevan.mobileplatform.Packet.simple;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteArgCommand extends Action {
    private byte arg;

    public ByteArgCommand(byte arg) {
        super((byte) 0x61);
        this.arg = arg;
    }

    @Override
    public byte[] toBytes() {
        return new byte[] {
                opcode,
                arg
        };
    }
}
