package com.soldevan.mobileplatform.ui.ai;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to talk: listening runs from the press until the finger lifts (or the touch is cancelled),
 * with the recording mark shown meanwhile.
 */
final class MicTouchListener implements View.OnTouchListener {
    final AIAssistantActivity activity;

    MicTouchListener(AIAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masked, so pointer-index bits do not hide ACTION_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.getBinding().ivRecording.setVisibility(View.VISIBLE);
                activity.startListening();
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel also stops, so listening never outlasts the touch.
            case MotionEvent.ACTION_CANCEL:
                activity.getBinding().ivRecording.setVisibility(View.GONE);
                activity.stopListening();
                return true;
            // Every event is consumed, so the view keeps the gesture up to UP or CANCEL.
            default:
                return true;
        }
    }
}
