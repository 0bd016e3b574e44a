/*
 * Rx consumer that applies upload updates to the zip adapter only when the file's type code is 9.
 * Items of any other type are dropped without effect.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import io.reactivex.functions.Consumer;

final class ZipUploadFilter implements Consumer<SendFileInfo> {

    private final UploadZipFragment fragment;

    @Override
    public final void accept(SendFileInfo it) {
        if (it.fileType == 9) {
            fragment.getAdapter().updateItem(it);
        }
    }

    ZipUploadFilter(UploadZipFragment fragment) {
        this.fragment = fragment;
    }
}
