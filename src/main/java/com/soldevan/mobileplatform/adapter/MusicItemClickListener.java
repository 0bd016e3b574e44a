/*
 * Selects the clicked music row in its adapter, using the holder's position at click time rather
 * than at bind time.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

class MusicItemClickListener implements View.OnClickListener {
    final MusicAdapter adapter;
    final MusicAdapter.MusicViewHolder holder;

    MusicItemClickListener(MusicAdapter adapter, MusicAdapter.MusicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 获取当前点击项在列表中的绝对位置—— itemPosition
        int itemPosition = holder.getAdapterPosition();

        // Skips -1, the value given while a row is being removed, and any position past the
        // current list size, so selectItem only gets a valid index.
        if (itemPosition != -1
                && itemPosition < adapter.items.size()) {
            adapter.selectItem(itemPosition);
        }
    }
}
