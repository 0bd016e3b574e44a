/*
 * Each animation frame copies the animator's current value into the view's sweepAngle and
 * invalidates the view so it redraws. The int cast requires an int-valued animator.
 */
package com.soldevan.mobileplatform.widget;

import android.animation.ValueAnimator;

class CameraControlUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CameraControlView view;

    CameraControlUpdateListener(CameraControlView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.sweepAngle = (int) animation.getAnimatedValue();
        // 通知 View 重新绘制控件的显示
        view.invalidate();
    }
}
