/*
 * Confirm-button handler for FirstFragment's stop-sharing dialog, bound by PushDialogInitializer.
 * It tells the MobileTeaching client to stop sharing, stops PushService through the host activity,
 * and then dismisses the dialog if it is showing.
 */
package com.soldevan.mobileplatform.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.push.PushService;

import kotlin.jvm.internal.Intrinsics;

final class StopPushClickListener implements View.OnClickListener {

    StopPushClickListener(PushDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // This runs before the activity check, so on a detached fragment sharing has already
        // stopped when throwNpe throws, and the dialog stays open.
        MobileTeaching.getInstance().client.stopShare();
        Intent intent = new Intent(this.owner.fragment.getContext(), PushService.class);
        Activity activity = this.owner.fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        activity.stopService(intent);
        if (this.owner.fragment.getShareStopDlg().isShowing()) {
            this.owner.fragment.getShareStopDlg().dismiss();
        }

    }

    final PushDialogInitializer owner;

}
