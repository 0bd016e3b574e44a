/*
 * Turns numbered messages into view changes on the camera screen. They carry a detected rectangle
 * for the outline overlay, show or hide the progress dialog, switch from live preview to the crop
 * editor once a photo is ready, or hand a saved image to the upload screen. Codes 9 to 13 are
 * handled and any other code is ignored. Code 11 reads photoFile, which ImageCompressCallback sets
 * before sending it. Code 13 reads filePath, which SaveBitmapRunnable sets before sending it.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.ui.uploadfile.UploadPicOperateActivity;
import com.soldevan.mobileplatform.utils.FileUtils;
import com.soldevan.mobileplatform.utils.RandomUtils;

import java.io.File;

class CameraMessageHandler extends Handler {
    final Camera2Activity activity;

    CameraMessageHandler(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Point[] rect;
        File imageFile;
        long size;
        switch (msg.what) {
            case 9:
                // For code 9, msg.obj must be a Point[] or the cast throws ClassCastException; a
                // null array passes through to the view.
                rect = (Point[]) msg.obj;
                this.activity.rectFindView.setRectPoints(rect);
                return;
            case 10:
                // The dialog is shown only if it exists and is not already on screen, so repeated
                // code 10 messages do nothing extra.
                if (this.activity.progressDialog != null && !this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.show();
                    return;
                }
                return;
            case 11:
                // Hides the live preview, capture bar, outline overlay and drawing tools, and
                // shows the top bar with the crop view, undo and save.
                this.activity.rectFindView.setVisibility(View.GONE);
                this.activity.textureView.setVisibility(View.GONE);
                this.activity.bottomBar.setVisibility(View.GONE);
                this.activity.drawView.setVisibility(View.GONE);
                this.activity.colorGroup.setVisibility(View.GONE);
                this.activity.toolDone.setVisibility(View.GONE);
                this.activity.toolBack.setVisibility(View.GONE);
                this.activity.topBar.setVisibility(View.VISIBLE);
                this.activity.cropView.setVisibility(View.VISIBLE);
                this.activity.toolUndo.setVisibility(View.VISIBLE);
                this.activity.toolSave.setVisibility(View.VISIBLE);
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                // The crop view loads photoFile through a content Uri, and CropEmptyCallback,
                // built around this handler, receives the load result.
                Uri uri = FileUtils.getImageUriFromFile(this.activity.getApplicationContext(), this.activity.photoFile);
                this.activity.cropView.load(uri).execute(new CropEmptyCallback(this));
                return;
            case 12:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                    return;
                }
                return;
            case 13:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                // If the image is missing or has zero bytes, the dialog is already closed, nothing
                // is uploaded and the screen stays as it is.
                imageFile = new File(this.activity.filePath);
                if (imageFile.exists() && imageFile.length() != 0) {
                    // sendFiles is cleared first, so the upload screen gets exactly one entry: the
                    // saved image under a fresh random id and the current time.
                    this.activity.sendFiles.clear();
                    int id = RandomUtils.nextAbsoluteRandom();
                    String fileName = imageFile.getName();
                    size = imageFile.length();
                    SendFileInfo sendFile = new SendFileInfo(id, fileName, this.activity.filePath, size, System.currentTimeMillis(), 5);
                    this.activity.sendFiles.add(sendFile);
                    Intent intent2 = new Intent(this.activity, UploadPicOperateActivity.class);
                    intent2.putParcelableArrayListExtra("select_pic", this.activity.sendFiles);
                    this.activity.startActivity(intent2);
                    // The camera activity is closed only on this path, after the upload screen has
                    // been started.
                    this.activity.cleanupAndFinish();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
