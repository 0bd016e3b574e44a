/*
 * Shows an error toast through the app, then closes the search screen's loading dialog if it is
 * showing. It touches a dialog, so it must run on the UI thread.
 */
package com.soldevan.mobileplatform.activity;

import com.soldevan.mobileplatform.R;

class ConnectErrorRunnable implements Runnable {
    final SearchNewActivity activity;

    ConnectErrorRunnable(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.app.showToast(this.activity.app.getString(R.string.abc_menu_meta_shortcut_label));
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
