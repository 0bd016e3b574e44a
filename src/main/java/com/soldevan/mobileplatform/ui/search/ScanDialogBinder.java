/*
 * Binds the manual connect dialog. Its cancel and connect views send clicks to the search
 * activity, and its hostname input field is passed to the activity through setHostInput, together
 * wiring the dialog's actions and its entered host to one screen.
 */
package com.soldevan.mobileplatform.ui.search;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScanDialogBinder extends Lambda implements Function2 {
    final SearchActivity activity;

    public final void bindView(Dialog dialog, RecyclerViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        viewHolder.getView(R.id.pw_connect_cancel_tv).setOnClickListener(this.activity);
        viewHolder.getView(R.id.pw_connect_tv).setOnClickListener(this.activity);
        // Each bind passes the newest holder's EditText, replacing whatever was passed by an
        // earlier bind.
        SearchActivity.setHostInput(this.activity, viewHolder.getEditText(R.id.hostname_input));
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        // Casts the generic arguments, delegates to bindView and returns Unit.
        bindView((Dialog) obj, (RecyclerViewHolder) obj1);
        return Unit.INSTANCE;
    }

    ScanDialogBinder(SearchActivity searchActivity) {
        super(2);
        this.activity = searchActivity;
    }
}
