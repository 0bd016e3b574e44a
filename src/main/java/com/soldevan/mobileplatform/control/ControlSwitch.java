/*
 * Holds a raw control payload under action byte 0x37 and keeps the caller's array without copying
 * it.
 */
package com.soldevan.mobileplatform.control;

import com.soldevan.mobileplatform.Packet.Action;

public class ControlSwitch extends Action {
    public byte[] data;

    public ControlSwitch(byte[] data) {
        super((byte)0x37);
        this.data = data;
    }
}
