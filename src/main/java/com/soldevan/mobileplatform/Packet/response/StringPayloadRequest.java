/*
 * Holds a string in a public field under an opcode chosen by the caller, without overriding
 * toBytes.
 */
package com.soldevan.mobileplatform.Packet.response;

import com.soldevan.mobileplatform.Packet.Action;

public class StringPayloadRequest extends Action {
    public String text;

    public StringPayloadRequest(byte opcode, String text) {
        super(opcode);
        this.text = text;
    }
}
