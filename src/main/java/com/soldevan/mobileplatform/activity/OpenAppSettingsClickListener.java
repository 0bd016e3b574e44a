/*
 * Click handler that starts the app's SettingActivity from the search screen on every click. The
 * search screen is not finished, so it stays below in the task.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.view.View;

import com.soldevan.mobileplatform.ui.more.SettingActivity;

class OpenAppSettingsClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    OpenAppSettingsClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SettingActivity.class);
        this.activity.startActivity(intent);
    }
}
