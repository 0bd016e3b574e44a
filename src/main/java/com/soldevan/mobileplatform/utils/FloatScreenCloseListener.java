/*
 * Handles the close button of the floating screen-record bar. It notifies the record manager,
 * removes the view and clears layoutParams so showScreenRecordLayout will run again;
 * screenRecordLayout itself is kept for reuse.
 */
package com.soldevan.mobileplatform.utils;

import android.view.View;

import com.soldevan.mobileplatform.widget.FloatScreenRecordLayout;

@SuppressWarnings("All")
class FloatScreenCloseListener implements FloatScreenRecordLayout.OnCloseClickListener {
    final FloatWindowManager owner;

    FloatScreenCloseListener(FloatWindowManager floatWindowManager) {
        this.owner = floatWindowManager;
    }

    @Override
    public void onCloseClick(View view) {
        this.owner.application.recordManager.onFloatWindowClosed();
        this.owner.removeFloatView();
        this.owner.layoutParams = null;
    }
}
