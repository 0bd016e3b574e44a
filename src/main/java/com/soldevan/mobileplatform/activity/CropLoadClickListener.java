package com.soldevan.mobileplatform.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Takes the cropped picture into the drawing view and swaps the crop tools for the drawing ones
 * (pen colours, save and send).
 */
class CropLoadClickListener implements View.OnClickListener {
    final Camera2Activity activity;

    CropLoadClickListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing to crop while no picture has loaded.
        Bitmap cropped = this.activity.cropView.getCroppedBitmap();
        if (cropped == null) {
            return;
        }
        this.activity.cropView.setVisibility(View.GONE);
        // Undo and save belong to the crop stage; done and back take their place while drawing.
        this.activity.toolUndo.setVisibility(View.GONE);
        this.activity.toolSave.setVisibility(View.GONE);
        this.activity.drawView.setVisibility(View.VISIBLE);
        this.activity.toolDone.setVisibility(View.VISIBLE);
        this.activity.toolBack.setVisibility(View.VISIBLE);
        // The cropped bitmap replaces whatever the drawing view showed before.
        this.activity.drawView.setImageBitmap(cropped);
    }
}
