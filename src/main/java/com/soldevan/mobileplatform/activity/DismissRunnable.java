/*
 * Closes PcScreenShareActivity's waiting dialog and then shows its hint dialog; the hint appears
 * only if the waiting dialog was still showing when this runs.
 */
package com.soldevan.mobileplatform.activity;

class DismissRunnable implements Runnable {

    final PcScreenShareActivity activity;

    DismissRunnable(PcScreenShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.waitingDialog != null && activity.waitingDialog.isShowing()) {
            activity.waitingDialog.dismiss();
            if (activity.hintDialog != null && !activity.hintDialog.isShowing()) {
                activity.hintDialog.show();
            }
        }
    }
}
