/*
 * Swaps the loading dialog for the close dialog. The swap happens only when a loading dialog
 * exists and is showing: it is dismissed and vncCloseDialog is shown unless already visible.
 * Otherwise nothing changes.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

final class SwitchDialogRunnable implements Runnable {
    final PcScreenShareActivity activity;

    @Override
    public final void run() {
        if (this.activity.getLoadingDialog() != null) {
            Dialog loadingDialog = this.activity.getLoadingDialog();
            // The getter is read again after each check, and throwNpe guards each read in case it
            // returns null the second time.
            if (loadingDialog == null) {
                Intrinsics.throwNpe();
            }

            if (loadingDialog.isShowing()) {
                loadingDialog = this.activity.getLoadingDialog();
                if (loadingDialog == null) {
                    Intrinsics.throwNpe();
                }

                loadingDialog.dismiss();
                if (!this.activity.getVncCloseDialog().isShowing()) {
                    this.activity.getVncCloseDialog().show();
                }
            }
        }

    }

    SwitchDialogRunnable(PcScreenShareActivity activity) {
        this.activity = activity;
    }
}
