/*
 * Wraps a status payload under action byte 0x31 and exposes bytes 2, 3 and 4 as kind, flag and
 * level.
 */
package com.soldevan.mobileplatform.status;

import com.soldevan.mobileplatform.Packet.Action;

public class StatusHeader extends Action {
    public byte[] data;

    public int kind;

    public int flag;

    public int level;

    public StatusHeader(byte[] data) {
        super((byte)0x31);

        this.data = data;

        // The payload needs at least five bytes, or this throws ArrayIndexOutOfBoundsException.
        // Each value is sign-extended, so 0x80 reads as -128.
        this.kind = data[2];
        this.flag = data[3];
        this.level = data[4];
    }
}
