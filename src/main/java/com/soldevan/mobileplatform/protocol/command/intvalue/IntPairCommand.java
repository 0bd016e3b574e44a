/*
 * Serializes two ints behind opcode 51 and sub-code 16, each encoded separately and placed back to
 * back.
 */
package com.soldevan.mobileplatform.protocol.command.intvalue;

import com.soldevan.mobileplatform.Packet.Action;

public class IntPairCommand extends Action {
    private byte subCode = 16;
    private int v1;
    private int v2;

    public IntPairCommand(int v1, int v2) {
        super((byte) 51);
        this.v1 = v1;
        this.v2 = v2;
    }

    public byte[] toBytes() {
        byte[] buf1 = encodeInt(this.v1);
        byte[] buf2 = encodeInt(this.v2);
        byte[] ret = new byte[(buf1.length + 2 + buf2.length)];
        ret[0] = this.opcode;
        ret[1] = this.subCode;
        System.arraycopy(buf1, 0, ret, 2, buf1.length);
        // The second value starts right after the header and the first encoding, so encodings of
        // different lengths still pack without gaps.
        System.arraycopy(buf2, 0, ret, buf1.length + 2, buf2.length);
        return ret;
    }
}
