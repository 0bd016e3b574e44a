/*
 * Writes opcode 55, sub-code -2 and a flag, then two bytes both taken from the low eight bits of
 * v1, so v1 = 258 yields 2, 2.
 */
package com.soldevan.mobileplatform.protocol.command.multi;

import com.soldevan.mobileplatform.Packet.Action;

public class NegTwoSingleIntCommand extends Action {
    private byte subCode = -2;
    private byte flag;
    private int v1;

    public NegTwoSingleIntCommand(byte flag, int v1) {
        super((byte) 55);
        this.flag = flag;
        this.v1 = v1;
    }

    public byte[] toBytes() {
        // The single value is sent twice
        return new byte[]{this.opcode, this.subCode, this.flag, (byte) this.v1, (byte) this.v1};
    }
}
