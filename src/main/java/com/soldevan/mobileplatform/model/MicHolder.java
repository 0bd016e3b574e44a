package com.soldevan.mobileplatform.model;

/**
 * Holds the value of a T:556 reply.
 */
public class MicHolder {
    /**
     * This is the reply's value as received; nothing here checks its range.
     */
    public int value;

    public MicHolder(int value) {
        this.value = value;
    }
}
