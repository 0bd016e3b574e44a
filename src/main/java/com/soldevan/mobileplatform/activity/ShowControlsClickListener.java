/*
 * Takes the camera screen from the top-bar state back to live capture. The top bar hides and the
 * outline overlay, bottom bar and preview texture show; the crop and drawing views are left as
 * they are.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

class ShowControlsClickListener implements View.OnClickListener {
    final Camera2Activity activity;

    ShowControlsClickListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.topBar.setVisibility(View.GONE);
        this.activity.rectFindView.setVisibility(View.VISIBLE);
        this.activity.bottomBar.setVisibility(View.VISIBLE);
        this.activity.textureView.setVisibility(View.VISIBLE);
    }
}
