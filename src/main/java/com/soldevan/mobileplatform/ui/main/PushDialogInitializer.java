/*
 * Two-argument Kotlin function that wires the buttons of FirstFragment's stop-sharing dialog.
 * invoke casts its arguments and calls bindPushDialog. That method gives the cancel view a
 * DismissDialogClickListener and the confirm view a StopPushClickListener. Both listeners keep a
 * reference to this object and reach the fragment through its fragment field.
 */
package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PushDialogInitializer extends Lambda implements Function2 {

    PushDialogInitializer(FirstFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final void bindPushDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        // A null dialog or view holder makes these checks throw before any listener is set.
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getView(R.id.share_stop_cancel_tv).setOnClickListener(new DismissDialogClickListener(this));
        viewHolder.getView(R.id.share_stop_confirm_tv).setOnClickListener(new StopPushClickListener(this));
    }

    public Object invoke(Object dialog, Object viewHolder) {
        this.bindPushDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    final FirstFragment fragment;

}
