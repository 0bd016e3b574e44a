package com.soldevan.mobileplatform.activity;

/**
 * Shows the error toast before closing the loading dialog.
 */
class ConnectErrorRunnable implements Runnable {
    final SearchNewActivity activity;

    ConnectErrorRunnable(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.app.showToast(this.activity.app.getString(2131820754));
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
