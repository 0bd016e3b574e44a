/*
 * Passes change events from an observed adapter on to a LocateCenterHorizontalView. Each
 * overridden callback calls notifyDataSetChanged on the owner's adapter field, then tells the
 * owner what kind of change happened. Inserts and removals pass only the start position to the
 * owner, not the item count.
 */
package com.soldevan.mobileplatform.widget;

import androidx.recyclerview.widget.RecyclerView;

class LocateViewDataObserver extends RecyclerView.AdapterDataObserver {
    final LocateCenterHorizontalView owner;

    LocateViewDataObserver(LocateCenterHorizontalView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.owner.adapter.notifyDataSetChanged();
        this.owner.onDataChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.owner.adapter.notifyDataSetChanged();
        this.owner.onItemInserted(positionStart);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.owner.adapter.notifyDataSetChanged();
        this.owner.onItemRemoved(positionStart);
    }
}
