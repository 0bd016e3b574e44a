/*
 * Forwards a tap on a pager page to the adapter's page listener, with the position and file
 * captured when this listener was built. With no listener set, the tap is ignored.
 */
package com.soldevan.mobileplatform.adapter;

import android.view.View;

import com.soldevan.mobileplatform.bean.SendFileInfo;

/**
 * ViewPager 页面点击事件
 */
class ImagePagerClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    final int position;
    final SendFileInfo info;

    ImagePagerClickListener(ImagePagerAdapter adapter, int position, SendFileInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPageClick(position, info);
        }
    }
}
