/*
 * Applies one incoming action to LiveCommentActivity and is posted to the UI thread by that
 * activity's onAction. A SplitStringResponse becomes a Comment built from its head and tail; the
 * comment is appended to the activity's list, and the adapter is pointed at the new last row and
 * refreshed. A RawChunkRequest or RawFrameRequest flips the selected state of btnStop, a
 * RawBlockRequest finishes the activity, and any other action is ignored.
 */
package com.soldevan.mobileplatform.ui.livecomment;

import android.widget.ImageView;

import com.soldevan.mobileplatform.bean.Comment;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.response.SplitStringResponse;
import com.soldevan.mobileplatform.Packet.response.payload.RawBlockRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawChunkRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawFrameRequest;

import kotlin.jvm.internal.Intrinsics;

final class ActionRunnable implements Runnable {

    final LiveCommentActivity activity;
    final Action action;

    @Override
    public final void run() {
        Action current = this.action;
        if (current instanceof SplitStringResponse) {
            Comment comment = new Comment(((SplitStringResponse)current).head,
                    ((SplitStringResponse)current).tail);
            LiveCommentActivity.getComments(this.activity).add(comment);
            // Selects the newest row: with four comments after the add, size 4 gives position 3.
            this.activity.getAdapter().setSelectedPosition(LiveCommentActivity.getComments(this.activity).size() - 1);
            this.activity.getAdapter().notifyDataSetChanged();

        } else {
            if (!(current instanceof RawChunkRequest) && !(current instanceof RawFrameRequest)) {
                if (current instanceof RawBlockRequest) {
                    this.activity.finish();
                }
            } else {
                ImageView stopButton = LiveCommentActivity.getBinding(this.activity).btnStop;
                Intrinsics.checkExpressionValueIsNotNull(stopButton, "mBinding.btnStop");
                // Both reads return the same btnStop view, so the result is a toggle: selected
                // becomes unselected and the reverse.
                ImageView currentButton = LiveCommentActivity.getBinding(this.activity).btnStop;
                Intrinsics.checkExpressionValueIsNotNull(currentButton, "mBinding.btnStop");
                stopButton.setSelected(!currentButton.isSelected());
            }
        }

    }

    ActionRunnable(LiveCommentActivity activity, Action action) {
        this.activity = activity;
        this.action = action;
    }

}
