/*
 * Closes the loading dialog if it is showing, shows a failure toast, then sends empty message 11
 * to the search screen's handler. It touches a dialog, so it must run on the UI thread.
 */
package com.soldevan.mobileplatform.activity;

import com.soldevan.mobileplatform.R;

class ConnectFailedRunnable implements Runnable {
    final SearchNewActivity activity;

    ConnectFailedRunnable(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.app.showToast(this.activity.getString(R.string.tool_pointer));
        this.activity.handler.sendEmptyMessage(11);
    }
}
