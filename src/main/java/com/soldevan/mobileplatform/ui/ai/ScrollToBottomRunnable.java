package com.soldevan.mobileplatform.ui.ai;

import android.view.View;

/**
 * Scrolls the conversation to its end after the PC's answer to an interactive command.
 */
final class ScrollToBottomRunnable implements Runnable {
    final AIAssistantActivity activity;

    ScrollToBottomRunnable(AIAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scrolls to the end of the content laid out when this runs; rows added later are not
        // followed.
        activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
