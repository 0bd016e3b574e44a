/*
 * Connects the app to one chosen target. On success it records the target's address and sends the
 * device model name; on failure it closes the connecting dialog and shows an error toast. A
 * connect that returns with no live connection gives connect_ip_error, while one that throws
 * IOException gives connect_failed.
 */
package com.soldevan.mobileplatform.ui.search;

import android.os.Build;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.ConnectTarget;
import com.soldevan.mobileplatform.net.TeachingClient;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

final class DeviceConnectTask implements Runnable {
    final SearchActivity activity;
    final ConnectTarget device;

    @Override
    public final void run() {
        TeachingClient connection;
        try {
            // May throw IOException or return with the connection still closed; both outcomes are
            // handled below.
            SearchActivity.getTeaching(this.activity).connect(this.device);
            // Read only after connect returns; a null client here throws instead of being treated
            // as a failed connect.
            connection = SearchActivity.getTeaching(this.activity).mTcpConnection;
            Intrinsics.checkExpressionValueIsNotNull(connection, "mApp.mTcpConnection");
            if (connection.isConnected()) {
                // The address is recorded before the device model name, the first message sent
                // after connecting, goes out: the PC's answer to it opens the tools' channel there.
                SearchActivity.getTeaching(this.activity).setConnectedAddress(this.device.getAddress());
                SearchActivity.getTeaching(this.activity).mTcpConnection.sendMessage(Build.MODEL);
                // Returning leaves the connecting dialog open; ConnectResultRunnable dismisses it
                // when a ValueHolder of 0 arrives.
                return;
            }
            if (this.activity.getConnectingDialog().isShowing()) {
                this.activity.getConnectingDialog().dismiss();
            }
            SearchActivity.getTeaching(this.activity).showToast(this.activity.getString(R.string.connect_ip_error));
        } catch (IOException e) {
            if (this.activity.getConnectingDialog().isShowing()) {
                this.activity.getConnectingDialog().dismiss();
            }
            SearchActivity.getTeaching(this.activity).showToast(this.activity.getString(R.string.connect_failed));
            e.printStackTrace();
        }
    }

    DeviceConnectTask(SearchActivity activity, ConnectTarget device) {
        this.activity = activity;
        this.device = device;
    }
}
