/*
 * Wraps a control payload under action byte 0x37 and decodes a count and a readiness flag from
 * fixed byte positions.
 */
package com.soldevan.mobileplatform.control;

import com.soldevan.mobileplatform.Packet.Action;

public class ControlAdjust extends Action {
    public byte[] data;
    public int count;
    public boolean ready;

    public ControlAdjust(byte[] data) {
        super((byte)0x37);
        this.data = data;

        // The payload needs at least five bytes. Byte 3 is sign-extended, so 0xFF gives a count of
        // -1, and ready is true only when byte 4 equals 2.
        this.count = data[3];
        this.ready = data[4]==2;
    }
}
