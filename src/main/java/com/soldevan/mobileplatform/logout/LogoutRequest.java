/*
 * Holds a logout payload under action byte 0x34 and stores the given array reference without
 * copying it.
 */
package com.soldevan.mobileplatform.logout;

import com.soldevan.mobileplatform.Packet.Action;

public class LogoutRequest extends Action {
    public byte[] data;

    public LogoutRequest(byte[] data) {
        super((byte)0x34);

        this.data = data;
    }
}
