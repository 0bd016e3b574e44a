/*
 * Reads the drawing view's bitmap on the UI thread, then hands it to a new thread running
 * SaveBitmapRunnable so the click returns at once.
 */
package com.soldevan.mobileplatform.activity;

import android.graphics.Bitmap;
import android.view.View;

class SaveDrawingClickListener implements View.OnClickListener {
    final Camera2Activity activity;

    SaveDrawingClickListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = this.activity.drawView.getDrawBitmap();
        new Thread(new SaveBitmapRunnable(this, bitmap)).start();
    }
}
