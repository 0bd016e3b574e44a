/*
 * Rx consumer that applies upload updates to the document adapter only when the file's type code
 * is 8. Items with any other fileType are dropped without effect.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import io.reactivex.functions.Consumer;

final class DocumentUploadFilter implements Consumer<SendFileInfo> {

    private final UploadDocumentFragment fragment;

    @Override
    public final void accept(SendFileInfo it) {
        if (it.fileType == 8) {
            fragment.getAdapter().updateFile(it);
        }
    }

    DocumentUploadFilter(UploadDocumentFragment fragment) {
        this.fragment = fragment;
    }
}
