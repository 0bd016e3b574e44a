package com.soldevan.mobileplatform.activity;

/**
 * Runs when connecting fails: closes loading, shows a toast and sends message 11 to the activity
 * handler.
 */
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
        this.activity.app.showToast(this.activity.getString(2131820901));
        this.activity.handler.sendEmptyMessage(11);
    }
}
