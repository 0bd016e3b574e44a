/*
 * Produces a request whose returned bytes come from a PacketWriter that is given the constant ints
 * 10, 8, 223 and 1 in that order, so the output does not depend on the constructor.
 */
package com.soldevan.mobileplatform.Packet.session;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.net.PacketWriter;

public class SessionKeyRequest extends Action {
    private byte key;

    public SessionKeyRequest() {
        super((byte) 0x52);
    }

    @Override
    public byte[] toBytes() {
        byte[] base = new byte[] {
                opcode,
                key
        };

        PacketWriter writer = new PacketWriter();
        writer.writeInt(10);
        writer.writeInt( 8);
        writer.writeInt(223);
        writer.writeInt( 1);

        return writer.toByteArray();
    }
}
