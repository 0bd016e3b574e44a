/*
 * Runnable that turns the picture mark layout to the page held in a ScaleHolder's second field.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.model.ScaleHolder;

final class ApplyPicInfoTask implements Runnable {

    private final UploadPicOperateActivity activity;
    /**
     * Held as Object and cast to ScaleHolder in run; any other type throws ClassCastException when
     * run.
     */
    private final Object data;


    @Override
    public final void run() {
        UploadPicOperateActivity.getActivityBinding(activity).picSixMarkLayout.turnPage(((ScaleHolder) data).second);
    }

    ApplyPicInfoTask(UploadPicOperateActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }
}
