package com.soldevan.mobileplatform.ui.poll;

import android.app.Dialog;

import f.c.a.c_2;
import f.c.b.e_2;
import f.c.b.f_2;

/**
 * Two-argument dialog callback; a positive result dismisses the class and closes the screen.
 */
final class DismissClassDialogListener extends f_2 implements c_2 {
    final DismissClassActivity activity;

    public final void onDialogResult(Dialog dialog, boolean z) {
        e_2.b(dialog, "dialog");
        if (z) {
            this.activity.getViewModel().dismissClass();
            this.activity.finish();
        }
        // The dialog is closed on both the positive and the negative result.
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onDialogResult((Dialog) obj, ((Boolean) obj2).booleanValue());
        return f.h_2.a;
    }

    DismissClassDialogListener(DismissClassActivity dismissClassActivity) {
        super(2);
        this.activity = dismissClassActivity;
    }
}
