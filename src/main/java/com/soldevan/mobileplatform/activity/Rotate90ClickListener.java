/*
 * Each tap adds 90 degrees on the activity's crop view, so four taps restore the first
 * orientation; cropView must be set before any click.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Turns the picture being cropped a quarter turn clockwise.
 */
class Rotate90ClickListener implements View.OnClickListener {
    final Camera2Activity activity;

    Rotate90ClickListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
