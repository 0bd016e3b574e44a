/*
 * Encodes a two-byte command: opcode 0x60 and the constructor's byte, the same layout
 * ByteArgCommand uses with 0x61.
 */
package com.soldevan.mobileplatform.Packet.simple;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteCommand extends Action {
    private byte arg;

    public ByteCommand(byte arg) {
        super((byte) 0x60);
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
