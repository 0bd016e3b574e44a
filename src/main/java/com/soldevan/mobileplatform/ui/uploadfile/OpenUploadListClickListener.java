/*
 * Click handler that opens UploadListActivity from UploadFileActivity with an explicit intent and
 * no extras. The upload screen is not finished, so it stays below the new screen.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.content.Intent;
import android.view.View;

final class OpenUploadListClickListener implements View.OnClickListener {

    private final UploadFileActivity activity;

    @Override
    public final void onClick(View it) {
        activity.startActivity(new Intent(activity, UploadListActivity.class));
    }

    OpenUploadListClickListener(UploadFileActivity activity) {
        this.activity = activity;
    }
}
