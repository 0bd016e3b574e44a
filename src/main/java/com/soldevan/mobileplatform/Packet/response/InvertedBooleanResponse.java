/*
 * Wraps a received payload and reads its first byte as a status, in the reverse sense of
 * BooleanResponse.
 */
package com.soldevan.mobileplatform.Packet.response;

import com.soldevan.mobileplatform.Packet.Action;

public class InvertedBooleanResponse extends Action {
    public byte[] payload;
    public boolean ok;

    public InvertedBooleanResponse(byte opcode, byte[] payload) {
        super(opcode);
        this.payload = payload;
        // ok is true only when the first byte is 0x00; any other byte gives false, and an empty
        // payload throws.
        this.ok = payload[0] == 0x00;
    }
}
