/*
 * Binds a single-button dialog: when its layout is bound, the confirm view gets the search
 * activity as click listener, so a confirm press reaches that activity's click handler.
 */
package com.soldevan.mobileplatform.ui.search;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OneButtonDialogBinder extends Lambda implements Function2 {
    final SearchActivity activity;

    public final void bindView(Dialog dialog, RecyclerViewHolder viewHolder) {
        // The dialog parameter goes unused but must still be non-null.
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getView(R.id.confirm_tv).setOnClickListener(this.activity);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        // Adapts the untyped Function2 call to bindView and returns Unit.
        bindView((Dialog) obj, (RecyclerViewHolder) obj1);
        return Unit.INSTANCE;
    }

    OneButtonDialogBinder(SearchActivity searchActivity) {
        super(2);
        this.activity = searchActivity;
    }
}
