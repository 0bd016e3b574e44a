/*
 * Builds a five-byte opcode-49 frame: sub-code 33, then the low eight bits of v1, v2 and v3;
 * larger ints wrap, so 511 is sent as -1.
 */
package com.soldevan.mobileplatform.protocol.command.triple;

import com.soldevan.mobileplatform.Packet.Action;

public class ThreeIntCommand extends Action {
    private byte subCode = 33;
    private int v1;
    private int v2;
    private int v3;

    public ThreeIntCommand(int v1, int v2, int v3) {
        super((byte) 49);
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.subCode, (byte) this.v1, (byte) this.v2, (byte) this.v3};
    }
}
