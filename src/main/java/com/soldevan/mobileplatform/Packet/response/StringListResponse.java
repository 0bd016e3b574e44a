/*
 * Parses a payload of length-prefixed strings: bytes 2 to 5 hold the entry count, and from byte 6
 * onward each entry is a four-byte length followed by that many bytes. Each loop pass reads the
 * front of rest, converts the entry through HexUtils.roundTripHexFrom, then replaces rest with
 * whatever follows that entry. After construction, entry holds the last entry and rest holds the
 * slice that starts at its length prefix.
 */
package com.soldevan.mobileplatform.Packet.response;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.utils.HexUtils;
import com.soldevan.mobileplatform.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class StringListResponse extends Action {
    public List<String> strings;
    public int count;

    public byte[] countBytes;
    public byte[] lengthBuf;

    public byte[] previous;
    public byte[] entry;
    public byte[] rest;

    public StringListResponse(byte opcode, byte[] payload) {
        super(opcode);
        this.strings = new ArrayList<>();
        this.lengthBuf = new byte[4];
        this.countBytes = new byte[4];

        // entry count sits at offset 2, the length-prefixed entries start at offset 6
        System.arraycopy(payload, 2, countBytes, 0, 4);
        this.count = NetworkUtils.bytesToIntLittleEndian(countBytes);

        // A payload shorter than six bytes makes this size negative, which throws
        // NegativeArraySizeException.
        this.rest = new byte[payload.length - 6];
        System.arraycopy(payload,
                6,
                this.rest,
                0,
                payload.length - 6);

        // A count of zero or less leaves strings empty.
        for (int i = 0; i < count; i++) {
            System.arraycopy(this.rest, 0, lengthBuf, 0, 4);

            int length = NetworkUtils.bytesToIntLittleEndian(lengthBuf);

            this.entry = new byte[length];

            System.arraycopy(
                    this.rest,
                    4,
                    this.entry,
                    0,
                    length
            );

            String feed = HexUtils.roundTripHexFrom(
                    0,
                    this.entry
            );

            strings.add(feed);

            // The last entry is not trimmed off. For example, a 13-byte rest holding entries of
            // length 3 and 2 shrinks to 6 bytes after the first pass.
            if (i < count - 1) {
                this.previous = this.rest;
                this.rest = new byte[previous.length - entry.length - 4];
                System.arraycopy(this.previous,
                        4 + entry.length,
                        this.rest,
                        0,
                        this.previous.length - entry.length - 4);
            }
        }
    }
}
