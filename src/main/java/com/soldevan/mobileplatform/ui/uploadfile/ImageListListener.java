package com.soldevan.mobileplatform.ui.uploadfile;

import android.app.Activity;

import com.soldevan.mobileplatform.bean.FileGroup;
import com.soldevan.mobileplatform.media.ImageFiles;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class ImageListListener implements ImageFiles.ImageListCallback {

    final UpLoadImgFragment fragment;

    @Override
    public final void onImageGroupsLoaded(ArrayList<FileGroup> fileList) {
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
