/*
 * Binds a two-action dialog: the close image and the cancel view both get the search activity as
 * click listener when the layout is bound through Function2. The dialog parameter is ignored and
 * Unit is returned.
 */
package com.soldevan.mobileplatform.ui.search;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TwoButtonDialogBinder extends Lambda implements Function2 {
    final SearchActivity activity;

    public final void bindView(Dialog dialog, RecyclerViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getView(R.id.server_download_tip_close_img).setOnClickListener(this.activity);
        viewHolder.getView(R.id.cancel_tv).setOnClickListener(this.activity);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        // Unchecked casts; wrong argument types throw ClassCastException.
        bindView((Dialog) obj, (RecyclerViewHolder) obj1);
        return Unit.INSTANCE;
    }

    TwoButtonDialogBinder(SearchActivity searchActivity) {
        super(2);
        this.activity = searchActivity;
    }
}
