package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import f.c.a.c_2;
import f.c.b.e_2;
import f.c.b.f_2;
import f.h_2;

/**
 * Binds the cancel and confirm buttons of the stop-share layout. The dialog argument itself is not
 * used.
 */
final class PushDialogInitializer extends f_2 implements c_2 {

    PushDialogInitializer(FirstFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final void bindPushDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        e_2.b(dialog, "<anonymous parameter 0>");
        e_2.b(viewHolder, "viewHolder");
        // Both listeners keep a reference back to this object so they can reach the fragment's
        // dialog.
        viewHolder.getView(R.id.cancelStopShare).setOnClickListener(new DismissDialogClickListener(this));
        viewHolder.getView(R.id.sureStopShare).setOnClickListener(new StopPushClickListener(this));
    }

    public Object invoke(Object dialog, Object viewHolder) {
        this.bindPushDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return h_2.a;
    }

    final FirstFragment fragment;

}
