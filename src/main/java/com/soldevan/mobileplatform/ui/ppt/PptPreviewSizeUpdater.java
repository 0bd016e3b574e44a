/*
 * Runnable posted to the preview's show view that records the view's width and height in the
 * activity, then sends that pair to the view model through sendMark.
 */
package com.soldevan.mobileplatform.ui.ppt;

import android.widget.ImageView;

final class PptPreviewSizeUpdater implements Runnable {
    final PptPreviewActivity activity;

    @Override
    public final void run() {
        PptPreviewActivity pptPreviewActivity = activity;
        ImageView imageView = PptPreviewActivity.bindingOf(pptPreviewActivity).pptShowView;
        // A view that has not been laid out yet reports 0, and that 0 is stored and sent
        // unchanged.
        pptPreviewActivity.setShowWidth(imageView.getWidth());
        PptPreviewActivity pptPreviewActivity2 = activity;
        ImageView imageView2 = PptPreviewActivity.bindingOf(pptPreviewActivity2).pptShowView;
        pptPreviewActivity2.setShowHeight(imageView2.getHeight());
        // Reads back the fields just set, so both setters must run before this call.
        activity.getViewModel().sendMark(activity.getShowWidth(), activity.getShowHeight());
    }

    PptPreviewSizeUpdater(PptPreviewActivity pptPreviewActivity) {
        this.activity = pptPreviewActivity;
    }
}
