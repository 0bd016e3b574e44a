package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;

import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import f.c.a.c_2;
import f.c.b.e_2;
import f.c.b.f_2;
import f.h_2;

/**
 * Routes both dialog buttons to the activity's own click handler, which tells them apart by view
 * id.
 */
final class StopShareDialogInitializer extends f_2 implements c_2 {

    StopShareDialogInitializer(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void bindDialog(Dialog dialog, RecyclerViewHolder viewHolder) {
        e_2.b(dialog, "<anonymous parameter 0>");
        e_2.b(viewHolder, "viewHolder");
        // Uses raw numeric ids instead of R constants. These values must match the resource ids in
        // the layout.
        viewHolder.getTextView(2131296508).setOnClickListener(this.activity);
        viewHolder.getTextView(2131296509).setOnClickListener(this.activity);
    }

    public Object invoke(Object dialog, Object viewHolder) {
        this.bindDialog((Dialog) dialog, (RecyclerViewHolder) viewHolder);
        return h_2.a;
    }

    final MainActivity activity;

}
