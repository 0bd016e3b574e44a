/*
 * Runnable wrapping a PcScreenShareActivity and finishing that activity whenever it is run.
 */
package com.soldevan.mobileplatform.ui.screenshare;

final class FinishPcShareTask implements Runnable {
    final PcScreenShareActivity activity;

    @Override
    public final void run() {
        this.activity.finish();
    }

    FinishPcShareTask(PcScreenShareActivity activity) {
        this.activity = activity;
    }
}
