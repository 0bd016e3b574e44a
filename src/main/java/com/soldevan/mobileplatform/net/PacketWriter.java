/*
 * Builds a byte buffer by appending values in call order. Ints are written as four big-endian
 * bytes and longs as eight, while single bytes and byte ranges go in as given. toByteArray returns
 * everything written so far, and the int layout is the one PacketReader.readInt decodes.
 */
package com.soldevan.mobileplatform.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PacketWriter {
    protected ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private byte[] intBytes = new byte[4];
    private byte[] longBytes = new byte[8];

    /**
     * Fills intBytes from the low byte backwards, shifting right eight bits per step, so 258
     * becomes 00 00 01 02.
     */
    private void writeIntBytes(int v) {
        intBytes[3] = (byte)v;
        intBytes[2] = (byte)(v >>>= 8);
        intBytes[1] = (byte)(v >>>= 8);
        intBytes[0] = (byte)(v >>>= 8);
        try {
            buffer.write(intBytes);
        } catch (IOException e) {
            throw new RuntimeException("You're screwed: IOException writing to a ByteArrayOutputStream");
        }
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public void writeBytes(byte[] v, int size) {
        // A null array or a size of zero or less writes nothing and returns quietly.
        if (v == null || size <= 0) {
            return;
        }
        writeBytesRaw(v, size);
    }

    public void writeInt(int v) {
        writeIntBytes(v);
    }

    public void writeLong(long v) {
        writeLongBytes(v);
    }

    public void writeByte(byte v) {
        buffer.write(v);
    }

    /**
     * Uses the same scheme as writeIntBytes over eight bytes, so 1L is written as seven zero bytes
     * followed by 01.
     */
    private void writeLongBytes(long v) {
        longBytes[7] = (byte)v;
        longBytes[6] = (byte)(v >>>= 8);
        longBytes[5] = (byte)(v >>>= 8);
        longBytes[4] = (byte)(v >>>= 8);
        longBytes[3] = (byte)(v >>>= 8);
        longBytes[2] = (byte)(v >>>= 8);
        longBytes[1] = (byte)(v >>>= 8);
        longBytes[0] = (byte)(v >>>= 8);
        try {
            buffer.write(longBytes);
        } catch (IOException e) {
            throw new RuntimeException("You're screwed: IOException writing to a ByteArrayOutputStream");
        }
    }

    private void writeBytesRaw(byte[] v, int size) {
        try {
            buffer.write(v, 0, size);
        } catch (Exception e) {
            throw new RuntimeException("You're screwed: IOException writing to a ByteArrayOutputStream");
        }
    }
}
