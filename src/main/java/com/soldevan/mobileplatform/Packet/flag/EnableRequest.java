/*
 * Encodes opcode 0x90 with a fixed 0x01, which gives the same bytes as a ByteRequest built with 1.
 */
package com.soldevan.mobileplatform.Packet.flag;

import com.soldevan.mobileplatform.Packet.Action;

public class EnableRequest extends Action {
    public EnableRequest() {
        super((byte) 0x90);
    }

    @Override
    public byte[] toBytes() {
        byte arg = 0x01;

        return new byte[] {opcode, arg};
    }
}
