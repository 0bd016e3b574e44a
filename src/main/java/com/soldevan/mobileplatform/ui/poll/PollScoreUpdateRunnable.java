/*
 * Applies one action received by PollScoreActivity to its views, posted on the UI thread through
 * runOnUiThread. It reaches the binding through the activity's bindingOf accessor. A toggle action
 * presses one of the two score options, and a status action swaps the range panel for the finish
 * panel. A result or setting action closes the screen, a sync action refreshes the submitted
 * counter, and other actions are ignored.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.control.ControlResult;
import com.soldevan.mobileplatform.control.ControlSetting;
import com.soldevan.mobileplatform.control.ControlStatus;
import com.soldevan.mobileplatform.control.ControlSync;
import com.soldevan.mobileplatform.control.ControlToggle;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

final class PollScoreUpdateRunnable implements Runnable {
    final PollScoreActivity activity;
    final Action action;

    @Override
    public final void run() {
        if (this.action instanceof ControlToggle) {
            // performClick runs whatever click listener is attached to the view. A toggle
            // therefore acts like a tap on number5 when enabled and on number10 otherwise. The
            // early return keeps the number10 press out of the enabled case.
            if (((ControlToggle) this.action).enabled) {
                PollScoreActivity.bindingOf(this.activity).number5.performClick();
                return;
            }
            PollScoreActivity.bindingOf(this.activity).number10.performClick();
        } else if (this.action instanceof ControlStatus) {
            // Hides llRange and shows llFinish, the same panel swap that submit_score makes, but
            // without submitting a score.
            RelativeLayout relativeLayout = PollScoreActivity.bindingOf(this.activity).llRange;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "mBinding.llRange");
            relativeLayout.setVisibility(8);
            RelativeLayout relativeLayout2 = PollScoreActivity.bindingOf(this.activity).llFinish;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "mBinding.llFinish");
            relativeLayout2.setVisibility(0);
        } else if (this.action instanceof ControlResult || this.action instanceof ControlSetting) {
            this.activity.finish();
        } else if (this.action instanceof ControlSync) {
            // The sync's sequence and timestamp fill the two arguments of poll_submitted,
            // replacing the zeros set in initViews.
            String string = ResourceUtils.getStringWithArgs(R.string.poll_submitted, Integer.valueOf(((ControlSync) this.action).sequence), Integer.valueOf(((ControlSync) this.action).timestamp));
            TextView textView3 = PollScoreActivity.bindingOf(this.activity).tvSubmitted;
            Intrinsics.checkExpressionValueIsNotNull(textView3, "mBinding.tvSubmitted");
            textView3.setText(Html.fromHtml(string));
        }
    }

    PollScoreUpdateRunnable(PollScoreActivity pollScoreActivity, Action action2) {
        this.activity = pollScoreActivity;
        this.action = action2;
    }
}
