/*
 * Writes opcode 55 followed by b1 and b2, producing a three-byte frame with no sub-code.
 */
package com.soldevan.mobileplatform.protocol.command.multi;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteTripleAckCommand extends Action {
    private byte b1;
    private byte b2;

    public ByteTripleAckCommand(byte b1, byte b2) {
        super((byte) 55);
        this.b1 = b1;
        this.b2 = b2;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.b1, this.b2};
    }
}
