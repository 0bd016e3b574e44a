/*
 * Drags the floating window with the finger and keeps a drag from also counting as a click. On
 * each move it shifts WindowManager.LayoutParams by the raw screen delta. On release it writes the
 * final spot to the manager's posX and posY. It shares isDragging with the manager.
 */
package com.soldevan.mobileplatform.utils;

import android.view.MotionEvent;
import android.view.View;

@SuppressWarnings("All")
class FloatViewTouchListener implements View.OnTouchListener {
    final FloatWindowManager owner;
    /**
     * downX is the raw X at touch-down; lastX and lastY are the point the window was last moved
     * to.
     */
    float downX;
    float lastX;
    float lastY;

    FloatViewTouchListener(FloatWindowManager floatWindowManager) {
        this.owner = floatWindowManager;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                this.owner.isDragging = false;
                this.lastX = motionEvent.getRawX();
                this.lastY = motionEvent.getRawY();
                this.downX = this.lastX;

                break;
            case 1:
                if (this.owner.isDragging) {
                    this.owner.posX = this.owner.layoutParams.x;
                    this.owner.posY = this.owner.layoutParams.y;
                    this.owner.keepInsideScreen();
                }

                // Returning true on ACTION_UP swallows the click when the finger ended more than 6
                // px sideways from where it went down. For example, down at 100 and up at 104
                // returns false, so the tap still clicks. Only X is compared.
                return Math.abs(motionEvent.getRawX() - this.downX) > 6.0f;
            case 2:
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                float f = rawX - this.lastX;
                float f2 = rawY - this.lastY;
                // Starts moving once the finger is more than touchSlop, half the system slop, from
                // the last applied point.
                // Smaller moves keep lastX and lastY, so they add up until the drag starts.
                if (this.owner.isDragging || Math.abs(f) > ((float) this.owner.touchSlop) || Math.abs(f2) > ((float) this.owner.touchSlop)) {
                    this.owner.isDragging = true;
                    this.owner.layoutParams.x = (int) (this.owner.layoutParams.x + f);
                    this.owner.layoutParams.y = (int) (this.owner.layoutParams.y + f2);
                    this.owner.windowManager.updateViewLayout(this.owner.floatView, this.owner.layoutParams);
                    this.lastX = rawX;
                    this.lastY = rawY;
                }

                break;
        }
        // Down and move return false so the view still receives the gesture.
        return false;
    }
}
