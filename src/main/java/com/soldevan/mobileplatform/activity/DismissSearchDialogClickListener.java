/*
 * Click handler that closes the search screen's location dialog when it exists and is showing.
 * With no dialog, or one already hidden, the click does nothing.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

class DismissSearchDialogClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    DismissSearchDialogClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.locationDialog != null && this.activity.locationDialog.isShowing()) {
            this.activity.locationDialog.dismiss();
        }
    }
}
