/*
 * On every frame the animator's Float value becomes the button's currentRadius, and the button is
 * invalidated so it redraws at that radius. Non-Float values make the cast throw.
 */
package com.soldevan.mobileplatform.widget;

import android.animation.ValueAnimator;

class CircleBreathScaleListener implements ValueAnimator.AnimatorUpdateListener {

    final CircleBreathButton button;

    CircleBreathScaleListener(CircleBreathButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.currentRadius = (Float) animation.getAnimatedValue();
        // 通知 View 重新绘制控件的显示
        button.invalidate();
    }
}
