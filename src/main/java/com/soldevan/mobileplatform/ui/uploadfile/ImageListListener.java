/*
 * Receives the loaded image groups, stores them on the fragment, and posts an ImageListUpdateTask
 * to the UI thread. The task reads the stored list back through this listener's fragment field.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.app.Activity;

import com.soldevan.mobileplatform.bean.FileGroup;
import com.soldevan.mobileplatform.media.ImageFiles;

import java.util.ArrayList;

final class ImageListListener implements ImageFiles.ImageListCallback {

    /**
     * Package-private so ImageListUpdateTask can reach the fragment through this listener.
     */
    final UpLoadImgFragment fragment;

    @Override
    public final void onImageGroupsLoaded(ArrayList<FileGroup> fileList) {
        // Stored before the activity check, so the list is kept even when the UI update is
        // skipped.
        UpLoadImgFragment.setSelectedFiles(fragment, fileList);
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the UI update is skipped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ImageListUpdateTask(this));
    }

    ImageListListener(UpLoadImgFragment fragment) {
        this.fragment = fragment;
    }
}
