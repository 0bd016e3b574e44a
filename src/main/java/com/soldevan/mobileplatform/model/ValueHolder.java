/*
 * Int wrapper with a private field set by the constructor and no setter, read through getValue.
 */
package com.soldevan.mobileplatform.model;

public class ValueHolder {

    private int value = -1;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
