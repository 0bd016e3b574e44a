package com.soldevan.mobileplatform.utils;

import android.content.Context;

/**
 * Display unit conversions.
 */
public class DisplayUtils {
    // dp转为px, rounded to the nearest pixel
    public static int toPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds: 3 dp at density 1.5 is 4.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
