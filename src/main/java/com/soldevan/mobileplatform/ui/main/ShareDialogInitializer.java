package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import f.c.a.c_2;
import f.c.b.e_2;
import f.c.b.f_2;
import f.h_2;

/**
 * Same as StopShareDialogInitializer, but it looks the buttons up through named R ids.
 */
final class ShareDialogInitializer extends f_2 implements c_2 {

    ShareDialogInitializer(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void bindDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        e_2.b(dialog, "<anonymous parameter 0>");
        e_2.b(viewHolder, "viewHolder");
        // Both buttons go to the activity, so its onClick must tell them apart by id.
        viewHolder.getTextView(R.id.cancelStopShare).setOnClickListener(this.activity);
        viewHolder.getTextView(R.id.sureStopShare).setOnClickListener(this.activity);
    }

    public Object invoke(Object dialog, Object viewHolder) {
        this.bindDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return h_2.a;
    }

    final MainActivity activity;

}
