/*
 * Encodes a three-byte request: opcode 0x3F, then the constructor's byte, then a constant 1 that
 * is always appended.
 */
package com.soldevan.mobileplatform.Packet.control;

import com.soldevan.mobileplatform.Packet.Action;

public class ControlRequest extends Action {
    private byte arg;

    public ControlRequest(byte arg) {
        super((byte) 0x3F);
        this.arg = arg;
    }

    @Override
    public byte[] toBytes() {
        return new byte[] {
                opcode,
                arg,
                1
        };
    }
}
