/*
 * Holds a frame request payload under action byte 0x06 and stores the given array reference as is.
 */
package com.soldevan.mobileplatform.frame;

import com.soldevan.mobileplatform.Packet.Action;

public class FrameRequest extends Action {
    public byte[] data;

    public FrameRequest(byte[] data) {
        super((byte)0x06);

        this.data = data;
    }
}
