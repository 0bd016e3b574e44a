/*
 * Updates the search screen when message 10 arrives. It chooses between an empty state and a
 * filled device list by the size of the activity's shared devices list. Other codes are ignored.
 */
package com.soldevan.mobileplatform.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.ListItemAdapter;

class SearchResultHandler extends Handler {
    final SearchNewActivity activity;

    SearchResultHandler(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // With zero devices, the list and preview container are hidden, the scan label and
                // empty layout are shown, and the content background is switched. The method
                // returns before any adapter is built.
                if (this.activity.devices.size() == 0) {
                    this.activity.deviceList.setVisibility(View.GONE);
                    this.activity.previewContainer.setVisibility(View.GONE);
                    this.activity.scanButtonLabel.setVisibility(View.VISIBLE);
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.contentLayout.setBackgroundResource(R.mipmap.poll_type_judge);
                    return;
                }
                // With at least one device, the visibility is reversed and the other background is
                // used.
                this.activity.deviceList.setVisibility(View.VISIBLE);
                this.activity.previewContainer.setVisibility(View.VISIBLE);
                this.activity.scanButtonLabel.setVisibility(View.GONE);
                this.activity.emptyLayout.setVisibility(View.GONE);
                // A new adapter is built on every message 10 instead of refreshing the old one. It
                // wraps the same devices list that SearchRefreshListener clears and the search
                // thread fills.
                this.activity.deviceAdapter = new ListItemAdapter(this.activity, this.activity.devices);
                this.activity.deviceList.setAdapter(this.activity.deviceAdapter);
                this.activity.contentLayout.setBackgroundResource(R.mipmap.camera_send);
                return;
            default:
                return;
        }
    }
}
