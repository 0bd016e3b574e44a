/*
 * Outgoing two-byte action whose bytes are type 0x36 followed by the constructor's value.
 */
package com.soldevan.mobileplatform.Packet;

public class ByteRequest extends Action {
    private byte value;

    public ByteRequest( byte value) {
        super((byte)0x36);
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{type, value};
    }
}
