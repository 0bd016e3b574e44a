/*
 * Once the screen-record bar has been laid out, stores its width and height in the manager and
 * removes itself, so the size comes from that first pass only.
 */
package com.soldevan.mobileplatform.utils;

import android.view.ViewTreeObserver;

class FloatScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FloatWindowManager owner;

    FloatScreenLayoutListener(FloatWindowManager floatWindowManager) {
        this.owner = floatWindowManager;
    }

    @Override
    public void onGlobalLayout() {
        this.owner.viewHeight = this.owner.screenRecordLayout.getHeight();
        this.owner.viewWidth = this.owner.screenRecordLayout.getWidth();
        this.owner.screenRecordLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
