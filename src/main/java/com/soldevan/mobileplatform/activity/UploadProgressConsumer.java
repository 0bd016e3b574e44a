package com.soldevan.mobileplatform.activity;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import io.reactivex.functions.Consumer;

/**
 * Tracks sending of the captured file, only for type 6 events matching the first queued file.
 */
class UploadProgressConsumer implements Consumer<SendFileInfo> {
    final Camera2Activity activity;

    UploadProgressConsumer(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SendFileInfo sendFileInfo) {
        if (sendFileInfo.type == 6) {
            // State 2 means finished; any other state updates the bar.
            if (sendFileInfo.id == this.activity.sendFiles.get(0).id && sendFileInfo.state != 2) {
                // Percentage from sent over total, e.g. 512 of 2048 bytes gives 25. A size of 0
                // divides by zero.
                this.activity.progressBar.setProgress((int) ((((float) sendFileInfo.sentSize) * 1.0f) / ((float) sendFileInfo.size) * 100.0f));
            } else if (sendFileInfo.id == this.activity.sendFiles.get(0).id && sendFileInfo.state == 2) {
                // On completion the dialog closes and the peer is told the file name was sent
                // (T:214, the message of send to students), once: the events still queued hand on
                // the same finished file, and find the dialog closed.
                if (this.activity.downloadDialog != null && this.activity.downloadDialog.isShowing()) {
                    this.activity.downloadDialog.dismiss();
                    this.activity.app.client.distributeFile(sendFileInfo.name);
                }
            }
        }
    }
}
