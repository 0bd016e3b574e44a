/*
 * Click handler that finishes the feedback activity on any click, with no check on which view was
 * clicked.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

class FinishFeedBackClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FinishFeedBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
