/*
 * Handles taps in the page preview list. It turns the zero-based item position into a one-based
 * page, so position 0 becomes page 1, tells the view model which page was picked, then redraws
 * that page.
 */
package com.soldevan.mobileplatform.ui.whiteboard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

final class PageSelectListener implements BaseQuickAdapter.OnItemClickListener {
    final WhiteBoardActivity activity;

    PageSelectListener(WhiteBoardActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        this.activity.setCurPage(i + 1);
        this.activity.getViewModel().selectPage(this.activity.getCurPage());
        WhiteBoardActivity.invokeRefreshPage(this.activity);
    }
}
