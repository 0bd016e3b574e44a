/*
 * Outgoing two-byte action: the fixed type 0x30 followed by the value given to the constructor.
 */
package com.soldevan.mobileplatform.Packet;

public class ByteNotice extends Action {
    private byte value;

    public ByteNotice( byte value) {
        super((byte)0x30);
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{type, value};
    }
}
