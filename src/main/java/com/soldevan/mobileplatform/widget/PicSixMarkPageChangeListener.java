package com.soldevan.mobileplatform.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the layout's current picture in step with the page swiped to, so drawing, undo and
 * rotation act on the picture shown.
 */
class PicSixMarkPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PicSixMarkLayout layout;

    PicSixMarkPageChangeListener(PicSixMarkLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageSelected(int position) {
        // Only a completed selection updates the index; a partial swipe that springs back leaves
        // it unchanged.
        layout.currentIndex = position;
    }
}
