/*
 * Outgoing two-byte action, sent as type 0x34 and then the caller-supplied value byte.
 */
package com.soldevan.mobileplatform.Packet;

public class ByteReply extends Action {
    private byte value;

    public ByteReply( byte value) {
        super((byte)0x34);
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{type, value};
    }
}
