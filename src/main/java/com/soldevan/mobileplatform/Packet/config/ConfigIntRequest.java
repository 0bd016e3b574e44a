/*
 * Encodes opcode 0x35, the fixed tag 0x10, and the int value cut down to its low eight bits, so a
 * value of 300 goes out as 44.
 */
package com.soldevan.mobileplatform.Packet.config;

import com.soldevan.mobileplatform.Packet.Action;

public class ConfigIntRequest extends Action {
    private byte tag = 0x10;
    private int value;

    public ConfigIntRequest(int value) {
        super((byte) 0x35);
        this.value = value;
    }

    @Override
    public byte[] toBytes() {
        return new byte[] {
                opcode,
                tag,
                Integer.valueOf(value).byteValue()
        };
    }
}
