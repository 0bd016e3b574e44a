package com.soldevan.mobileplatform.model;

/**
 * Holds the value of a T:558 reply.
 */
public class ChannelHolder {
    /**
     * This is the reply's value as received; nothing here checks its range.
     */
    public int value;

    public ChannelHolder(int value) {
        this.value = value;
    }
}
