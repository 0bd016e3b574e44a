/*
 * Encodes opcode 0x54, then a type byte, then the bytes ActivityNavigator.intToBytes returns for
 * start and then for end, placed back to back.
 */
package com.soldevan.mobileplatform.Packet.session;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.base.ActivityNavigator;

public class SessionWindowRequest extends Action {
    private int start;
    private int end;
    private byte type;

    public SessionWindowRequest(byte type, int start, int end) {
        super((byte) 0x54);
        this.start = start;
        this.end = end;
        this.type = type;
    }

    @Override
    public byte[] toBytes() {
        // Ten bytes hold the two header bytes plus two four-byte values; if intToBytes returns
        // longer arrays, arraycopy throws IndexOutOfBoundsException.
        byte[] send = new byte[10];

        byte[] ss = ActivityNavigator.intToBytes(start);
        byte[] ee = ActivityNavigator.intToBytes(end);

        send[0] = opcode;
        send[1] = type;

        System.arraycopy(
                ss, 0,
                send, 2,
                ss.length
        );

        System.arraycopy(
                ee, 0,
                send, 2 + ss.length,
                ee.length
        );

        return send;
    }
}
