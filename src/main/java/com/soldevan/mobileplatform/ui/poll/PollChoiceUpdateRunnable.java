/*
 * Applies one received action to the PollChoiceActivity screen. It touches views, so it must run
 * on the UI thread. It reads and writes the activity's own state (option count, toggled flag,
 * option index, binding) only through PollChoiceActivity's static accessors. Each action type
 * takes one branch: an adjust sets the option count and single or multiple mode, a mode or limit
 * change switches to the finished view, a result or setting closes the screen, and a sync
 * refreshes the submitted counter. Any other action is ignored.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.control.ControlAdjust;
import com.soldevan.mobileplatform.control.ControlLimit;
import com.soldevan.mobileplatform.control.ControlMode;
import com.soldevan.mobileplatform.control.ControlResult;
import com.soldevan.mobileplatform.control.ControlSetting;
import com.soldevan.mobileplatform.control.ControlSync;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

final class PollChoiceUpdateRunnable implements Runnable {
    final PollChoiceActivity activity;
    final Action action;

    @Override
    public final void run() {
        if (this.action instanceof ControlAdjust) {
            // The count is stored first, so the text view shows the value read back through
            // getOptionCount.
            PollChoiceActivity.setOptionCount(this.activity, ((ControlAdjust) this.action).count);
            TextView textView = PollChoiceActivity.getBinding(this.activity).tvNumber;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvNumber");
            textView.setText(String.valueOf(PollChoiceActivity.getOptionCount(this.activity)));
            PollChoiceActivity.refreshOptionImage(this.activity);
            // The toggled flag must be set before the next two lines, which read it back. For
            // example, ready true gives option index 2 and the multiple icon, and ready false
            // gives index 1 and the single icon.
            PollChoiceActivity.setToggled(this.activity, ((ControlAdjust) this.action).ready);
            PollChoiceActivity pollChoiceActivity = this.activity;
            PollChoiceActivity.setOptionIndex(pollChoiceActivity, !PollChoiceActivity.isToggled(pollChoiceActivity) ? 1 : 2);
            PollChoiceActivity.getBinding(this.activity).secondIcon.setImageResource(PollChoiceActivity.isToggled(this.activity) ? R.mipmap.poll_multiple : R.mipmap.poll_single);
        } else if (this.action instanceof ControlMode || this.action instanceof ControlLimit) {
            // Shows groupFinish, hides layoutOption, then flips btnPoll's selected state. Two such
            // actions in a row therefore return the button to its earlier state.
            View view = PollChoiceActivity.getBinding(this.activity).groupFinish;
            Intrinsics.checkExpressionValueIsNotNull(view, "mBinding.groupFinish");
            view.setVisibility(0);
            RelativeLayout relativeLayout = PollChoiceActivity.getBinding(this.activity).layoutOption;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "mBinding.layoutOption");
            relativeLayout.setVisibility(8);
            ImageView imageView = PollChoiceActivity.getBinding(this.activity).btnPoll;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnPoll");
            ImageView imageView2 = PollChoiceActivity.getBinding(this.activity).btnPoll;
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "mBinding.btnPoll");
            imageView.setSelected(!imageView2.isSelected());
        } else if (this.action instanceof ControlResult || this.action instanceof ControlSetting) {
            // A result or setting action closes the choice screen.
            this.activity.finish();
        } else if (this.action instanceof ControlSync) {
            // Fills the two arguments of poll_submitted with the sync's sequence and timestamp,
            // then renders the result as HTML.
            String string = ResourceUtils.getStringWithArgs(R.string.poll_submitted, Integer.valueOf(((ControlSync) this.action).sequence), Integer.valueOf(((ControlSync) this.action).timestamp));
            TextView textView2 = PollChoiceActivity.getBinding(this.activity).tvSubmitted;
            Intrinsics.checkExpressionValueIsNotNull(textView2, "mBinding.tvSubmitted");
            textView2.setText(Html.fromHtml(string));
        }
    }

    PollChoiceUpdateRunnable(PollChoiceActivity pollChoiceActivity, Action action2) {
        this.activity = pollChoiceActivity;
        this.action = action2;
    }
}
