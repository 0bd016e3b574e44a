/*
 * Encodes opcode 0x3a followed directly by the text's bytes with no length field, so "hi" becomes
 * three bytes.
 */
package com.soldevan.mobileplatform.Packet.flag;

import com.soldevan.mobileplatform.Packet.Action;

public class TextCommand extends Action {
    private String text;

    public TextCommand(String text) {
        super((byte) 0x3a);
        this.text = text;
    }

    @Override
    public byte[] toBytes() {
        // Uses the platform default charset; a null text throws here, and an empty text yields
        // only the opcode.
        byte[] data = text.getBytes();

        byte[] send = new byte[data.length + 1];
        send[0] = opcode;

        System.arraycopy(
                data, 0,
                send, 1,
                data.length
        );

        return send;
    }
}
