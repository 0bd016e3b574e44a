/*
 * Reports a row click to the adapter's listener using the position fixed at creation; nothing
 * happens when no listener is set.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

/**
 * 列表项点击事件
 */
class IndexZhouTextClickListener implements View.OnClickListener {
    final IndexZhouTextAdapter adapter;
    final int position;

    IndexZhouTextClickListener(IndexZhouTextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
