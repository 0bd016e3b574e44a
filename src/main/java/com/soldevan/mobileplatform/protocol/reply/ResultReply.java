/*
 * Parses an opcode-47 reply: mode comes from byte 1, and detail is read from byte 2 only for mode
 * 3, otherwise staying 0.
 */
package com.soldevan.mobileplatform.protocol.reply;

import android.util.Log;
import com.soldevan.mobileplatform.Packet.Action;

public class ResultReply extends Action {
    public int detail;
    public int mode;

    public ResultReply(byte[] data) {
        super((byte) 47);
        // Indexing failures are caught and logged, so a short array leaves any field not yet read
        // at 0.
        try {
            this.mode = data[1];
            // Mode 3 carries an extra detail byte
            if (this.mode == 3) {
                this.detail = data[2];
            }
        } catch (Exception e) {
            Log.d("rnd", e.getMessage());
        }
    }
}
