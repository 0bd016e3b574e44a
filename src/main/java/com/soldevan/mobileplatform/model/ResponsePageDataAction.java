package com.soldevan.mobileplatform.model;

/**
 * One downloaded slide page (T:517): its number and JPEG bytes.
 */
public class ResponsePageDataAction {
    public int code;
    public int page;
    /**
     * length is stored as passed, separately from data.length; nothing here checks that they
     * agree.
     */
    public int length;
    public byte[] data;

    public ResponsePageDataAction(int code, int page, int length, byte[] data) {
        this.code = code;
        this.page = page;
        this.length = length;
        this.data = data;
    }
}
