package com.soldevan.mobileplatform.ui.uploadfile;

import android.app.Activity;

import com.soldevan.mobileplatform.bean.ImageItem;
import com.soldevan.mobileplatform.file.ImageFileSelector;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class ImageListListener implements ImageFileSelector.ImageListCallback {

    final UpLoadImgFragment fragment;

    @Override
    public final void onFilesLoaded(ArrayList<ImageItem> fileList) {
        UpLoadImgFragment.setSelectedFiles(fragment, fileList);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        activity.runOnUiThread(new ImageListUpdateTask(this));
    }

    ImageListListener(UpLoadImgFragment fragment) {
        this.fragment = fragment;
    }
}
