/*
 * Emits opcode 55 followed by the argument byte twice, so argument 7 yields {55, 7, 7}.
 */
package com.soldevan.mobileplatform.protocol.command.multi;

import com.soldevan.mobileplatform.Packet.Action;

public class RepeatedByteCommand extends Action {
    private byte argument;

    public RepeatedByteCommand(byte argument) {
        super((byte) 55);
        this.argument = argument;
    }

    public byte[] toBytes() {
        return new byte[]{this.opcode, this.argument, this.argument};
    }
}
