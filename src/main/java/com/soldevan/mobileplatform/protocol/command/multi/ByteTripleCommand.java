/*
 * Serializes opcode 55, b1 and b2 in that order into a new three-byte array, with no sub-code or
 * checks.
 */
package com.soldevan.mobileplatform.protocol.command.multi;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteTripleCommand extends Action {
    private byte b1;
    private byte b2;

    public ByteTripleCommand(byte b1, byte b2) {
        super((byte) 55);
        this.b1 = b1;
        this.b2 = b2;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.b1, this.b2};
    }
}
