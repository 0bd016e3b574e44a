/*
 * Holds a frame body under action byte 0x02 and stores the given array reference without copying
 * it.
 */
package com.soldevan.mobileplatform.frame;

import android.util.Log;

import com.soldevan.mobileplatform.Packet.Action;

public class FrameBody extends Action {
    public byte[] data;

    public FrameBody(byte[] body) {
        super((byte)0x02);

        try{
            data = body;
        }
        catch (Exception e){
            Log.d("rnd", e.getMessage());
            System.out.println(e);
        }
    }
}
