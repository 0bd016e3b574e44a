/*
 * Two-argument Kotlin function that sets up a dialog layout by making PcScreenShareActivity the
 * click listener of the close text view, so that click reaches the activity. invoke casts its
 * untyped arguments to Dialog and RecyclerViewHolder and returns Unit, so a wrong argument type
 * fails with ClassCastException.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PcScreenShareDialogInit extends Lambda implements Function2 {
    final PcScreenShareActivity activity;

    public final void bindDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getTextView(R.id.vnc_connect_close_tv).setOnClickListener(this.activity);
    }

    @Override
    public Object invoke(Object dialog, Object viewHolder) {
        bindDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    PcScreenShareDialogInit(PcScreenShareActivity activity) {
        // 2 is the function's arity, matching the two parameters of invoke.
        super(2);
        this.activity = activity;
    }
}
