/*
 * Click handler that starts the system Wi-Fi settings action, just as
 * OpenWifiSettingsClickListener does, and closes no dialog first.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.view.View;

class OpenWifiSettingsDialogClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    OpenWifiSettingsDialogClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
