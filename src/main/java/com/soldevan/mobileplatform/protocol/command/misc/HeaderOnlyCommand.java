/*
 * Emits a single-byte frame holding only opcode 0, allocating a new one-element array on each
 * call.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class HeaderOnlyCommand extends Action {
    public HeaderOnlyCommand() {
        super((byte) 0);
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode};
    }
}
