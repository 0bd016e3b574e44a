/*
 * Keeps the raw string in text, then trims a copy and splits it at index into head and tail.
 */
package com.soldevan.mobileplatform.Packet.response;

import com.soldevan.mobileplatform.Packet.Action;

public class SplitStringResponse extends Action {
    public String head;
    public String tail;
    public String text;

    public SplitStringResponse(byte opcode, int index, String value) {
        super(opcode);
        this.text = value;

        value = value.trim();

        // Index must be between 0 and the trimmed length, or substring throws; "  abcd " with
        // index 2 gives "ab" and "cd".
        head = value.substring(0, index);
        tail = value.substring(index);
    }
}
