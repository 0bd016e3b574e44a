/*
 * Click handler that opens the picture preview on the fragment's current selection, starting at
 * index 0.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;

import java.util.ArrayList;

final class AddImageClickListener implements View.OnClickListener {

    private final UpLoadImgFragment fragment;

    @Override
    public final void onClick(View it) {
        // Copies the selection into a new list, so later selection changes in the adapter do not
        // alter the list given to the preview.
        ArrayList selectedItems = new ArrayList<>(fragment.getAdapter().getSelectedItems());
        UpLoadImgFragment.previewPictures(fragment, selectedItems, 0);
    }

    AddImageClickListener(UpLoadImgFragment fragment) {
        this.fragment = fragment;
    }
}
