package com.soldevan.mobileplatform.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the circle is back to full size, it shrinks again.
 */
class CircleBreathGrowListener extends AnimatorListenerAdapter {

    final CircleBreathButton button;

    CircleBreathGrowListener(CircleBreathButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each end starts the other animator, so the pair loops: grow, shrink, grow, and so on.
        button.shrinkAnimator.start();
    }
}
