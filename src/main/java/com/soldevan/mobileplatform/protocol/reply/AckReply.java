/*
 * Represents a reply tagged with opcode 1, keeping none of the supplied bytes.
 */
package com.soldevan.mobileplatform.protocol.reply;

import com.soldevan.mobileplatform.Packet.Action;

public class AckReply extends Action {

    public AckReply(byte[] data) {
        super((byte) 1);
    }
}
