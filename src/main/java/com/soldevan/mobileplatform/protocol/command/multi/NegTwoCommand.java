/*
 * Builds a five-byte opcode-55 frame with sub-code -2, a flag, and the low eight bits of i1 and
 * i2; values above 255 wrap, so 256 is sent as 0.
 */
package com.soldevan.mobileplatform.protocol.command.multi;

import com.soldevan.mobileplatform.Packet.Action;

public class NegTwoCommand extends Action {
    private byte subCode = -2;
    private byte flag;
    private int i1;
    private int i2;

    public NegTwoCommand(byte flag, int i1, int i2) {
        super((byte) 55);
        this.flag = flag;
        this.i1 = i1;
        this.i2 = i2;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.subCode, this.flag, (byte) this.i1, (byte) this.i2};
    }
}
