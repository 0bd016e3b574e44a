package com.soldevan.mobileplatform.bean;

/**
 * One entry of a text strip (the camera's mode strip): its index, the text shown and its number
 * as text.
 */
public class WeekDay {
    private final int index;
    private final String name;
    private final String number;

    /**
     * index and number are stored but never read; only the name has a getter.
     */
    public WeekDay(int index, String name, String number) {
        this.index = index;
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }
}
