/*
 * Serializes opcode 34 followed by the single value byte into a fresh two-element array on each
 * call.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteOpCommand extends Action {
    private byte value;

    public ByteOpCommand(byte value) {
        super((byte) 34);
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.value};
    }
}
