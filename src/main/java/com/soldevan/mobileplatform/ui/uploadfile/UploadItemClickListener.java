/*
 * Upload-list adapter callback that passes the selected file string to the view model's
 * deleteFile. Selecting an entry therefore removes it.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.adapter.UploadFileAdapter;
import com.soldevan.mobileplatform.ui.uploadfile.viewmodel.UploadFileViewModel;

import kotlin.jvm.internal.Intrinsics;

final class UploadItemClickListener implements UploadFileAdapter.FileSelectListener {

    private final UploadListActivity activity;

    @Override
    public final void onFileSelected(String it) {
        UploadFileViewModel viewModel = activity.getViewModel();
        // A null string throws here, before deleteFile is called.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        viewModel.deleteFile(it);
    }

    UploadItemClickListener(UploadListActivity activity) {
        this.activity = activity;
    }
}
