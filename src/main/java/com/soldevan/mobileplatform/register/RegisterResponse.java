/*
 * Holds a registration payload under action byte 0x35 and stores the given array reference as is.
 */
package com.soldevan.mobileplatform.register;

import com.soldevan.mobileplatform.Packet.Action;

public class RegisterResponse extends Action {
    public byte[] data;

    public RegisterResponse(byte[] data) {
        super((byte)0x35);

        this.data = data;
    }
}
