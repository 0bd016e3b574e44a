/*
 * Pairs an integer id with a payload array under action byte 0x35, keeping both exactly as passed.
 */
package com.soldevan.mobileplatform.register;

import com.soldevan.mobileplatform.Packet.Action;

public class RegisterPayload extends Action {
    public byte[] payload;
    public int id;
    public RegisterPayload(int id, byte[] payload) {
        super((byte)0x35);

        this.id = id;
        this.payload = payload;
    }
}
