/*
 * Runnable that draws a point on the picture mark layout at the page, x and y carried by a
 * PicMarkMessage.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.model.PicMarkMessage;

final class PicMarkTask implements Runnable {

    private final UploadPicOperateActivity activity;
    /**
     * Held as Object and cast to PicMarkMessage in run; a different type throws ClassCastException
     * when run.
     */
    private final Object data;

    @Override
    public final void run() {
        UploadPicOperateActivity.getActivityBinding(activity).picSixMarkLayout.setDrawPoint(((PicMarkMessage) data).page, ((PicMarkMessage) data).x, ((PicMarkMessage) data).y);
    }

    PicMarkTask(UploadPicOperateActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }
}
