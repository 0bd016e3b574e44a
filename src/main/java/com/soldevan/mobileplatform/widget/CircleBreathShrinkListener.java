/*
 * Listener that starts the button's growAnimator whenever the animation it is attached to ends,
 * whether that animation finished or was cancelled.
 */
package com.soldevan.mobileplatform.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the circle has shrunk, it grows again.
 */
class CircleBreathShrinkListener extends AnimatorListenerAdapter {

    final CircleBreathButton button;

    CircleBreathShrinkListener(CircleBreathButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.growAnimator.start();
    }
}
