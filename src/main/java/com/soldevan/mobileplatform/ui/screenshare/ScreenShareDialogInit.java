/*
 * Two-argument Kotlin function that sets up the stop-share dialog. It registers
 * ScreenShareActivity as the click listener of the cancel and confirm text views, so both are
 * handled in that activity's onClick. invoke casts its untyped arguments to Dialog and
 * RecyclerViewHolder and returns Unit.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScreenShareDialogInit extends Lambda implements Function2 {
    final ScreenShareActivity activity;

    public final void bindDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getTextView(R.id.share_stop_cancel_tv).setOnClickListener(this.activity);
        viewHolder.getTextView(R.id.share_stop_confirm_tv).setOnClickListener(this.activity);
    }

    @Override
    public Object invoke(Object dialog, Object viewHolder) {
        bindDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    ScreenShareDialogInit(ScreenShareActivity activity) {
        // 2 is the function's arity, matching the two parameters of invoke.
        super(2);
        this.activity = activity;
    }
}
