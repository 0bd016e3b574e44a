package com.soldevan.mobileplatform.model;

/**
 * A pointer position drawn on the PC's slide (T:220).
 */
public class PptTouchPointerAction {
    public int code;
    public int pointerId;
    public int x;
    public int y;

    /**
     * Stored as received; no coordinate scaling happens in this class.
     */
    public PptTouchPointerAction(int code, int pointerId, int x, int y) {
        this.code = code;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
    }
}
