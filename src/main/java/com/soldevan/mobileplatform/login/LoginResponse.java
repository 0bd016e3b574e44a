/*
 * Holds a login payload under action byte 0x30 and stores the given array reference without
 * copying it.
 */
package com.soldevan.mobileplatform.login;

import com.soldevan.mobileplatform.Packet.Action;

public class LoginResponse extends Action {
    public byte[] data;

    public LoginResponse(byte[] data) {
        super((byte)0x30);

        this.data = data;
    }

}
