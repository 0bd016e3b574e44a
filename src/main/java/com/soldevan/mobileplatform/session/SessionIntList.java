/*
 * Decodes a count-prefixed list of bytes into ints and uses the caller's version byte as the
 * action code.
 */
package com.soldevan.mobileplatform.session;

import com.soldevan.mobileplatform.Packet.Action;

public class SessionIntList extends Action {
    public int[] values;

    public SessionIntList(byte version, byte[] params) {
        super(version);

        int len = params.length > 0 ? Integer.valueOf(params[0]) : 0;
        // The count is clamped to the bytes actually present. For example, params {5, 10, 20} give
        // len 2 and values {10, 20}, while empty input or a negative first byte gives an empty
        // array.
        len = Math.max(0, Math.min(len, params.length - 1));

        this.values = new int[len];
        for(int i=0; i < len; i++) {
            // Each byte is sign-extended, so 0xFF becomes -1.
            this.values[i] = Integer.valueOf(params[i+1]);
        }
    }
}
