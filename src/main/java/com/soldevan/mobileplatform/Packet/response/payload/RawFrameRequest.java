/*
 * Stores a byte array by reference under opcode 0x36 and leaves toBytes as inherited from Action.
 */
package com.soldevan.mobileplatform.Packet.response.payload;

import com.soldevan.mobileplatform.Packet.Action;

public class RawFrameRequest extends Action {
    public byte[] data;

    public RawFrameRequest(byte[] data) {
        super((byte) 0x36);
        this.data = data;
    }
}
