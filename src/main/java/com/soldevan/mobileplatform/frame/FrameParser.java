/*
 * Splits a frame whose first four bytes, converted by BigEndianUtils, give a length. It skips that
 * many bytes after the four-byte header and keeps the rest as payload, under action byte 0x04.
 */
package com.soldevan.mobileplatform.frame;

import android.util.Log;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.utils.BigEndianUtils;

public class FrameParser extends Action {
    public int length;
    public byte[] payload;

    public FrameParser(byte[] frame) {
        super((byte)0x04);

        try{
            byte[] len = new byte[4];
            System.arraycopy(frame, 0, len, 0, 4);
            length = BigEndianUtils.bytesToIntBigEndian(len);
            // For a 10-byte frame with length 2, the payload is the 4 bytes starting at index 6. A
            // length larger than the remaining bytes gives a negative size and fails.
            payload = new byte[frame.length - this.length -4];
            System.arraycopy(frame, this.length+4, payload, 0, frame.length - this.length -4);
        }
        catch (Exception e){
            Log.d("rnd", e.getMessage());
            System.out.println(e);
            throw new IllegalArgumentException("Malformed frame", e);
        }
    }
}
