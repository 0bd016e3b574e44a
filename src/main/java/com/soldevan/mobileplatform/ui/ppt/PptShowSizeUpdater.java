/*
 * Runnable for PptActivity that reads the show view's current width and height and passes them to
 * PptViewModel through sendPoint without storing them.
 */
package com.soldevan.mobileplatform.ui.ppt;

import android.widget.ImageView;

import com.soldevan.mobileplatform.ui.ppt.viewmodel.PptViewModel;

final class PptShowSizeUpdater implements Runnable {
    final PptActivity activity;

    @Override
    public final void run() {
        PptViewModel model = activity.getViewModel();
        ImageView showView = PptActivity.getBinding(activity).pptShowView;
        // Values are read only when run, so a view that has not been laid out yet sends 0.
        int width = showView.getWidth();
        ImageView showView1 = PptActivity.getBinding(activity).pptShowView;
        model.sendPoint(width, showView1.getHeight());
    }

    PptShowSizeUpdater(PptActivity pptActivity) {
        this.activity = pptActivity;
    }
}
