package com.soldevan.mobileplatform.model;

/**
 * A point marked on a shown picture (T:226): the page and its coordinates.
 */
public class PicMarkMessage {
    public int code;
    public int page;
    public int x;
    public int y;

    /**
     * The constructor's status parameter is stored in the code field.
     */
    public PicMarkMessage(int status, int page, int x, int y) {
        this.code = status;
        this.page = page;
        this.x = x;
        this.y = y;
    }
}
