/*
 * Handles a click on an image list item by checking adapter state at click time. While checkboxes
 * are shown, the click goes to the external item listener, if one is set, with the item's current
 * position. Otherwise the adapter toggles the item's selection itself.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

import com.soldevan.mobileplatform.bean.SendFileInfo;

/**
 * Item 点击事件
 */
class ImageItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final ImageAdapter.ImageViewHolder holder;
    final SendFileInfo info;

    ImageItemClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder, SendFileInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.showCheckbox) {
            // 派发点击事件给外部监听者
            if (adapter.itemClickListener != null) {
                // Read at click time, so it reflects moves since binding; during removal it can be
                // -1, and it is passed on as is.
                int pos = holder.getAdapterPosition();
                adapter.itemClickListener.onItemClick(info, pos);
            }
        } else {
            adapter.toggleSelection(holder, info);
        }
    }
}
