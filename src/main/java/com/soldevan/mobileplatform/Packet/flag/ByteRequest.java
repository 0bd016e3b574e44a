/*
 * Encodes a two-byte request: opcode 0x90 followed by whatever byte the constructor received,
 * unchanged.
 */
package com.soldevan.mobileplatform.Packet.flag;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteRequest extends Action {
    private byte arg;

    public ByteRequest(byte arg) {
        super((byte) 0x90);
        this.arg = arg;
    }

    @Override
    public byte[] toBytes() {
        return new byte[] { opcode, arg};
    }
}
