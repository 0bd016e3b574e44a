/*
 * Click handler that closes UploadListActivity; the clicked view is ignored.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;

final class UploadListFinishClickListener implements View.OnClickListener {

    private final UploadListActivity activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    UploadListFinishClickListener(UploadListActivity activity) {
        this.activity = activity;
    }
}
