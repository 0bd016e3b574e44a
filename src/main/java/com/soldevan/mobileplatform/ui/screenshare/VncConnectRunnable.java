/*
 * Measures the video view and stores the width (getVideoViewSize with false) and the height (with
 * true) on the activity. If the activity is not yet connected, it also sends that size to the view
 * model and marks the activity connected.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import android.util.Log;

final class VncConnectRunnable implements Runnable {
    final PcScreenShareActivity activity;

    @Override
    public final void run() {
        PcScreenShareActivity.setVideoWidth(this.activity, PcScreenShareActivity.getVideoViewSize(this.activity, false));
        PcScreenShareActivity.setVideoHeight(this.activity, PcScreenShareActivity.getVideoViewSize(this.activity, true));
        // The connected flag makes the size go out only once, while the dimensions are still
        // re-measured on every run.
        if (!this.activity.isConnected()) {
            Log.d("vncConnnect11", "vnc connect client send start");
            this.activity.getViewModel().sendScreenSize(PcScreenShareActivity.getVideoWidth(this.activity), PcScreenShareActivity.getVideoHeight(this.activity));
            this.activity.setConnected(true);
        }

    }

    VncConnectRunnable(PcScreenShareActivity activity) {
        this.activity = activity;
    }
}
