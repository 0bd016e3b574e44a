/*
 * Runs on the UI thread after image groups load. It makes the first group the fragment's current
 * item. If picture paths are pending, it reselects them in the adapter once and then clears them.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.FileGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class ImageListUpdateTask implements Runnable {

    private final ImageListListener holder;

    @Override
    public final void run() {
        // A null list means nothing was loaded; an empty list also leaves the current item and any
        // pending paths untouched.
        if (UpLoadImgFragment.getSelectedFiles(holder.fragment) == null) {
            return;
        }
        if (!UpLoadImgFragment.getSelectedFiles(holder.fragment).isEmpty()) {
            UpLoadImgFragment fragment = holder.fragment;
            ArrayList<FileGroup> selectedFiles = UpLoadImgFragment.getSelectedFiles(fragment);
            if (selectedFiles == null) {
                Intrinsics.throwNpe();
            }
            // Example: with groups [A, B] loaded, A becomes current, whatever was current before.
            UpLoadImgFragment.setCurrentItem(fragment, selectedFiles.get(0));
            if (UpLoadImgFragment.getPicPaths(holder.fragment) != null) {
                holder.fragment.getAdapter().selectByPaths(UpLoadImgFragment.getPicPaths(holder.fragment));
                // Clearing the paths makes the reselection one-shot, so a later reload does not
                // reapply an old selection.
                UpLoadImgFragment.setPicPaths(holder.fragment, null);
            }
        }
    }

    ImageListUpdateTask(ImageListListener listener) {
        holder = listener;
    }
}
