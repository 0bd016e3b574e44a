/*
 * Handles a tap on a page in PptActivity's list by turning the zero-based list position into a
 * one-based page number. It asks the view model to go to that page, then refreshes the display.
 */
package com.soldevan.mobileplatform.ui.ppt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

final class PptItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PptActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        activity.setCurrentPage(i + 1);
        // This reads back the stored page rather than i + 1, so setCurrentPage must run first;
        // tapping position 0 goes to page 1.
        activity.getViewModel().gotoPage(activity.getCurrentPage());
        PptActivity.invokeRefreshPage(activity);
    }

    PptItemClickListener(PptActivity pptActivity) {
        this.activity = pptActivity;
    }
}
