/*
 * Runs on the Looper of the handler that posted it, after a capture or recording ends, and offers
 * the preview's output file for sending.
 */
package com.soldevan.mobileplatform.activity;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.utils.RandomUtils;

import java.io.File;

class SendCapturedFileRunnable implements Runnable {
    final CameraControlCallbackListener owner;

    SendCapturedFileRunnable(CameraControlCallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The download dialog is shown before the file check, so it appears even when the file
        // does not exist.
        if (this.owner.activity.downloadDialog != null && !this.owner.activity.downloadDialog.isShowing()) {
            this.owner.activity.downloadDialog.show();
        }
        File f = new File(this.owner.activity.cameraPreview.getOutputPath());
        if (f.exists()) {
            // sendFiles then holds this single entry, whose id UploadProgressConsumer compares
            // against progress events.
            this.owner.activity.sendFiles.clear();
            int id = RandomUtils.nextAbsoluteRandom();
            String fileName = f.getName();
            long size = f.length();
            SendFileInfo sendFile = new SendFileInfo(id, fileName, f.getPath(), size, System.currentTimeMillis(), 6);
            this.owner.activity.sendFiles.add(sendFile);
            // Only the file's id, name and size are sent here, and only if the app's canSend
            // accepts the entry. The size is read once, at this moment.
            if (this.owner.activity.app.canSend(sendFile)) {
                this.owner.activity.app.client.sendData(sendFile.id, sendFile.name, sendFile.size);
            }
        }
    }
}
