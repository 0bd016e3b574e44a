/*
 * When clicked, passes the path of this row's file to the adapter's file listener; with no
 * listener set, the click does nothing.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

import com.soldevan.mobileplatform.bean.SendFileInfo;

/**
 * 点击事件：回传选中文件
 */
class UploadItemClickListener implements View.OnClickListener {
    final UploadFileAdapter adapter;
    final SendFileInfo info;

    UploadItemClickListener(UploadFileAdapter adapter, SendFileInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fileListener != null) {
            adapter.fileListener.onFileSelected(info.filePath);
        }
    }
}
