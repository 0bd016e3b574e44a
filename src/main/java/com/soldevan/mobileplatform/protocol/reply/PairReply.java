/*
 * Reads a reply's type from byte 0 and its count from byte 2, both sign-extended, so a byte of
 * 0xC8 becomes -56.
 */
package com.soldevan.mobileplatform.protocol.reply;

import com.soldevan.mobileplatform.Packet.Action;

public class PairReply extends Action {
    public byte[] dataBytes;
    public byte[] idBytes;
    public int count;
    public int type;

    public PairReply(byte[] data) {
        super((byte) 0);
        this.idBytes = new byte[4];
        this.dataBytes = new byte[4];
        this.type = data[0];
        this.count = data[2];
    }
}
