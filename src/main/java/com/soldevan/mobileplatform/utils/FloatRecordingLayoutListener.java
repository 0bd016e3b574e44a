/*
 * After the recording bar's first layout pass, copies its measured width and height into the
 * manager for positioning and clamping. It then unregisters itself so later passes don't overwrite
 * them.
 */
package com.soldevan.mobileplatform.utils;

import android.view.ViewTreeObserver;

class FloatRecordingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FloatWindowManager owner;

    FloatRecordingLayoutListener(FloatWindowManager floatWindowManager) {
        this.owner = floatWindowManager;
    }

    @Override
    public void onGlobalLayout() {
        this.owner.viewHeight = this.owner.recordingLayout.getHeight();
        this.owner.viewWidth = this.owner.recordingLayout.getWidth();
        this.owner.recordingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
