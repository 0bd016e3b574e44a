/*
 * Decodes a control payload under action byte 0x37 into a timestamp and a sequence number, each
 * built from four bytes by BigEndianUtils, and keeps the raw array.
 */
package com.soldevan.mobileplatform.control;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.utils.BigEndianUtils;

public class ControlSync extends Action {
    public int sequence;
    public int timestamp;
    public byte[] data;
    public ControlSync(byte[] data){
        super((byte)0x37);
        byte[] sequence = new byte[4];
        byte[] timestamp = new byte[4];

        // The timestamp comes from bytes 0–3 and the sequence from bytes 4–7, the reverse of the
        // field order. With fewer than eight bytes, arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(data, 0, timestamp, 0, 4);
        System.arraycopy(data, 4, sequence, 0, 4);

        this.sequence = BigEndianUtils.bytesToIntBigEndian(sequence);
        this.timestamp = BigEndianUtils.bytesToIntBigEndian(timestamp);

        this.data = data;
    }
}
