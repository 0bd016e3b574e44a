/*
 * Adapts View.OnClickListener to a position-aware callback: each instance captures a fixed
 * position at construction and forwards every click, with the clicked view, to
 * ClickCallback.onItemClick.
 */
package com.soldevan.mobileplatform.ui;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public interface ClickCallback{
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickDispatcher(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position,view);
    }


}
