/*
 * Maps a pen-color popup code to a preview pen color: 1 gives red, 2 yellow and 3 green. Other
 * codes, including 4, which showPenPopup hides, do nothing.
 */
package com.soldevan.mobileplatform.ui.ppt;

import com.soldevan.mobileplatform.widget.PenColorPopup;

final class PptPreviewMenuListener implements PenColorPopup.OnPenColorSelectedListener {
    final PptPreviewActivity activity;

    @Override
    public final void onColorSelected(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    PptPreviewActivity.applyGreenPenFor(activity);
                    return;
                }
                return;
            }
            PptPreviewActivity.applyYellowPenFor(activity);
            return;
        }
        // Reached only for code 1, and the activity then sends color code 0 to the view model.
        PptPreviewActivity.applyRedPenFor(activity);
    }

    PptPreviewMenuListener(PptPreviewActivity pptPreviewActivity) {
        this.activity = pptPreviewActivity;
    }
}
