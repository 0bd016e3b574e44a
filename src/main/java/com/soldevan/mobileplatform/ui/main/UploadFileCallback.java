/*
 * Handles the storage-permission answer for FirstFragment's item at position 1. invoke unboxes the
 * flag and calls openUploadFile. If granted, that method starts UploadFileActivity from the
 * fragment reached through the listener; if denied, it shows a short permission toast.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UploadFileCallback extends Lambda implements Function1 {

    UploadFileCallback(FirstFragmentItemClickListener listener) {
        super(1);
        this.listener = listener;
    }

    public final void openUploadFile(boolean it) {
        if (it) {
            Intent uploadFileIntent = new Intent(this.listener.fragment.getContext(), UploadFileActivity.class);
            this.listener.fragment.startActivity(uploadFileIntent);
        } else {
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.listener.fragment.getContext(), R.string.ask_permission, 0).show();
        }

    }

    public Object invoke(Object granted) {
        this.openUploadFile((boolean) granted);
        return Unit.INSTANCE;
    }

    final FirstFragmentItemClickListener listener;

}
