/*
 * Packs opcode 36, two raw bytes and three ints encoded by ActivityNavigator into a 15-byte frame,
 * with the ints in the order the constructor takes them: v3, then v1, then v2.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.Packet.Action;

public class BytePairIntCommand extends Action {
    private int v1;
    private int v2;
    private byte x;
    private byte y;
    private int v3;

    public BytePairIntCommand(byte x, byte y, int v3, int v1, int v2) {
        super((byte) 36);
        this.v1 = v1;
        this.v2 = v2;
        this.x = x;
        this.y = y;
        this.v3 = v3;
    }

    public byte[] toBytes() {
        // The fixed length of 15 matches one opcode byte, two raw bytes and three four-byte
        // encodings (1 + 2 + 3 × 4).
        byte[] ret = new byte[15];
        byte[] c0 = ActivityNavigator.encodeInt(this.v3);
        byte[] c1 = ActivityNavigator.encodeInt(this.v1);
        byte[] c2 = ActivityNavigator.encodeInt(this.v2);
        ret[0] = this.opcode;
        ret[1] = this.x;
        ret[2] = this.y;
        System.arraycopy(c0, 0, ret, 3, c0.length);
        System.arraycopy(c1, 0, ret, c0.length + 3, c1.length);
        System.arraycopy(c2, 0, ret, c0.length + c1.length + 3, c1.length);
        return ret;
    }
}
