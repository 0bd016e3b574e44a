/*
 * Receives the loaded document list, stores it on the fragment, then posts a
 * DocumentListUpdateTask to the UI thread so the views can be refreshed.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.media.ZipFileSelector;

import java.util.List;

final class DocumentListListener implements ZipFileSelector.FileListCallback {

    /**
     * Package-private so DocumentListUpdateTask can reach the fragment through this listener.
     */
    final UploadDocumentFragment fragment;

    @Override
    public final void onDocumentsLoaded(List<SendFileInfo> it) {
        // Stored before posting, because the UI task reads the list back from the fragment rather
        // than from this listener.
        UploadDocumentFragment.setFiles(fragment, it);
        UploadDocumentFragment.getHostActivity(fragment).runOnUiThread(new DocumentListUpdateTask(this));
    }

    DocumentListListener(UploadDocumentFragment fragment) {
        this.fragment = fragment;
    }
}
