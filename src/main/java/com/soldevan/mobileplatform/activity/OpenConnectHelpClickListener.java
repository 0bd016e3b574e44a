/*
 * Click handler that starts ConnectHelpActivity from the search screen on each click, without
 * finishing the search screen.
 */
package com.soldevan.mobileplatform.activity;

import android.content.Intent;
import android.view.View;

class OpenConnectHelpClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    OpenConnectHelpClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ConnectHelpActivity.class);
        this.activity.startActivity(intent);
    }
}
