package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;

import f.c.a.b_2;
import f.c.b.f_2;
import f.h_2;

/**
 * Permission callback that opens UploadFileActivity when the permission is granted, and shows a
 * toast otherwise.
 */
final class UploadFileCallback extends f_2 implements b_2 {

    UploadFileCallback(FirstFragmentItemClickListener listener) {
        super(1);
        this.listener = listener;
    }

    public final void openUploadFile(boolean it) {
        if (it) {
            Intent uploadFileIntent = new Intent(this.listener.fragment.getContext(), UploadFileActivity.class);
            this.listener.fragment.startActivity(uploadFileIntent);
        } else {
            Toast.makeText(this.listener.fragment.getContext(), R.string.ask_permission, 0).show();
        }

    }

    /**
     * The argument must be a Boolean, because the cast to boolean throws on null or on any other
     * type.
     */
    public Object invoke(Object granted) {
        this.openUploadFile((boolean) granted);
        return h_2.a;
    }

    final FirstFragmentItemClickListener listener;

}
