/*
 * Click listener that finishes the ScanActivity it was built with, whichever view was clicked.
 */
package com.soldevan.mobileplatform.ui.scan;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final ScanActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    FinishOnClickListener(ScanActivity activity) {
        this.activity = activity;
    }
}
