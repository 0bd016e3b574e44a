/*
 * Produces a two-byte frame, opcode 33 then the stored byte, copied as is without any range check.
 */
package com.soldevan.mobileplatform.protocol.command.misc;

import com.soldevan.mobileplatform.Packet.Action;

public class ByteDataCommand extends Action {
    private byte argument;

    public ByteDataCommand(byte argument) {
        super((byte) 33);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument};
    }
}
