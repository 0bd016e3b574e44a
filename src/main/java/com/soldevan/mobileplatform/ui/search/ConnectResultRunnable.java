/*
 * Reacts to one connection-result event on the search screen by its runtime type. A ValueHolder of
 * 0 completes the connection and opens the main screen, and 100 reports a binding timeout. A
 * DelayHolder reports a weak network when its value is 0 and then drops any open connection. A
 * ModeHolder of 0 reports too many connected targets. Events of any other type or value do
 * nothing.
 */
package com.soldevan.mobileplatform.ui.search;

import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.model.DelayHolder;
import com.soldevan.mobileplatform.model.ModeHolder;
import com.soldevan.mobileplatform.model.ValueHolder;
import com.soldevan.mobileplatform.net.TeachingClient;
import com.soldevan.mobileplatform.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

final class ConnectResultRunnable implements Runnable {
    final SearchActivity activity;
    final Object event;

    @Override
    public final void run() {
        Object obj = this.event;
        if (obj instanceof ValueHolder) {
            // Value 0 means success: the dialog closes, the app is told through onConnected, then
            // MainActivity starts.
            if (((ValueHolder) obj).getValue() == 0) {
                if (this.activity.getConnectingDialog().isShowing()) {
                    this.activity.getConnectingDialog().dismiss();
                }
                SearchActivity.getTeaching(this.activity).onConnected();
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            } else if (((ValueHolder) this.event).getValue() == 100) {
                // 100: binding timed out, search again
                if (this.activity.getConnectingDialog().isShowing()) {
                    this.activity.getConnectingDialog().dismiss();
                }
                SearchActivity.getTeaching(this.activity).showToast(this.activity.getString(R.string.ip_binding_time_out));
                // The retry message goes to the activity's handler, which starts a fresh search
                // round instead of retrying here.
                SearchActivity.getHandler(this.activity).sendEmptyMessage(SearchActivity.getMsgRetry(this.activity));
            }
        } else if (obj instanceof DelayHolder) {
            if (((DelayHolder) obj).value == 0) {
                if (this.activity.getConnectingDialog().isShowing()) {
                    this.activity.getConnectingDialog().dismiss();
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, R.string.wifi_weak, 0).show();
            }
            // The disconnect below runs for every DelayHolder value, not only 0; just the dialog
            // and the toast depend on 0.
            TeachingClient connection = SearchActivity.getTeaching(this.activity).mTcpConnection;
            Intrinsics.checkExpressionValueIsNotNull(connection, "mApp.mTcpConnection");
            if (connection.isConnected()) {
                SearchActivity.getTeaching(this.activity).mTcpConnection.disconnect();
            }
        } else if ((obj instanceof ModeHolder) && ((ModeHolder) obj).value == 0) {
            SearchActivity.getTeaching(this.activity).showToast(SearchActivity.getTeaching(this.activity).getString(R.string.connect_target_too_many));
            if (this.activity.getConnectingDialog().isShowing()) {
                this.activity.getConnectingDialog().dismiss();
            }
        }
    }

    ConnectResultRunnable(SearchActivity searchActivity, Object obj) {
        this.activity = searchActivity;
        this.event = obj;
    }
}
