package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import io.reactivex.functions.Consumer;

/**
 * 视频上传rx过滤器
 */
final class VideoUploadFilter implements Consumer<SendFileInfo> {

    private final UploadVideoFragment fragment;

    @Override
    public final void accept(SendFileInfo it) {
        // Only items whose file type code is 6 reach the video adapter; all other types are
        // ignored.
        if (it.fileType == 6) {
            fragment.getAdapter().updateItem(it);
        }

    }

    VideoUploadFilter(UploadVideoFragment fragment) {
        this.fragment = fragment;
    }
}
