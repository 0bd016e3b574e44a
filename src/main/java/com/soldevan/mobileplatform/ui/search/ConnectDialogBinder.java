/*
 * Binds the connect dialog's layout when invoked as a two-argument function with the dialog and
 * its view holder. It makes the search activity the click listener for the up-computer,
 * net-speed-detection and reconnect views, so clicks on all three reach that activity's click
 * handler.
 */
package com.soldevan.mobileplatform.ui.search;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectDialogBinder extends Lambda implements Function2 {
    final SearchActivity activity;

    public final void bindView(Dialog dialog, RecyclerViewHolder viewHolder) {
        // The dialog itself is unused, but a null one still throws; only the holder's views are
        // wired.
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getView(R.id.up_computer_tv).setOnClickListener(this.activity);
        viewHolder.getView(R.id.net_speed_detection_tv).setOnClickListener(this.activity);
        viewHolder.getView(R.id.reconnect_tv).setOnClickListener(this.activity);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        // Casts both arguments and returns Unit, as Function2 requires; other argument types throw
        // ClassCastException.
        bindView((Dialog) obj, (RecyclerViewHolder) obj1);
        return Unit.INSTANCE;
    }

    ConnectDialogBinder(SearchActivity searchActivity) {
        super(2);
        this.activity = searchActivity;
    }
}
