/*
 * Returns Math.abs of one int from a Random seeded with the current millisecond, so calls in the
 * same millisecond return the same value.
 */
package com.soldevan.mobileplatform.utils;

import java.util.Random;

public class RandomUtils {

    public static int nextAbsoluteRandom() {
        return Math.abs(new Random(System.currentTimeMillis()).nextInt());
    }
}
