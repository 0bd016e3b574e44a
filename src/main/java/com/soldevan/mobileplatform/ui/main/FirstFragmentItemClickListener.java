/*
 * Routes taps on FirstFragment's item list by adapter position. Positions 0, 5, 6 and 7 start an
 * activity directly, and positions 2, 3 and 4 go through FirstFragment.forwardSharePermission.
 * Position 1 offers to stop an active push or asks for storage permission, and position 8 asks for
 * audio permission. The permission paths hand this listener to UploadFileCallback or
 * AiAssistantCallback, which read its fragment field once the answer arrives.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.mobileplatform.push.PushService;
import com.soldevan.mobileplatform.ui.dice.DiceActivity;
import com.soldevan.mobileplatform.ui.screenshare.ScreenShareActivity;
import com.soldevan.mobileplatform.ui.spotlight.SpotlightActivity;
import com.soldevan.mobileplatform.ui.timer.TimerActivity;
import com.soldevan.mobileplatform.utils.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

final class FirstFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    FirstFragmentItemClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // Positions follow the order of the adapter's items; any position above 8 matches no case
        // and does nothing.
        switch(position) {
        case 0:
            this.fragment.startActivity(new Intent(this.fragment.getContext(), ScreenShareActivity.class));
            break;
        case 1:
            // While PushService reports sharing, this item shows the stop dialog instead of
            // starting an upload; the isShowing check keeps a second tap from calling show again.
            if (PushService.sharing) {
                if (!this.fragment.getShareStopDlg().isShowing()) {
                    this.fragment.getShareStopDlg().show();
                }
            } else {
                PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity is null once the fragment is detached, and Intrinsics.a handles that case.
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                permissionUtils.requestStoragePermission(activity, new UploadFileCallback(this));
            }
            break;
        case 2:
            // The argument differs from the position: position 2 passes 2, position 3 passes 0 and
            // position 4 passes 1.
            FirstFragment.forwardSharePermission(this.fragment, 2);
            break;
        case 3:
            FirstFragment.forwardSharePermission(this.fragment, 0);
            break;
        case 4:
            FirstFragment.forwardSharePermission(this.fragment, 1);
            break;
        case 5:
            this.fragment.startActivity(new Intent(this.fragment.getContext(), DiceActivity.class));
            break;
        case 6:
            this.fragment.startActivity(new Intent(this.fragment.getContext(), SpotlightActivity.class));
            break;
        case 7:
            this.fragment.startActivity(new Intent(this.fragment.getContext(), TimerActivity.class));
            break;
        case 8:
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // Unlike case 1, there is no sharing check here; the audio request always runs, and
            // AiAssistantCallback acts on the answer.
            permissionUtils.requestAudioPermission(activity, new AiAssistantCallback(this));
        }
    }

    final FirstFragment fragment;

}
