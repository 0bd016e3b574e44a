/*
 * Encodes a two-byte request: opcode 0x52 followed by the constructor's byte; SessionKeyRequest
 * uses the same opcode.
 */
package com.soldevan.mobileplatform.Packet.session;

import com.soldevan.mobileplatform.Packet.Action;

public class SessionByteRequest extends Action {
    private byte arg;

    public SessionByteRequest(byte arg) {
        super((byte) 0x52);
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
