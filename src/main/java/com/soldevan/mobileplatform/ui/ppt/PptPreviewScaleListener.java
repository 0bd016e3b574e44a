/*
 * Two-argument Kotlin lambda that takes a width and height as Numbers and recomputes the preview's
 * scale factors from them. It reaches the activity through the enclosing PptPreviewUpdateRunnable.
 */
package com.soldevan.mobileplatform.ui.ppt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PptPreviewScaleListener extends Lambda implements Function2 {
    final PptPreviewUpdateRunnable runnable;

    public final void updateScale(float f, float f2) {
        PptPreviewActivity pptPreviewActivity = runnable.activity;
        // Incoming size over base size: 1920 over a base of 960 gives scaleX 2.0.
        pptPreviewActivity.setScaleX(f / pptPreviewActivity.getBaseWidth());
        PptPreviewActivity pptPreviewActivity2 = runnable.activity;
        pptPreviewActivity2.setScaleY(f2 / pptPreviewActivity2.getBaseHeight());
        // The show view gets the displayed size over the incoming size instead, so a 960-pixel
        // view showing 1920 gets 0.5. A zero width or height here gives infinity.
        PptPreviewActivity.bindingOf(runnable.activity).pptShowView.setScale(runnable.activity.getShowWidth() / f, runnable.activity.getShowHeight() / f2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        updateScale(((Number) obj).floatValue(), ((Number) obj2).floatValue());
        return Unit.INSTANCE;
    }

    PptPreviewScaleListener(PptPreviewUpdateRunnable pptPreviewUpdateRunnable) {
        super(2);
        this.runnable = pptPreviewUpdateRunnable;
    }
}
