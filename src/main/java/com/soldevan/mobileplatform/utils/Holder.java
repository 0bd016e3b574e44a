/*
 * Mutable box around a single publicly writable value of any type.
 */
package com.soldevan.mobileplatform.utils;

public class Holder<T> {
    public T value;

    public Holder(T value) {
        this.value = value;
    }
}
