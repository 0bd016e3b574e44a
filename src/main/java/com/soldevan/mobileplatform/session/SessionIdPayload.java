/*
 * Pairs an integer id with a payload array under action byte 0x32, keeping both exactly as passed.
 */
package com.soldevan.mobileplatform.session;

import com.soldevan.mobileplatform.Packet.Action;

public class SessionIdPayload extends Action {
    public byte[] payload;
    public int id;
    public SessionIdPayload(int id, byte[] payload) {
        super((byte)0x32);

        this.id = id;
        this.payload = payload;
    }
}
