/*
 * Mutable holder of four public ints; the constructor overwrites every field, so the declared -1
 * and 0 defaults are never seen after construction.
 */
package com.soldevan.mobileplatform.model;

public class QuadHolder {

    public int first = -1;
    public int second = -1;
    public int third = 0;
    public int fourth = 0;

    public QuadHolder(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
