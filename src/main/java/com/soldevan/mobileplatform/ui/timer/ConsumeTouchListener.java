/*
 * A single shared, stateless touch listener that claims every touch, so the view it is set on runs
 * none of its own touch handling.
 */
package com.soldevan.mobileplatform.ui.timer;

final class ConsumeTouchListener implements android.view.View.OnTouchListener {
    public static final com.soldevan.mobileplatform.ui.timer.ConsumeTouchListener INSTANCE = new ConsumeTouchListener();
    
    // consumes every touch event
    @java.lang.Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        return true;
    }
    
    ConsumeTouchListener() {
        super();
    }
}
