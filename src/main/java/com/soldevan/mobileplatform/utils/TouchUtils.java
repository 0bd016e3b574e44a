/*
 * Gives the Euclidean distance between the first two pointers of a touch event, in view pixels;
 * the event must carry at least two pointers.
 */
package com.soldevan.mobileplatform.utils;

import android.view.MotionEvent;

public class TouchUtils {


    public static float fingerSpacing(MotionEvent event) {
        float y;
        float x = event.getX(0) - event.getX(1);
        y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
