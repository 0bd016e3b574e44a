/*
 * Encodes opcode 0x51 with a state byte, and appends an extra byte only when the state is 3.
 */
package com.soldevan.mobileplatform.Packet.session;

import com.soldevan.mobileplatform.Packet.Action;

public class SessionStateRequest extends Action {
    private byte state;
    private byte extra;

    /**
     * With this constructor extra stays 0, so state 3 is sent as the opcode, 3, then 0.
     */
    public SessionStateRequest(byte state) {
        super((byte) 0x51);
        this.state = state;
    }

    public SessionStateRequest(byte state, byte extra) {
        super((byte) 0x51);
        this.state = state;
        this.extra = extra;
    }

    @Override
    public byte[] toBytes() {
        // only state 3 carries the extra byte
        if (state == 0x03) {
            return new byte[] {opcode, state, extra};
        }

        // Any other state yields two bytes and drops any extra that was passed in.
        return new byte[] {opcode, state};
    }
}
