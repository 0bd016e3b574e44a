/*
 * Clears the graffiti on the mark layout and then finishes the activity, so the reset is done
 * before the activity is asked to close.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

final class FinishEditRunnable implements Runnable {
    final UploadPicOperateActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.resetGraffiti();
        this.activity.finish();
    }

    FinishEditRunnable(UploadPicOperateActivity uploadPicOperateActivity) {
        this.activity = uploadPicOperateActivity;
    }
}
