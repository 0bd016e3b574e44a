/*
 * Holds an update payload under action byte 0x33 and stores the given array reference without
 * copying it.
 */
package com.soldevan.mobileplatform.update;

import com.soldevan.mobileplatform.Packet.Action;

public class UpdateCheck extends Action {
    public byte[] data;
    public UpdateCheck(byte[] data) {
        super((byte)0x33);

        this.data = data;
    }
}
