/*
 * Mutable bean that pairs an int status, 0 until set, with a byte array; getData returns the
 * stored array itself, and it is null until set.
 */
package com.soldevan.mobileplatform.model;

public class StatusPacket {

    private int status;
    private byte[] data;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
