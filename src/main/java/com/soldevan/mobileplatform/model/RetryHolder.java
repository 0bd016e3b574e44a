/*
 * Mutable wrapper for one public int; the constructor always replaces the -1 default.
 */
package com.soldevan.mobileplatform.model;

public class RetryHolder {
    public int value = -1;

    public RetryHolder(int value) {
        this.value = value;
    }
}
