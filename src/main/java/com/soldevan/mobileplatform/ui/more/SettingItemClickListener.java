/*
 * Turns a tap on a settings row into an Intent started from the owning SettingActivity. It relies
 * only on the row position, so it stays correct only while SettingActivity.initData adds Wi-Fi,
 * about and feedback in that order.
 */
package com.soldevan.mobileplatform.ui.more;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.mobileplatform.activity.FeedBackActivity;
import com.soldevan.mobileplatform.ui.about.AboutActivity;

/**
 * Maps a row position to a screen; any position other than 0, 1 or 2 does nothing.
 */
final class SettingItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    // 0：wifi设置；1：关于；2：意见反馈

    final SettingActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        if (i != 0) {
            if (i == 1) {
                activity.startActivity(new Intent(activity, AboutActivity.class));
            } else if (i == 2) {
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
            }
        } else {
            // Uses the platform's Wi-Fi settings action, so a screen outside this app handles
            // position 0.
            activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        }
    }

    SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
