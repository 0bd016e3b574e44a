/*
 * Wires the device dialog's two title views, show_dialog_title_tv and show_title_tv, to the search
 * activity as their click listener. This happens when the dialog's layout is bound through
 * Function2; the dialog argument is ignored and the call returns Unit.
 */
package com.soldevan.mobileplatform.ui.search;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeviceDialogBinder extends Lambda implements Function2 {
    final SearchActivity activity;

    public final void bindView(Dialog dialog, RecyclerViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getView(R.id.show_dialog_title_tv).setOnClickListener(this.activity);
        viewHolder.getView(R.id.show_title_tv).setOnClickListener(this.activity);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        // Unchecked casts: anything but a Dialog and a RecyclerViewHolder gives a
        // ClassCastException.
        bindView((Dialog) obj, (RecyclerViewHolder) obj1);
        return Unit.INSTANCE;
    }

    DeviceDialogBinder(SearchActivity searchActivity) {
        super(2);
        this.activity = searchActivity;
    }
}
