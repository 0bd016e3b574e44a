/*
 * Takes the status from byte 1 of an opcode-38 reply and keeps the given array itself, not a copy.
 */
package com.soldevan.mobileplatform.protocol.reply;

import com.soldevan.mobileplatform.Packet.Action;

public class StatusReply extends Action {
    public byte[] data;
    public int status;

    public StatusReply(byte[] data) {
        super((byte) 38);
        this.status = data[1];
        this.data = data;
    }
}
