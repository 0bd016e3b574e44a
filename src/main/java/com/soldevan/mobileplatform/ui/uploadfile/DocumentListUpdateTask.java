/*
 * Runs on the UI thread after a document load. It reads the list that DocumentListListener stored
 * on the fragment and shows either the empty-state tip or the recycler view. In the second case it
 * hands the list to the fragment's update method. It reaches the fragment through the listener's
 * field, so it depends on that listener instance.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class DocumentListUpdateTask implements Runnable {

    private final DocumentListListener holder;

    @Override
    public final void run() {
        // Null and empty are treated the same: both hide the list and show the tip, and the
        // adapter is not updated.
        if (UploadDocumentFragment.getFiles(holder.fragment) == null || UploadDocumentFragment.getFiles(holder.fragment).isEmpty()) {
            ViewGroup recyclerView = UploadDocumentFragment.getBinding(holder.fragment).uploadDocumentRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadDocumentRecyclerView");
            recyclerView.setVisibility(View.GONE);
            TextView textView = UploadDocumentFragment.getBinding(holder.fragment).uploadNoDocumentTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoDocumentTip");
            textView.setVisibility(View.VISIBLE);
        } else {
            // In the non-empty case the tip is hidden and the list shown before the data update,
            // so the list is visible when its contents change.
            TextView textView = UploadDocumentFragment.getBinding(holder.fragment).uploadNoDocumentTip;
            Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.uploadNoDocumentTip");
            textView.setVisibility(View.GONE);
            ViewGroup recyclerView = UploadDocumentFragment.getBinding(holder.fragment).uploadDocumentRecyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.uploadDocumentRecyclerView");
            recyclerView.setVisibility(View.VISIBLE);
            UploadDocumentFragment fragment = holder.fragment;
            // Hands over the same list object the listener just stored; no copy is made here.
            UploadDocumentFragment.updateFiles(fragment, UploadDocumentFragment.getFiles(fragment));
        }

    }

    DocumentListUpdateTask(DocumentListListener listener) {
        holder = listener;
    }
}
