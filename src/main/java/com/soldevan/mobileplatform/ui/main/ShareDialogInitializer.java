/*
 * Two-argument Kotlin function that wires MainActivity's stop-sharing dialog. invoke casts the
 * dialog and view holder and calls bindDialog, which makes the activity itself the click listener
 * of both the cancel and confirm views.
 */
package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ShareDialogInitializer extends Lambda implements Function2 {

    ShareDialogInitializer(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void bindDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Both views report to the same activity listener, so the View passed to its onClick is
        // the only thing that separates cancel from confirm.
        viewHolder.getTextView(R.id.share_stop_cancel_tv).setOnClickListener(this.activity);
        viewHolder.getTextView(R.id.share_stop_confirm_tv).setOnClickListener(this.activity);
    }

    public Object invoke(Object dialog, Object viewHolder) {
        this.bindDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    final MainActivity activity;

}
