/*
 * Two-argument Kotlin function for a MainActivity dialog with disconnect cancel and confirm views;
 * invoke casts its arguments and calls bindDialog, which sets the activity as the click listener
 * of both views.
 */
package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StopShareDialogInitializer extends Lambda implements Function2 {

    StopShareDialogInitializer(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void bindDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        // Null arguments make these checks throw before either listener is set, which leaves both
        // buttons without handlers.
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getTextView(R.id.dialog_disconnect_cancel_tv).setOnClickListener(this.activity);
        viewHolder.getTextView(R.id.dialog_disconnect_confirm_tv).setOnClickListener(this.activity);
    }

    public Object invoke(Object dialog, Object viewHolder) {
        this.bindDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    final MainActivity activity;

}
