/*
 * Writes opcode 32 followed by two ints encoded by ActivityNavigator, first v1 and then v2.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.Packet.Action;

public class TwoIntCommand extends Action {
    private int v1;
    private int v2;

    public TwoIntCommand(int v1, int v2) {
        super((byte) 32);
        this.v1 = v1;
        this.v2 = v2;
    }

    public byte[] toBytes() {
        // Nine bytes cover the opcode plus two four-byte encodings (1 + 4 + 4).
        byte[] ret = new byte[9];
        byte[] c1 = ActivityNavigator.encodeInt(this.v1);
        byte[] c2 = ActivityNavigator.encodeInt(this.v2);
        ret[0] = this.opcode;
        System.arraycopy(c1, 0, ret, 1, c1.length);
        System.arraycopy(c2, 0, ret, c1.length + 1, c2.length);
        return ret;
    }
}
