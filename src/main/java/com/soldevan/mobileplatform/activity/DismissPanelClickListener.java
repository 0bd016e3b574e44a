/*
 * Click handler that closes the search screen's network dialog when it exists and is showing;
 * otherwise the click does nothing.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

class DismissPanelClickListener implements View.OnClickListener {
    final SearchNewActivity activity;

    DismissPanelClickListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.networkDialog != null && this.activity.networkDialog.isShowing()) {
            this.activity.networkDialog.dismiss();
        }
    }
}
