/*
 * Handles presses on a document row's progress button. A start press passes the file to the
 * adapter listener's onFileClick, unless the activity reports pending files; then it shows a
 * message and resets the button instead. A pause press goes to the listener's onFileDownload.
 */
package com.soldevan.mobileplatform.adapter;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.widget.DownloadProgressButton;

class DocumentDownloadListener implements DownloadProgressButton.ProgressListener {
    final DocumentAdapter adapter;
    final DocumentAdapter.DocumentViewHolder holder;
    final SendFileInfo info;

    DocumentDownloadListener(DocumentAdapter adapter, DocumentAdapter.DocumentViewHolder holder, SendFileInfo item) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = item;
    }

    @Override
    public void onStart() {
        // With no listener on the adapter, start and pause presses both do nothing.
        if (adapter.listener != null) {
            if (adapter.activity.hasPendingFiles()) {
                adapter.activity.showToast(adapter.context.getString(R.string.receive_pending_msg));
                holder.downloadButton.reset();
            } else {
                adapter.listener.onFileClick(info);
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPause() {  // cancel the download
        if (adapter.listener != null) {
            adapter.listener.onFileDownload(info);
        }
    }

    @Override
    public void onReset() {

    }
}
