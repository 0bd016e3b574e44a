/*
 * Builds a five-byte opcode-55 frame with sub-code 1, a flag byte, and the low byte of each of two
 * ints.
 */
package com.soldevan.mobileplatform.protocol.command.multi;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteIntIntCommand extends Action {
    private byte subCode = 1;
    private byte flag;
    private int i1;
    private int i2;

    public ByteIntIntCommand(byte flag, int i1, int i2) {
        super((byte) 55);
        this.flag = flag;
        this.i1 = i1;
        this.i2 = i2;
    }

    public byte[] toBytes() {
        // Casting drops all but the low eight bits, so i1 = 257 is sent as 1.
        return new byte[]{this.opcode, this.subCode, this.flag, (byte) this.i1, (byte) this.i2};
    }
}
