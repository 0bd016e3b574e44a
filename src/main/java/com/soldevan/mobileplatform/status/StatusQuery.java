/*
 * Holds a status payload under action byte 0x31 and stores the given array reference as is.
 */
package com.soldevan.mobileplatform.status;

import com.soldevan.mobileplatform.Packet.Action;

public class StatusQuery extends Action {
    public byte[] data;

    public StatusQuery(byte[] data) {
        super((byte)0x31);
        this.data = data;
    }
}
