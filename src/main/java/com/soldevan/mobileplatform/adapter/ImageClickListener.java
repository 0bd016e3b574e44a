/*
 * Passes a tap on an image row to the ImageAdapter, which toggles selection for the SendFileInfo
 * captured when this listener was made.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

import com.soldevan.mobileplatform.bean.SendFileInfo;

class ImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final ImageAdapter.ImageViewHolder holder;
    final SendFileInfo info;

    ImageClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder, SendFileInfo item) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = item;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleSelection(holder, info);
    }
}
