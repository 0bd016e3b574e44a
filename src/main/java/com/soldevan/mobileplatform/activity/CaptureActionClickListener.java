/*
 * Click handler whose only action is calling the camera activity's releaseAndFinish, with no check
 * on the clicked view.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

class CaptureActionClickListener implements View.OnClickListener {
    final Camera2Activity activity;

    CaptureActionClickListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.releaseAndFinish();
    }
}
