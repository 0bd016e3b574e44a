/*
 * Runs on the UI thread after a video load. It reads the list VideoFileListener stored on the
 * fragment and shows either the empty-state tip or the recycler view. In the second case it hands
 * the list to the fragment's refresh method. It reaches the fragment through the listener's field.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class VideoListUpdateTask implements Runnable {

    private final VideoFileListener holder;

    @Override
    public final void run() {
        // Null and empty lists are handled alike: the list is hidden, the tip is shown and no
        // refresh happens.
        if (UploadVideoFragment.getFileList(holder.fragment) == null || UploadVideoFragment.getFileList(holder.fragment).isEmpty()) {
            ViewGroup recyclerView = UploadVideoFragment.getBinding(holder.fragment).uploadVideoRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadVideoRecyclerView");
            recyclerView.setVisibility(View.GONE);
            TextView textView = UploadVideoFragment.getBinding(holder.fragment).uploadNoVideoTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoVideoTip");
            textView.setVisibility(View.VISIBLE);
        } else {
            // In the non-empty case the tip is hidden and the list shown before the data refresh.
            TextView textView = UploadVideoFragment.getBinding(holder.fragment).uploadNoVideoTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoVideoTip");
            textView.setVisibility(View.GONE);
            ViewGroup recyclerView = UploadVideoFragment.getBinding(holder.fragment).uploadVideoRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadVideoRecyclerView");
            recyclerView.setVisibility(View.VISIBLE);
            UploadVideoFragment uploadVideoFragment = holder.fragment;
            // Passes the same stored list object to the refresh; no copy is made.
            UploadVideoFragment.refreshFileList(uploadVideoFragment, UploadVideoFragment.getFileList(uploadVideoFragment));
        }

    }

    VideoListUpdateTask(VideoFileListener listener) {
        holder = listener;
    }
}
