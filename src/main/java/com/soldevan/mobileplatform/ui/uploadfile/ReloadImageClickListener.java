/*
 * Click handler that opens the picture-operate screen through the fragment; the clicked view is
 * unused.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;

final class ReloadImageClickListener implements View.OnClickListener {

    private final UpLoadImgFragment fragment;

    @Override
    public final void onClick(View it) {
        fragment.openUploadPicOperate();
    }

    ReloadImageClickListener(UpLoadImgFragment fragment) {
        this.fragment = fragment;
    }
}
