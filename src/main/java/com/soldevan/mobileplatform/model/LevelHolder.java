/*
 * Mutable wrapper for one public int; the constructor always replaces the -1 default.
 */
package com.soldevan.mobileplatform.model;

public class LevelHolder {
    public int value = -1;

    public LevelHolder(int value) {
        this.value = value;
    }
}
