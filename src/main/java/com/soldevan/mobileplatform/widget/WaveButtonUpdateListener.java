/*
 * Feeds each animated radius into the WaveButton, fades the wave as the radius grows, then redraws
 * the button.
 */
package com.soldevan.mobileplatform.widget;

import android.animation.ValueAnimator;

/**
 * Change the radius and alpha values of the bubbles
 * */
class WaveButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveButton button;
    WaveButtonUpdateListener(WaveButton button) {
        this.button = button;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.button.waveRadius = (float) valueAnimator.getAnimatedValue();
        // Alpha falls linearly from 255 at baseRadius to 0 at baseRadius plus a quarter of the
        // width; with width 400, radius base+50 gives 127.
        this.button.waveAlpha = (int) (255 * (1 - (this.button.waveRadius - this.button.baseRadius) / (this.button.getWidth()/4)));
        this.button.invalidate();
    }

}
