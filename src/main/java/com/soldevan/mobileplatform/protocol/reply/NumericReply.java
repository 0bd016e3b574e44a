/*
 * Decodes an integer reply by copying four bytes out of the raw data and converting them with
 * NetworkUtils.
 */
package com.soldevan.mobileplatform.protocol.reply;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.utils.NetworkUtils;

public class NumericReply extends Action {
    public byte[] valueBytes;
    public int value;

    public NumericReply(byte[] data) {
        super((byte) 0);
        // The reply must be at least six bytes long; a shorter array makes the copy below throw.
        this.valueBytes = new byte[4];
        // The value occupies bytes 2..5 of the reply
        System.arraycopy(data, 2, this.valueBytes, 0, 4);
        this.value = NetworkUtils.bytesToIntLittleEndian(this.valueBytes);
    }
}
