/*
 * Routes taps on SecondFragment's tool list by positions 0 to 7. Positions 0 to 4 each disconnect
 * the view model's link and store an intent for a tool screen through setIntent. Position 5
 * restarts that link, and position 6 offers to stop an active push or asks for storage permission.
 * Position 7 opens TouchPadActivity. The storage path passes this listener to
 * SendToStudentUploadCallback, which reads its fragment field when the answer arrives.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.push.PushService;
import com.soldevan.mobileplatform.ui.answer.ResponderActivity;
import com.soldevan.mobileplatform.ui.livecomment.LiveCommentActivity;
import com.soldevan.mobileplatform.ui.poll.DismissClassActivity;
import com.soldevan.mobileplatform.ui.poll.PollActivity;
import com.soldevan.mobileplatform.ui.random.RandomActivity;
import com.soldevan.mobileplatform.ui.touchpad.TouchPadActivity;
import com.soldevan.mobileplatform.utils.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

final class SecondFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    SecondFragmentItemClickListener(SecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // Positions outside 0 to 7 match no case and are ignored.
        switch(position) {
        case 0:
            // Each of cases 0 to 4 drops the connection first and then replaces any intent stored
            // by an earlier tap.
            this.fragment.getViewModel().disconnectNetty();
            this.fragment.setIntent(new Intent(this.fragment.getContext(), DismissClassActivity.class));
            break;
        case 1:
            this.fragment.getViewModel().disconnectNetty();
            this.fragment.setIntent(new Intent(this.fragment.getContext(), PollActivity.class));
            break;
        case 2:
            this.fragment.getViewModel().disconnectNetty();
            this.fragment.setIntent(new Intent(this.fragment.getContext(), ResponderActivity.class));
            break;
        case 3:
            this.fragment.getViewModel().disconnectNetty();
            this.fragment.setIntent(new Intent(this.fragment.getContext(), RandomActivity.class));
            break;
        case 4:
            this.fragment.getViewModel().disconnectNetty();
            this.fragment.setIntent(new Intent(this.fragment.getContext(), LiveCommentActivity.class));
            break;
        case 5:
            this.fragment.getViewModel().restartNetty();
            break;
        case 6:
            // While pushing, the stop dialog is shown once; otherwise the storage request runs,
            // and its callback prepares the upload intent.
            if (PushService.sharing) {
                if (!this.fragment.getShareStopDialog().isShowing()) {
                    this.fragment.getShareStopDialog().show();
                }
            } else {
                PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                FragmentActivity activity = this.fragment.getActivity();
                // A detached fragment throws here, whereas case 7 simply skips navigation when the
                // activity is gone.
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                permissionUtils.requestStoragePermission(activity, new SendToStudentUploadCallback(this));
            }
            break;
        case 7:
            FragmentActivity hostActivity = this.fragment.getActivity();
            if (hostActivity != null) {
                ActivityNavigator.navigateTo(hostActivity, TouchPadActivity.class, null);
            }
        }
    }

    final SecondFragment fragment;

}
