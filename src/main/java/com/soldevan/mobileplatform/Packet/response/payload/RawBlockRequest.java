/*
 * Stores a byte array under opcode 0x36 by reference, without copying it or overriding toBytes.
 */
package com.soldevan.mobileplatform.Packet.response.payload;

import com.soldevan.mobileplatform.Packet.Action;

public class RawBlockRequest extends Action {
    public byte[] data;

    public RawBlockRequest(byte[] data) {
        super((byte) 0x36);
        this.data = data;
    }
}
