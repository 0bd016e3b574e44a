/*
 * Runnable that finishes the PcScreenShareActivity passed to its constructor each time it is run.
 */
package com.soldevan.mobileplatform.ui.screenshare;

final class FinishPcShareAction implements Runnable {
    final PcScreenShareActivity activity;

    @Override
    public final void run() {
        this.activity.finish();
    }

    FinishPcShareAction(PcScreenShareActivity activity) {
        this.activity = activity;
    }
}
