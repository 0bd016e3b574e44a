package com.soldevan.mobileplatform.ui.ai;

import android.view.View;

/**
 * Scrolls the conversation to its end once the reply to the speech has been added.
 */
final class ScrollToBottomAfterReplyRunnable implements Runnable {
    final AIAssistantActivity activity;

    ScrollToBottomAfterReplyRunnable(AIAssistantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scrolls to the end of the content as laid out when this runs.
        activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
