/*
 * Stores a byte payload under opcode 0x35; the caller's array is kept by reference and is not
 * copied.
 */
package com.soldevan.mobileplatform.Packet.response;

import com.soldevan.mobileplatform.Packet.Action;

public class BytesPayloadRequest extends Action {
    private byte mode = 1;
    public byte[] payload;

    public BytesPayloadRequest(byte[] payload) {
        super((byte) 0x35);
        this.payload = payload;
    }
}
