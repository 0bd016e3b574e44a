/*
 * Holds a message's raw bytes under action code 0x37, the code ControlSettingRequest also passes.
 */
package com.soldevan.mobileplatform.Packet.response.control;

import com.soldevan.mobileplatform.Packet.Action;

public class ControlCommandReply extends Action {
    public byte[] data;

    public ControlCommandReply(byte[] data) {
        super((byte)0x37);

        this.data = data;
    }
}
