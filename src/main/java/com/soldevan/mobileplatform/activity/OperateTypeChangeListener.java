/*
 * Switches the camera activity to a new operation type. It stores the type, stops any running
 * rectangle search and clears its overlay, starts a new search for type 3, then tells the control
 * bar.
 */
package com.soldevan.mobileplatform.activity;

import com.soldevan.mobileplatform.widget.LocateCenterHorizontalView;

import java.util.Timer;

class OperateTypeChangeListener implements LocateCenterHorizontalView.OperateTypeListener {
    final Camera2Activity activity;

    OperateTypeChangeListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperateTypeChanged(int type) {
        this.activity.mediaType = type;
        // Any old timer is cancelled first, even when switching to type 3 again, so at most one
        // search timer exists at a time.
        if (this.activity.timer != null) {
            this.activity.rectFindView.setRectPoints(null);
            this.activity.rectFindView.invalidate();
            this.activity.timer.cancel();
            this.activity.timer = null;
        }
        if (type == 3) {
            this.activity.timer = new Timer();
            // FindRectTask first runs after 2000 ms and then every 2000 ms until the type changes.
            this.activity.timer.schedule(this.activity.new FindRectTask(), 2000, 2000);
        }
        this.activity.cameraControl.setCurrentOperateType(type);
    }
}
