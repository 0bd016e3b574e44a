package com.soldevan.mobileplatform.packet.session;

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
