package com.soldevan.mobileplatform.model;

/**
 * Holds a T:526 reply: its status and two ints.
 */
public class TripleHolder {
    public int value;
    public int first;
    public int second;

    /**
     * value is the status; first and second are kept in reply order.
     */
    public TripleHolder(int value, int first, int second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }
}
