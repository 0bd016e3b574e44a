/*
 * Runs the app's connect to a chosen device on its own thread. On a live connection it sends the
 * phone's Build.MODEL and saves the device name. Otherwise it closes the loading dialog and shows
 * a toast: one string for an unconnected client, another for an IOException.
 */
package com.soldevan.mobileplatform.activity;

import android.os.Build;
import android.util.Log;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.ConnectTarget;

import java.io.IOException;

class TcpConnectThread extends Thread {
    final SearchNewActivity activity;
    final ConnectTarget device;

    TcpConnectThread(SearchNewActivity activity, ConnectTarget device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void run() {
        try {
            Log.d("SearchNewAct1", "start tcp connect");
            this.activity.app.connect(this.device);
            Log.d("SearchNewAct1", "connect is success");
            // connect can return without throwing and still leave the client unconnected, so
            // isConnected is checked on its own.
            if (this.activity.app.client.isConnected()) {
                Log.d("SearchNewAct1", "connect real is success");
                String model = Build.MODEL;
                this.activity.app.client.sendDeviceName(model);
                this.activity.app.saveConnectedDevice(this.device.getName());
                // On success the loading dialog is left open; nothing here closes it.
                return;
            }
            if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            this.activity.app.showToast(this.activity.getString(R.string.tool_exit));
        } catch (IOException e) {
            Log.d("SearchNewAct1", "connect catch (IOException e)" + e.toString());
            if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            this.activity.app.showToast(this.activity.getString(R.string.ppt_retry));
            e.printStackTrace();
        }
    }
}
