/*
 * Holds a heartbeat payload under action byte 0x38 and keeps the caller's array without copying
 * it.
 */
package com.soldevan.mobileplatform.heartbeat;

import com.soldevan.mobileplatform.Packet.Action;

public class HeartbeatPing extends Action {
    public byte[] data;

    public HeartbeatPing(byte[] data) {
        super((byte)0x38);

        this.data = data;
    }
}
