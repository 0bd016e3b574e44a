package com.soldevan.mobileplatform.model;

/**
 * Holds a T:549 reply: its status and three ints.
 */
public class QuadEventHolder {
    public int value;
    public int first;
    public int second;
    public int third;

    /**
     * value is the reply's status; first, second and third follow it in order.
     */
    public QuadEventHolder(int value, int first, int second, int third) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
