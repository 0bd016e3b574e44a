/*
 * Maps a pen-color popup code to one of PptActivity's pen setters: 1 gives red, 2 yellow and 4
 * blue. Any other code, including 3, is ignored.
 */
package com.soldevan.mobileplatform.ui.ppt;

import com.soldevan.mobileplatform.widget.PenColorPopup;

final class PptMenuListener implements PenColorPopup.OnPenColorSelectedListener {
    final PptActivity activity;

    @Override
    public final void onColorSelected(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 4) {
                    // Code 4 reaches the blue setter only after both the 1 and 2 checks have
                    // failed.
                    PptActivity.invokeSetBluePen(activity);
                    return;
                }
                return;
            }
            PptActivity.invokeSetYellowPen(activity);
            return;
        }
        PptActivity.invokeSetRedPen(activity);
    }

    PptMenuListener(PptActivity pptActivity) {
        this.activity = pptActivity;
    }
}
