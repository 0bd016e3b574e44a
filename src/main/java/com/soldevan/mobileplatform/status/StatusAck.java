/*
 * Holds a status body under action byte 0x31 and keeps the caller's array without copying it.
 */
package com.soldevan.mobileplatform.status;

import com.soldevan.mobileplatform.Packet.Action;

public class StatusAck extends Action {
    public byte[] data;

    public StatusAck(byte[] body) {
        super((byte)0x31);

        try{
            this.data = body;
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
