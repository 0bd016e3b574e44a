/*
 * Builds an opcode-51 command whose second byte is the fixed sub-code 32, followed by the encoded
 * int value.
 */
package com.soldevan.mobileplatform.protocol.command.intvalue;

import com.soldevan.mobileplatform.Packet.Action;

public class IntCommand extends Action {
    private byte subCode = 32;
    private int value;

    public IntCommand(int value) {
        super((byte) 51);
        this.value = value;
    }

    public byte[] toBytes() {
        byte[] buf = encodeInt(this.value);
        // Two header bytes precede the encoded value, so the frame is always two bytes longer than
        // whatever encodeInt returns.
        byte[] ret = new byte[(buf.length + 2)];
        ret[0] = this.opcode;
        ret[1] = this.subCode;
        System.arraycopy(buf, 0, ret, 2, buf.length);
        return ret;
    }
}
