/*
 * Holds an int value in a public field under opcode 0x35 and does not override toBytes.
 */
package com.soldevan.mobileplatform.Packet.response;

import com.soldevan.mobileplatform.Packet.Action;

public class IntPayloadRequest extends Action {
    private byte mode = 0;
    public int value;

    public IntPayloadRequest(int value) {
        super((byte) 0x35);

        this.value = value;
    }
}
