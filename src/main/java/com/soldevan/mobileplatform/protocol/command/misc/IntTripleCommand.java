/*
 * Builds a 15-byte opcode-37 frame: the raw byte x, the low eight bits of y, then v1, value and
 * value2 encoded by ActivityNavigator in that order.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.Packet.Action;

public class IntTripleCommand extends Action {
    private int value;
    private int value2;
    private int v1;
    private byte x;
    private int y;

    public IntTripleCommand(byte x, int y, int v1, int value, int value2) {
        super((byte) 37);
        this.value = value;
        this.value2 = value2;
        this.v1 = v1;
        this.x = x;
        this.y = y;
    }

    public byte[] toBytes() {
        // Fifteen bytes hold the opcode, x, y and three four-byte encodings.
        byte[] ret = new byte[15];
        byte[] c1 = ActivityNavigator.encodeInt(this.v1);
        byte[] c2 = ActivityNavigator.encodeInt(this.value);
        byte[] c3 = ActivityNavigator.encodeInt(this.value2);
        ret[0] = this.opcode;
        ret[1] = this.x;
        // The cast keeps only y's low eight bits, so y = 300 is written as 44.
        ret[2] = (byte) this.y;
        System.arraycopy(c1, 0, ret, 3, c1.length);
        System.arraycopy(c2, 0, ret, c1.length + 3, c2.length);
        System.arraycopy(c3, 0, ret, c1.length + c2.length + 3, c2.length);
        return ret;
    }
}
