/*
 * Click handler that closes UploadFileActivity; the clicked view is ignored.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private final UploadFileActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    FinishClickListener(UploadFileActivity activity) {
        this.activity = activity;
    }
}
