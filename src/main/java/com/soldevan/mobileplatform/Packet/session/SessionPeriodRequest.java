/*
 * Builds a period request from start and end values under opcode 80, and the bytes it returns come
 * from a PacketWriter.
 */
package com.soldevan.mobileplatform.Packet.session;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.net.PacketWriter;

public class SessionPeriodRequest extends Action {
    private int start;
    private int end;

    public SessionPeriodRequest(int start, int end) {
        super((byte) 80);
        this.start = start;
        this.end = end;
    }

    @Override
    public byte[] toBytes() {
        byte[] base = new byte[9];

        byte[] ss = ActivityNavigator.intToBytes(start);
        byte[] ee = ActivityNavigator.intToBytes(end);

        base[0] = opcode;

        System.arraycopy(
                ss, 0,
                base, 1,
                ss.length
        );

        System.arraycopy(
                ee, 0,
                base, 1 + ss.length,
                ee.length
        );

        // Order matters: the writer receives 10, 12 and 217 before start and end, so with start 5
        // and end 9 it is given 10, 12, 217, 5, 9.
        PacketWriter writer = new PacketWriter();
        writer.writeInt(10);
        writer.writeInt(12);
        writer.writeInt(217);
        writer.writeInt(start);
        writer.writeInt(end);

        return writer.toByteArray();
    }
}
