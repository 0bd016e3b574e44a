/*
 * Runnable that makes one saveItem(true) call on the activity's picture mark layout.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

final class EnableMarkTask implements Runnable {

    private final UploadPicOperateActivity activity;

    @Override
    public final void run() {
        UploadPicOperateActivity.getActivityBinding(activity).picSixMarkLayout.saveItem(true);
    }

    EnableMarkTask(UploadPicOperateActivity activity) {
        this.activity = activity;
    }
}
