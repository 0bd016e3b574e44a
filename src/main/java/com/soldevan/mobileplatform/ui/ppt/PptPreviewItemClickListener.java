/*
 * Handles a thumbnail tap in the preview by highlighting the tapped position in the adapter and
 * requesting the matching page from the view model.
 */
package com.soldevan.mobileplatform.ui.ppt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

final class PptPreviewItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PptPreviewActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        activity.getAdapter().setSelectedPosition(i);
        // Positions are zero-based and pages one-based, so position 0 requests page 1; currentPage
        // itself is left unchanged here.
        activity.getViewModel().requestPageUpdate(i + 1);
    }

    PptPreviewItemClickListener(PptPreviewActivity pptPreviewActivity) {
        this.activity = pptPreviewActivity;
    }
}
