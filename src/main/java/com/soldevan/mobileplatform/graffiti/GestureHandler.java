/*
 * Routes each touch event first to a pinch detector. The same event goes to the scroll and tap
 * detector only while no pinch is in progress, so a pinch never also reads as a scroll. Both
 * detectors report to the one listener a subclass supplies.
 */
package com.soldevan.mobileplatform.graffiti;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Feeds touch events to a scroll detector and a pinch detector that share one listener.
 */
public class GestureHandler {
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public GestureHandler(Context context, GestureListener listener) {
        gestureDetector = new GestureDetector(context, listener);
        scaleDetector = new ScaleGestureDetector(context, listener);
    }

    public void handleEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
    }

    public abstract static class GestureListener extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Left empty so subclasses need not handle the end of a pinch.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
