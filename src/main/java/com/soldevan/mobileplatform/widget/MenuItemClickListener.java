/*
 * Forwards a tapped menu row's position to the popup's callback, then dismisses the popup.
 */
package com.soldevan.mobileplatform.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

final class MenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TouchMenuPopup popup;

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The callback runs before dismiss, so it sees the popup still showing.
        popup.getListener().invoke(position);
        popup.dismiss();
    }

    MenuItemClickListener(TouchMenuPopup popup) {
        this.popup = popup;
    }
}
