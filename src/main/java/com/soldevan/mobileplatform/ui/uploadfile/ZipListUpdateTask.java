/*
 * Runs on the UI thread after a zip file load. It reads the list ZipFileListener stored on the
 * fragment and shows either the empty-state tip or the recycler view. In the second case it hands
 * the list to the fragment's refresh method.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class ZipListUpdateTask implements Runnable {

    private final ZipFileListener holder;

    @Override
    public final void run() {
        // Null and empty lists take the same path: the list is hidden, the tip is shown and no
        // refresh is made.
        if (UploadZipFragment.getFileList(holder.fragment) == null || UploadZipFragment.getFileList(holder.fragment).isEmpty()) {
            ViewGroup recyclerView = UploadZipFragment.getBinding(holder.fragment).uploadZipRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadZipRecyclerView");
            recyclerView.setVisibility(View.GONE);
            TextView textView = UploadZipFragment.getBinding(holder.fragment).uploadNoZipTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoZipTip");
            textView.setVisibility(View.VISIBLE);
        } else {
            TextView textView = UploadZipFragment.getBinding(holder.fragment).uploadNoZipTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoZipTip");
            textView.setVisibility(View.GONE);

            ViewGroup recyclerView = UploadZipFragment.getBinding(holder.fragment).uploadZipRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadZipRecyclerView");
            recyclerView.setVisibility(View.VISIBLE);
            UploadZipFragment fragment = holder.fragment;
            // Passes the same stored list object to the refresh; no copy is made.
            UploadZipFragment.refreshFileList(fragment, UploadZipFragment.getFileList(fragment));
        }

    }

    ZipListUpdateTask(ZipFileListener listener) {
        holder = listener;
    }
}
