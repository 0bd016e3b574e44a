/*
 * Encodes opcode 0x32, the fixed tag 0x10, and the int value cut down to its low byte, so 256 is
 * sent as 0 and 511 as 0xFF.
 */
package com.soldevan.mobileplatform.Packet.device;

import com.soldevan.mobileplatform.Packet.Action;

public class DeviceIntRequest extends Action {
    private byte tag = 0x10;
    private int value;

    public DeviceIntRequest(int value) {
        super((byte) 0x32);
        this.value = value;
    }

    @Override
    public byte[] toBytes() {
        return new byte[] {
                opcode,
                tag,
                Integer.valueOf(value).byteValue()};
    }
}
