/*
 * Handles the storage-permission answer for SecondFragment's item at position 6. If granted, it
 * drops the view model's connection and stores an UploadFileActivity intent on the fragment, with
 * the boolean extra "issendtostudent" set to true. If denied, it shows a short permission toast.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SendToStudentUploadCallback extends Lambda implements Function1 {

    SendToStudentUploadCallback(SecondFragmentItemClickListener listener) {
        super(1);
        this.listener = listener;
    }

    public final void sendToStudentResult(boolean it) {
        if (it) {
            this.listener.fragment.getViewModel().disconnectNetty();
            this.listener.fragment.setIntent(new Intent(this.listener.fragment.getContext(), UploadFileActivity.class));
            // putExtras copies the bundle's entries onto the stored intent, so the intent later
            // returned by getIntent carries the flag.
            Bundle bundle = new Bundle();
            bundle.putBoolean("issendtostudent", true);
            Intent intent = this.listener.fragment.getIntent();
            if (intent != null) {
                intent.putExtras(bundle);
            }
        } else {
            Toast.makeText(this.listener.fragment.getContext(), R.string.ask_permission, 0).show();
        }

    }

    public Object invoke(Object granted) {
        this.sendToStudentResult((boolean) granted);
        return Unit.INSTANCE;
    }

    final SecondFragmentItemClickListener listener;

}
