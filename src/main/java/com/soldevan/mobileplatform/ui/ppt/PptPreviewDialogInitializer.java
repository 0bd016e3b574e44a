/*
 * Two-argument Kotlin lambda that DialogFactory calls while building the open-failed dialog.
 * invoke casts its arguments to the dialog and its view holder, then attaches the activity as the
 * click listener of the cancel and back views, so PptPreviewActivity.onClick turns them into
 * closing the screen or retrying.
 */
package com.soldevan.mobileplatform.ui.ppt;

import android.app.Dialog;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PptPreviewDialogInitializer extends Lambda implements Function2 {
    final PptPreviewActivity activity;

    public final void bindDialogViews(Dialog dialog, RecyclerViewHolder recyclerViewHolder) {
        recyclerViewHolder.getTextView(R.id.img_cancel).setOnClickListener(activity);
        recyclerViewHolder.getTextView(R.id.func_img_btn_back).setOnClickListener(activity);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        bindDialogViews((Dialog) obj, (RecyclerViewHolder) obj2);
        return Unit.INSTANCE;
    }

    PptPreviewDialogInitializer(PptPreviewActivity pptPreviewActivity) {
        // The arity 2 matches the two arguments that invoke casts.
        super(2);
        this.activity = pptPreviewActivity;
    }
}
