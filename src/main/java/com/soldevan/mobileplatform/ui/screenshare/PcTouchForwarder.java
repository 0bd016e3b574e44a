/*
 * Forwards touch callbacks from DispatchTouchView to the activity's view model. Mouse actions go
 * to sendDragEvent; draw actions go to sendTouchEvent with float coordinates cast to int, so 12.9
 * becomes 12.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import com.soldevan.mobileplatform.widget.DispatchTouchView;

public final class PcTouchForwarder implements DispatchTouchView.VncControlListener {
    final PcScreenShareActivity activity;

    @Override
    public void onMouseAction(int action, int x, int y) {
        this.activity.getViewModel().sendDragEvent(action, x, y);
    }

    @Override
    public void onDrawAction(int action, float x, float y) {
        this.activity.getViewModel().sendTouchEvent(action, (int)x, (int)y);
    }

    PcTouchForwarder(PcScreenShareActivity activity) {
        this.activity = activity;
    }
}
