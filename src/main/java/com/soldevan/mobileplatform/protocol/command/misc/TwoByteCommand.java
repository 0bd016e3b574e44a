/*
 * Serializes opcode 47 and then the two caller bytes in constructor order, giving a three-byte
 * frame.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class TwoByteCommand extends Action {
    private byte v1;
    private byte v2;

    public TwoByteCommand(byte v1, byte v2) {
        super((byte) 47);
        this.v1 = v1;
        this.v2 = v2;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.v1, this.v2};
    }
}
