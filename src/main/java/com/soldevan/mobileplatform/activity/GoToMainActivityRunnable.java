/*
 * Logs, closes the loading dialog if it is showing, lets the app record the connection through
 * onConnectSuccess, then starts the main activity. The search screen is not finished and stays
 * below it. It touches a dialog, so it must run on the UI thread.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.util.Log;

import com.soldevan.mobileplatform.ui.main.MainActivity;

class GoToMainActivityRunnable implements Runnable {
    final SearchNewActivity activity;

    GoToMainActivityRunnable(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d("SearchNewAct1", "will into main activity");
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.app.onConnectSuccess();
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
