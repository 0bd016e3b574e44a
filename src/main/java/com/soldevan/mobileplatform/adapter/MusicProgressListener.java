/*
 * Connects a music row's download progress button to the adapter's download listener. Starting
 * requests a download, unless the hosting activity reports the function disabled. In that case it
 * shows a toast and resets the button so it does not look started. Pausing reports a cancel,
 * completion and reset are ignored, and with no download listener set, start and pause do nothing.
 */
package com.soldevan.mobileplatform.adapter;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.widget.DownloadProgressButton;

class MusicProgressListener implements DownloadProgressButton.ProgressListener {
    final MusicAdapter adapter;
    final MusicAdapter.MusicViewHolder holder;
    final SendFileInfo info;

    MusicProgressListener(MusicAdapter adapter, MusicAdapter.MusicViewHolder holder, SendFileInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onStart() {
        if (adapter.downloadListener != null) {
            if (adapter.activity.isFunctionDisabled()) {
                adapter.activity.showToast(adapter.context.getString(R.string.thisfunctionnotavailable));
                holder.progressButton.reset(); // 重置状态
            } else {
                adapter.downloadListener.onDownloadRequested(info);
            }
        }
    }

    @Override
    public void onPause() {
        if (adapter.downloadListener != null) {
            adapter.downloadListener.onDownloadCancelled(info);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
    }
}
