/*
 * Click handler that closes the location dialog if it is showing, then opens the system location
 * settings.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.view.View;

class OpenLocationSettingsClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    OpenLocationSettingsClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.locationDialog != null && this.activity.locationDialog.isShowing()) {
            this.activity.locationDialog.dismiss();
        }
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // resolveActivity returns null when no installed app handles the action, so the launch is
        // skipped instead of throwing ActivityNotFoundException. Request code 12 comes back to the
        // search screen's onActivityResult.
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivityForResult(intent, 12);
        }
    }
}
