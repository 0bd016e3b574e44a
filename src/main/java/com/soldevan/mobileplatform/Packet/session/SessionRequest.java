/*
 * Encodes a single-byte request that holds only opcode 0x55, with no argument or payload.
 */
package com.soldevan.mobileplatform.Packet.session;

import com.soldevan.mobileplatform.Packet.Action;

public class SessionRequest extends Action {
    public SessionRequest() {
        super((byte) 0x55);
    }

    @Override
    public byte[] toBytes() {
        return new byte[] {opcode};
    }
}
