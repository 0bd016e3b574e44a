/*
 * Applies one action received by PollStopActivity to its screen on the UI thread. A timer action
 * flips btnPoll's selected state, which changes what the next tap does in PollStopClickListener. A
 * result or setting action closes the screen, a sync action refreshes the submitted counter, and
 * other actions are ignored.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.control.ControlResult;
import com.soldevan.mobileplatform.control.ControlSetting;
import com.soldevan.mobileplatform.control.ControlSync;
import com.soldevan.mobileplatform.control.ControlTimer;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

final class PollStopUpdateRunnable implements Runnable {
    final PollStopActivity activity;
    final Action action;

    @Override
    public final void run() {
        // Flips the state rather than setting it, so two timer actions cancel out. A flip back to
        // unselected means the next tap submits again instead of closing the poll.
        if (this.action instanceof ControlTimer) {
            ImageView imageView = PollStopActivity.bindingOf(this.activity).btnPoll;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnPoll");
            ImageView imageView2 = PollStopActivity.bindingOf(this.activity).btnPoll;
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "mBinding.btnPoll");
            imageView.setSelected(!imageView2.isSelected());
            return;
        }
        if (this.action instanceof ControlResult || this.action instanceof ControlSetting) {
            this.activity.finish();
        } else if (this.action instanceof ControlSync) {
            // The sync's sequence and timestamp fill the two arguments of poll_submitted,
            // replacing the zeros set in initViews.
            String string = ResourceUtils.getStringWithArgs(R.string.poll_submitted, Integer.valueOf(((ControlSync) this.action).sequence), Integer.valueOf(((ControlSync) this.action).timestamp));
            TextView textView = PollStopActivity.bindingOf(this.activity).tvSubmitted;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvSubmitted");
            textView.setText(Html.fromHtml(string));
        }
    }

    PollStopUpdateRunnable(PollStopActivity pollStopActivity, Action action2) {
        this.activity = pollStopActivity;
        this.action = action2;
    }
}
