/*
 * Receives the result of compressing a captured photo and picks the file the camera activity edits
 * next. In media type 3 it tries outline detection and cropping; otherwise it keeps the compressed
 * file. On success it always ends by sending message 11, which opens the crop view on photoFile.
 */
package com.soldevan.mobileplatform.activity;

import android.graphics.Point;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.OnCompressListener;

class ImageCompressCallback implements OnCompressListener {
    final Camera2Activity activity;

    ImageCompressCallback(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    /**
     * A failed compression is ignored: photoFile is left unchanged and no message 11 follows.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(File file) {
        // type 3 looks for the document outline and crops the photo to it
        if (this.activity.mediaType == 3) {
            // Outline detection needs exactly four corners; otherwise the uncropped photo is
            // used.
            this.activity.photoFile = file;
            Point[] rect = this.activity.documentFinder.findRect(file.getAbsolutePath());
            if (rect != null && rect.length == 4) {
                try {
                    this.activity.photoFile = this.activity.documentFinder.cropImage(file.getAbsolutePath(), rect);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.activity.photoFile = file;
        }
        this.activity.uiHandler.sendEmptyMessage(11);
    }
}
