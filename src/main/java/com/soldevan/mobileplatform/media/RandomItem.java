package com.soldevan.mobileplatform.media;

/**
 * Holds a single name string set at construction and read back through getName.
 */
public class RandomItem {
    private String name;

    public RandomItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
