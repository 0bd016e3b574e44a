/*
 * On the next global layout, applies a scroll the view has marked as pending: it clamps
 * selectedPosition to the last item, optionally reports it, scrolls there and then clears the
 * flag.
 */
package com.soldevan.mobileplatform.widget;

import android.view.ViewTreeObserver;

class CenterScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public void onGlobalLayout() {
        if (this.view.pendingScroll) {
            // With an empty adapter the clamp sets selectedPosition to -1.
            if (this.view.selectedPosition >= this.view.adapter.getItemCount()) {
                this.view.selectedPosition = this.view.adapter.getItemCount() - 1;
            }

            if (this.view.notifySelection && this.view.selectListener != null) {
                this.view.selectListener.onSelected(this.view.selectedPosition);
            }

            // Offsets from item 0 by the position times the item width; position 3 with a width of
            // 100 gives -300.
            this.view.layoutManager.scrollToPositionWithOffset(0, -this.view.selectedPosition * this.view.itemAdapter.getItemWidth());
            this.view.pendingScroll = false;
        }

    }

    CenterScrollListener(LocateCenterHorizontalView view) {
        this.view = view;
    }

    final LocateCenterHorizontalView view;
}
