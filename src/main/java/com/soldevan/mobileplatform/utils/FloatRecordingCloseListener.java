/*
 * Handles the close button of the floating recording bar. It tells the record manager, takes the
 * view off the window, and clears recordingLayout and layoutParams, so the next
 * showScreenRecordLayout builds fresh window parameters.
 */
package com.soldevan.mobileplatform.utils;

import android.view.View;

import com.soldevan.mobileplatform.widget.FloatRecordingLayout;

class FloatRecordingCloseListener implements FloatRecordingLayout.OnCloseClickListener {
    final FloatWindowManager owner;

    FloatRecordingCloseListener(FloatWindowManager floatWindowManager) {
        this.owner = floatWindowManager;
    }

    @Override
    public void onCloseClick(View view) {
        this.owner.application.recordManager.onFloatWindowClosed();
        this.owner.removeFloatView();
        this.owner.recordingLayout = null;
        this.owner.layoutParams = null;
    }
}
