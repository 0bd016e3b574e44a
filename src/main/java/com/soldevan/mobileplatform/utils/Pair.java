/*
 * Holder with a second public value; the first is read as value, the second as second.
 */
package com.soldevan.mobileplatform.utils;

public class Pair<T, K> extends Holder<T> {
    public K second;

    public Pair(T t, K k) {
        super(t);
        this.second = k;
    }
}
