/*
 * Mutable int wrapper; Camera2Activity.onResult closes its screen on any IndexHolder, whatever the
 * value.
 */
package com.soldevan.mobileplatform.model;

public class IndexHolder {
    public int value = -1;

    public IndexHolder(int value) {
        this.value = value;
    }
}
