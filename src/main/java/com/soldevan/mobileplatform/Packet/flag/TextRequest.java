/*
 * Encodes opcode 0x91, then a zero byte, then the text's bytes in the default charset, so "ab"
 * becomes four bytes.
 */
package com.soldevan.mobileplatform.Packet.flag;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.utils.HexUtils;

public class TextRequest extends Action {
    public String text;

    public TextRequest(String text) {
        super((byte) 0x91);
        this.text = text;
    }

    @Override
    public byte[] toBytes() {
        byte[] first = new byte[] {opcode, 0x00};
        byte[] second = text.getBytes();

        // The output is sized to the two header bytes plus the text length; an empty text gives
        // just the opcode and 0x00.
        byte[] received = new byte[2 + second.length];
        System.arraycopy(first, 0, received, 0, first.length);
        System.arraycopy(second, 0, received, first.length, second.length);

        HexUtils.roundTripHexFrom(0, second);

        return received;
    }
}
