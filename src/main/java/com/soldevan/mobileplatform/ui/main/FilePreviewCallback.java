package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ppt.PptActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Opens the PPT show control, the file the page label counts, once permission is granted, and
 * shows a short toast otherwise.
 */
final class FilePreviewCallback extends Lambda implements Function1 {

    FilePreviewCallback(MainActivity activity) {
        // Arity 1 for the Kotlin Lambda base: the one argument is the permission result.
        super(1);
        this.activity = activity;
    }

    /**
     * True opens PptActivity; false only shows the ask_permission toast and starts nothing.
     */
    public final void openFilePreview(boolean it) {
        if (it) {
            Intent pptIntent = new Intent(this.activity, PptActivity.class);
            this.activity.startActivity(pptIntent);
        } else {
            Toast.makeText(this.activity, R.string.ask_permission, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The Object is cast to Boolean and unboxed, so a null argument throws here. Always returns
     * Unit.
     */
    public Object invoke(Object granted) {
        this.openFilePreview((boolean) granted);
        return Unit.INSTANCE;
    }

    final MainActivity activity;

}
