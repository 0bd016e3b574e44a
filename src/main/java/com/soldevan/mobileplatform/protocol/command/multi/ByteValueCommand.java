/*
 * Emits opcode 55, the fixed sub-code 1, then the caller's value byte, three bytes in all.
 */
package com.soldevan.mobileplatform.protocol.command.multi;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteValueCommand extends Action {
    private byte subCode = 1;
    private byte value;

    public ByteValueCommand(byte value) {
        super((byte) 55);
        this.value = value;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.subCode, this.value};
    }
}
