/*
 * Keeps a byte array uncopied under opcode 0x36 in a public field and does not override toBytes.
 */
package com.soldevan.mobileplatform.Packet.response.payload;

import com.soldevan.mobileplatform.Packet.Action;

public class RawSegmentRequest extends Action {
    public byte[] data;

    public RawSegmentRequest(byte[] data) {
        super((byte) 0x36);
        this.data = data;
    }
}
