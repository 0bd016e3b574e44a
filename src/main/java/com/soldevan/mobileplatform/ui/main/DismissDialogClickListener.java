/*
 * Cancel-button handler for FirstFragment's stop-sharing dialog, bound by PushDialogInitializer;
 * it reaches the dialog through that initializer's fragment and dismisses it only while it is
 * showing.
 */
package com.soldevan.mobileplatform.ui.main;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    DismissDialogClickListener(PushDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        if (this.owner.fragment.getShareStopDlg().isShowing()) {
            this.owner.fragment.getShareStopDlg().dismiss();
        }

    }

    final PushDialogInitializer owner;

}
