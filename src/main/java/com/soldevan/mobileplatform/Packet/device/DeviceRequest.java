/*
 * Encodes a two-byte request: opcode 0x32 followed by the constructor's byte, with no tag between
 * them.
 */
package com.soldevan.mobileplatform.Packet.device;

import com.soldevan.mobileplatform.Packet.Action;

public class DeviceRequest extends Action {
    private byte arg;

    public DeviceRequest(byte arg) {
        super((byte) 0x32);
        this.arg = arg;
    }

    @Override
    public byte[] toBytes() {
        return new byte[] { opcode, arg};
    }
}
