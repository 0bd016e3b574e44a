/*
 * Writes the drawn bitmap to a JPEG on a worker thread and reports through the camera activity's
 * UI handler. It sends message 10 before any work and message 13 once the file is written and
 * registered. The path goes into the activity's filePath, which message 13 reads.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class SaveBitmapRunnable implements Runnable {
    final SaveDrawingClickListener owner;
    final Bitmap bitmap;

    SaveBitmapRunnable(SaveDrawingClickListener owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.owner.activity.uiHandler.sendEmptyMessage(10);
        // The file name is built from local time down to the second, in year-month-day,
        // underscore, hour-minute-second form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        this.owner.activity.filePath = this.owner.activity.app.imageDir + "/xhlk_" + sdf.format(date) + ".jpg";
        File imageFile = new File(this.owner.activity.filePath);
        try {
            // JPEG quality is 60 out of 100.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 60, new FileOutputStream(imageFile));
            Thread.sleep(200);
            MediaStore.Images.Media.insertImage(this.owner.activity.getContentResolver(), this.owner.activity.filePath, "ok", null);
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + this.owner.activity.filePath));
            this.owner.activity.sendBroadcast(scanIntent);
            // The bitmap is recycled only after it has been written, and it cannot be drawn after
            // this.
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
            this.owner.activity.uiHandler.sendEmptyMessage(13);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
