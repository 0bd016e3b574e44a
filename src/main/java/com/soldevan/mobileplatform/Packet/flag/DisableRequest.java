/*
 * Encodes opcode 0x91 followed by 0x01; the argument byte is fixed in the code and not supplied by
 * the caller.
 */
package com.soldevan.mobileplatform.Packet.flag;

import com.soldevan.mobileplatform.Packet.Action;

public class DisableRequest extends Action {
    public DisableRequest() {
        super((byte) 0x91);
    }

    @Override
    public byte[] toBytes() {
        byte arg = 0x01;

        return new byte[] {opcode, arg};
    }
}
