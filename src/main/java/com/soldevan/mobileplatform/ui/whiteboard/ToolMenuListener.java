/*
 * Maps pen-colour popup choices to the activity's pen selectors: position 1 picks red, 2 yellow
 * and 4 blue. Any other position changes nothing, including 3, which selectPen hides in the popup.
 */
package com.soldevan.mobileplatform.ui.whiteboard;

import com.soldevan.mobileplatform.widget.PenColorPopup.OnPenColorSelectedListener;

final class ToolMenuListener implements OnPenColorSelectedListener {
    final WhiteBoardActivity activity;

    ToolMenuListener(WhiteBoardActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void onColorSelected(int position) {
        if (position == 1) {
            WhiteBoardActivity.invokeRedPen(this.activity);
        } else if (position == 2) {
            WhiteBoardActivity.invokeYellowPen(this.activity);
        } else if (position == 4) {
            WhiteBoardActivity.invokeBluePen(this.activity);
        }
    }
}
