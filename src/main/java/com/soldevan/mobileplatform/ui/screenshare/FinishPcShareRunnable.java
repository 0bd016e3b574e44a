/*
 * Runnable that calls finish on the PcScreenShareActivity it was constructed with, every time it
 * runs.
 */
package com.soldevan.mobileplatform.ui.screenshare;

final class FinishPcShareRunnable implements Runnable {
    final PcScreenShareActivity activity;

    @Override
    public final void run() {
        this.activity.finish();
    }

    FinishPcShareRunnable(PcScreenShareActivity activity) {
        this.activity = activity;
    }
}
