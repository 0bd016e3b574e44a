/*
 * Wraps an opcode-39 reply, keeping the raw bytes and setting flag only when byte 1 equals exactly
 * 1.
 */
package com.soldevan.mobileplatform.protocol.reply;

import com.soldevan.mobileplatform.Packet.Action;

public class FlagReply extends Action {
    public byte[] data;
    public boolean flag;

    public FlagReply(byte[] data) {
        super((byte) 39);
        this.data = data;
        this.flag = data[1] == 1;
    }
}
