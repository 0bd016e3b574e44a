/*
 * Produces a two-byte frame of opcode 49 and the caller's byte, with no sub-code.
 */
package com.soldevan.mobileplatform.protocol.command.triple;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteOnlyCommand extends Action {
    private byte argument;

    public ByteOnlyCommand(byte argument) {
        super((byte) 49);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument};
    }
}
