/*
 * Reads values in sequence from a byte array: each read starts at the current position and moves
 * it forward by the bytes it used, so calls must follow the order in which the values were
 * written. Integers are big-endian and strings are UTF-8 of a length the caller gives.
 */
package com.soldevan.mobileplatform.net;

import java.io.UnsupportedEncodingException;

public class PacketReader {
    private byte[] data;
    /**
     * Index of the next byte to read, beginning at 0.
     */
    private int position;
    private int start;
    private byte[] intBuffer = new byte[4];
    private byte[] lengthBuffer = new byte[4];

    public PacketReader(byte[] data, int start) {
        this.data = data;
        this.start = start;
        position = 0;
    }

    public static PacketReader createReader(byte[] buffer, int nBuffer) {
        return new PacketReader(buffer, nBuffer);
    }

    public String readString(int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        position += length;
        String resultString = "";
        try {
            resultString = new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return resultString;
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        position += length;
        return bytes;
    }

    public int readInt() {
        intBuffer[0] = data[position++];
        intBuffer[1] = data[position++];
        intBuffer[2] = data[position++];
        intBuffer[3] = data[position++];

        // Big-endian: the bytes 00 00 01 02 give 258.
        return (intBuffer[3] & 0xFF) + ((intBuffer[2] & 0xFF) << 8) + ((intBuffer[1] & 0xFF) << 16) +
        (((intBuffer[0] & 0xFF)) << 24);
    }
}
