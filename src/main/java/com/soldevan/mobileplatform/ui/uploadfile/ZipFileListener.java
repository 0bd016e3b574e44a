/*
 * Receives the loaded zip file list, stores it on the fragment, then posts a ZipListUpdateTask to
 * the UI thread.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.media.ZipFileSelector;

import java.util.List;

final class ZipFileListener implements ZipFileSelector.FileListCallback {

    /**
     * Package-private so ZipListUpdateTask can reach the fragment through this listener.
     */
    final UploadZipFragment fragment;

    @Override
    public final void onDocumentsLoaded(List<SendFileInfo> fileList) {
        UploadZipFragment.setFileList(fragment, fileList);
        // The UI thread is reached through the fragment's base activity, and the task reads the
        // list stored just above.
        UploadZipFragment.getBaseActivity(fragment).runOnUiThread(new ZipListUpdateTask(this));
    }

    ZipFileListener(UploadZipFragment fragment) {
        this.fragment = fragment;
    }
}
