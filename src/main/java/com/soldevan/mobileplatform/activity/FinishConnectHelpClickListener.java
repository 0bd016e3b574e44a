/*
 * Click handler that finishes the connect help activity on any click, with no check on which view
 * was clicked.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

class FinishConnectHelpClickListener implements View.OnClickListener {
    final ConnectHelpActivity activity;

    FinishConnectHelpClickListener(ConnectHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
