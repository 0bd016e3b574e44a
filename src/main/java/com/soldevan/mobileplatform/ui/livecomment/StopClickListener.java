/*
 * Handles clicks on btnStop, using its selected state as a two-way switch and then flipping that
 * state.
 */
package com.soldevan.mobileplatform.ui.livecomment;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class StopClickListener implements View.OnClickListener {

    final LiveCommentActivity activity;

    @Override
    public final void onClick(View v) {

        ImageView stopButton = LiveCommentActivity.getBinding(this.activity).btnStop;
        Intrinsics.checkExpressionValueIsNotNull(stopButton, "mBinding.btnStop");
        boolean selected = stopButton.isSelected();
        // Selected calls sendComment and unselected calls clearComments; e.g. a first click on an
        // unselected button clears comments and leaves it selected, so the next click sends.
        if (selected) {
            this.activity.getViewModel().sendComment();
        } else {
            this.activity.getViewModel().clearComments();
        }

        stopButton = LiveCommentActivity.getBinding(this.activity).btnStop;
        Intrinsics.checkExpressionValueIsNotNull(stopButton, "mBinding.btnStop");
        stopButton.setSelected(!selected);
    }

    StopClickListener(LiveCommentActivity activity) {
        this.activity = activity;
    }

}
