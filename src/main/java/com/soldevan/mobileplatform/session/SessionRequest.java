/*
 * Holds a session payload under action byte 0x32 and stores the given array reference without
 * copying it.
 */
package com.soldevan.mobileplatform.session;

import com.soldevan.mobileplatform.Packet.Action;

public class SessionRequest extends Action {
    public byte[] data;
    public SessionRequest(byte[] data) {
        super((byte)0x32);

        this.data = data;
    }
}
