/*
 * Mutable wrapper for one public int whose -1 default the constructor always replaces.
 */
package com.soldevan.mobileplatform.model;

public class SizeHolder {
    public int value = -1;

    public SizeHolder(int value) {
        this.value = value;
    }
}
