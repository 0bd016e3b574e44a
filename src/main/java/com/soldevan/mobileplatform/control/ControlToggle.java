/*
 * Wraps a control payload under action byte 0x37 and sets enabled only when byte 3 equals 1. The
 * payload needs at least four bytes.
 */
package com.soldevan.mobileplatform.control;

import com.soldevan.mobileplatform.Packet.Action;

public class ControlToggle extends Action {
    public byte[] data;
    public boolean enabled;
    public ControlToggle(byte[] data) {
        super((byte)0x37);
        this.data = data;
        this.enabled = data[3]==1;
    }
}
