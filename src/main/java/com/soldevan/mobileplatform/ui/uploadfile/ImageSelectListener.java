/*
 * Item click listener that previews pictures starting at the clicked image.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.adapter.ImageAdapter;
import com.soldevan.mobileplatform.bean.SendFileInfo;

final class ImageSelectListener implements ImageAdapter.OnItemClickListener {

    private final UpLoadImgFragment fragment;

    @Override
    public final void onItemClick(SendFileInfo item, int position) {
        UpLoadImgFragment fragment = this.fragment;
        // Passes all adapter items with the clicked position as the start index.
        // AddImageClickListener instead passes only the selected items from index 0.
        UpLoadImgFragment.previewPictures(fragment, fragment.getAdapter().getItems(), position);
    }

    ImageSelectListener(UpLoadImgFragment fragment) {
        this.fragment = fragment;
    }
}
