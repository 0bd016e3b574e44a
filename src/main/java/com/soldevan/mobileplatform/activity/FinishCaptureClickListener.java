/*
 * Click handler that finishes the capture activity on any click, with no check on which view was
 * clicked.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

class FinishCaptureClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    FinishCaptureClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
