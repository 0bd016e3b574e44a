/*
 * Handles taps on btnPoll of PollStopActivity, using the button's selected state as a two-step
 * switch. When the button is not selected, a tap runs the activity's submitAnswer. When it is
 * selected, the tap closes the poll through the view model and finishes the screen.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class PollStopClickListener implements View.OnClickListener {
    final PollStopActivity activity;

    @Override
    public final void onClick(View view) {
        ImageView imageView = PollStopActivity.bindingOf(this.activity).btnPoll;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnPoll");
        // The state is read once before acting, so both the branch and the final flip use the
        // value from before this tap.
        boolean isSelected = imageView.isSelected();
        if (isSelected) {
            this.activity.getViewModel().closePoll();
            this.activity.finish();
        } else {
            PollStopActivity.submitAnswerFrom(this.activity);
        }
        ImageView imageView2 = PollStopActivity.bindingOf(this.activity).btnPoll;
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "mBinding.btnPoll");
        // Flipping last makes the next tap take the other branch. For example, a first tap on an
        // unselected button submits and selects it, and a second tap closes the poll.
        imageView2.setSelected(!isSelected);
    }

    PollStopClickListener(PollStopActivity pollStopActivity) {
        this.activity = pollStopActivity;
    }
}
