/*
 * Wraps a received payload under a given opcode and reads its first byte as a flag.
 */
package com.soldevan.mobileplatform.Packet.response;

import com.soldevan.mobileplatform.Packet.Action;

public class BooleanResponse extends Action {
    public byte[] payload;
    public boolean enabled;

    public BooleanResponse(byte opcode, byte[] payload) {
        super(opcode);
        this.payload = payload;
        // Only a first byte of exactly 0x01 counts as true; an empty payload throws
        // ArrayIndexOutOfBoundsException.
        this.enabled = payload[0] == 0x01;
    }
}
