/*
 * Adapter selection listener that passes only the new selected count on to the fragment's button
 * update. The item and its selected flag are ignored.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.adapter.ImageAdapter;
import com.soldevan.mobileplatform.bean.SendFileInfo;

final class ImageItemListener implements ImageAdapter.OnSelectionChangeListener {

    private final UpLoadImgFragment fragment;

    @Override
    public final void onSelectionChanged(SendFileInfo item, boolean isSelected, int selectedCount) {
        UpLoadImgFragment.updateButtons(fragment, selectedCount);
    }

    ImageItemListener(UpLoadImgFragment fragment) {
        this.fragment = fragment;
    }
}
