/*
 * Receives the loaded video list, stores it on the fragment, and posts a VideoListUpdateTask to
 * the UI thread. The task reads the stored list back through this listener's fragment field.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.app.Activity;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.media.VideoFileSelector;

import java.util.List;

/**
 * 视频文件加载监听
 */
final class VideoFileListener implements VideoFileSelector.VideoFileListCallback {

    /**
     * Package-private so VideoListUpdateTask can reach the fragment through this listener.
     */
    final UploadVideoFragment fragment;

    @Override
    public final void onVideosLoaded(List<SendFileInfo> fileList) {
        // Stored before the activity check, so the list is kept even when the UI update is
        // skipped.
        UploadVideoFragment.setFileList(fragment, fileList);
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the UI update is skipped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new VideoListUpdateTask(this));
    }

    VideoFileListener(UploadVideoFragment fragment) {
        this.fragment = fragment;
    }
}
