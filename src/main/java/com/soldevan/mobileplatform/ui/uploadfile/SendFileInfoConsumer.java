/*
 * Passes each send-status event whose msgType is 7 to the music fragment's adapter so the matching
 * item can refresh, and drops events of any other type.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import io.reactivex.functions.Consumer;

final class SendFileInfoConsumer<T> implements Consumer<SendFileInfo> {
    final UploadMusicFragment fragment;

    @Override // io.reactivex.functions.Consumer
    public final void accept(SendFileInfo sendFileInfo) {
        if (sendFileInfo.msgType == 7) {
            this.fragment.getAdapter().updateItem(sendFileInfo);
        }
    }

    SendFileInfoConsumer(UploadMusicFragment fragment) {
        this.fragment = fragment;
    }
}
