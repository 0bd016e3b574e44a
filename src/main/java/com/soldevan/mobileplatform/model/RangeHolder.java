/*
 * Plain mutable pair of public ints; the constructor always overwrites the -1 and 0 defaults.
 */
package com.soldevan.mobileplatform.model;

public class RangeHolder {
    public int first = -1;
    public int second = 0;

    public RangeHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
