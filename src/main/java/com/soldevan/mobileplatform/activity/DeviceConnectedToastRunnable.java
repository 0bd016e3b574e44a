/*
 * Closes the search screen's loading dialog if it is showing, writes a debug log line, then shows
 * a short toast with the connect_failed string. It touches a dialog and a toast, so it must run on
 * the UI thread.
 */
package com.soldevan.mobileplatform.activity;

import android.util.Log;
import android.widget.Toast;
import com.soldevan.mobileplatform.R;

class DeviceConnectedToastRunnable implements Runnable {
    final SearchNewActivity activity;

    DeviceConnectedToastRunnable(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        Log.d("SearchNewAct1", "has_device_connect_name");
        Toast.makeText(this.activity, R.string.connect_failed, Toast.LENGTH_SHORT).show();
    }
}
