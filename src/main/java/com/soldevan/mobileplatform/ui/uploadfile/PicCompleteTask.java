/*
 * Runnable that rotates the current picture in the mark layout only when BoundsHolder's second
 * field equals 90.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.model.BoundsHolder;

final class PicCompleteTask implements Runnable {

    private final UploadPicOperateActivity activity;
    /**
     * Held as Object and cast to BoundsHolder in run; any other second value, such as 0 or 180,
     * leaves the picture unchanged.
     */
    private final Object data;

    @Override
    public final void run() {
        if (((BoundsHolder) data).second == 90) {
            UploadPicOperateActivity.getActivityBinding(activity).picSixMarkLayout.rotateCurrent(true);
        }
    }

    PicCompleteTask(UploadPicOperateActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }
}
