/*
 * Keeps the given bytes unparsed under action code 0x31, which the timer actions also pass.
 */
package com.soldevan.mobileplatform.Packet.response.status;

import com.soldevan.mobileplatform.Packet.Action;

public class StatusReport extends Action {
    public byte[] data;

    public StatusReport(byte[] data) {
        super((byte)0x31);

        this.data = data;
    }
}
