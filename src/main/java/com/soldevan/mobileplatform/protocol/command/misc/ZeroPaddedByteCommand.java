/*
 * Emits opcode -112, the caller's byte, then a constant zero, so every frame is three bytes long.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class ZeroPaddedByteCommand extends Action {
    private byte argument;

    public ZeroPaddedByteCommand(byte argument) {
        super((byte) -112);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument, 0};
    }
}
