/*
 * Acts as a two-argument Kotlin function that receives a dialog and a confirm flag. On confirm it
 * asks the view model to dismiss the class and closes the activity, and in either case it
 * dismisses the dialog.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.app.Dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissClassDialogListener extends Lambda implements Function2 {
    final DismissClassActivity activity;

    public final void onDialogResult(Dialog dialog, boolean z) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        if (z) {
            this.activity.getMViewModel().dismissClass();
            this.activity.finish();
        }
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the two arguments and returns Unit, as the Function2 contract requires.
        onDialogResult((Dialog) obj, ((Boolean) obj2).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    DismissClassDialogListener(DismissClassActivity dismissClassActivity) {
        super(2);
        this.activity = dismissClassActivity;
    }
}
