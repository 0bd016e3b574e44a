/*
 * Click handler that starts the system Wi-Fi settings action on every click, closing no dialog and
 * leaving the search screen running beneath it.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.view.View;

class OpenWifiSettingsClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    OpenWifiSettingsClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
