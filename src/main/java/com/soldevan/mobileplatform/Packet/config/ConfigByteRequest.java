/*
 * Encodes a two-byte request: opcode 0x35 followed by the single byte given to the constructor,
 * sent unchanged.
 */
package com.soldevan.mobileplatform.Packet.config;

import com.soldevan.mobileplatform.Packet.Action;

public class ConfigByteRequest extends Action {
    private byte arg;

    public ConfigByteRequest(byte arg) {
        super((byte) 0x35);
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
