/*
 * Receives the granted flag of a permission request made for MainActivity. invoke unboxes it and
 * calls openPptPreview, which starts PptPreviewActivity from the activity when the permission was
 * granted and shows a short toast asking for it otherwise.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ppt.PptPreviewActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PptPreviewCallback extends Lambda implements Function1 {

    PptPreviewCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void openPptPreview(boolean it) {
        if (it) {
            Intent pptPreviewIntent = new Intent(this.activity, PptPreviewActivity.class);
            this.activity.startActivity(pptPreviewIntent);
        } else {
            Toast.makeText(this.activity, R.string.ask_permission, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Casting to boolean unboxes a Boolean, so a null or non-Boolean argument throws here.
     */
    public Object invoke(Object granted) {
        this.openPptPreview((boolean) granted);
        return Unit.INSTANCE;
    }

    final MainActivity activity;

}
