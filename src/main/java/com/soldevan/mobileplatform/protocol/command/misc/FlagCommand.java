/*
 * Sends opcode 39 with one flag byte, so every frame is exactly two bytes long.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class FlagCommand extends Action {
    private byte flag;

    public FlagCommand(byte flag) {
        super((byte) 39);
        this.flag = flag;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.flag};
    }
}
