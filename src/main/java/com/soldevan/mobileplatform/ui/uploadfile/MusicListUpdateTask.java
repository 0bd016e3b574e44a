/*
 * Runs on the UI thread to show the music list or the empty-state tip. The choice depends on the
 * music files stored on the fragment that the listener points to. When the list has entries, the
 * tip is hidden, the recycler view is shown and the list is handed to the fragment's
 * updateMusicList. When it is empty, the recycler view is hidden and the tip is shown.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class MusicListUpdateTask implements Runnable {

    private final MusicListListener holder;

    @Override
    public final void run() {
        // The stored music list must be non-null when this runs. Only emptiness decides which
        // branch runs, so an empty list never reaches updateMusicList.
        if (!UploadMusicFragment.getMusicFiles(holder.fragment).isEmpty()) {
            TextView textView = UploadMusicFragment.getBinding(holder.fragment).uploadNoMusicTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoMusicTip");
            textView.setVisibility(View.GONE);
            ViewGroup recyclerView = UploadMusicFragment.getBinding(holder.fragment).uploadMusicRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadMusicRecyclerView");
            recyclerView.setVisibility(View.VISIBLE);
            UploadMusicFragment fragment = holder.fragment;
            // Passes the same stored list object to the update; no copy is made.
            UploadMusicFragment.updateMusicList(fragment, UploadMusicFragment.getMusicFiles(fragment));
        } else {
            ViewGroup recyclerView = UploadMusicFragment.getBinding(holder.fragment).uploadMusicRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadMusicRecyclerView");
            recyclerView.setVisibility(View.GONE);
            TextView textView = UploadMusicFragment.getBinding(holder.fragment).uploadNoMusicTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoMusicTip");
            textView.setVisibility(View.VISIBLE);
        }

    }

    MusicListUpdateTask(MusicListListener listener) {
        holder = listener;
    }
}
