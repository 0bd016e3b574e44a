package com.soldevan.mobileplatform.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画结束或取消时重置相关状态
 */
class CameraControlAnimatorListener extends AnimatorListenerAdapter {
    final CameraControlView view;

    CameraControlAnimatorListener(CameraControlView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);

        // Unlike onAnimationEnd, rotateAnimator is not checked here. The view is also not
        // invalidated.
        if ( view.listener != null ) view.listener.onRecordStop();
        view.rotateAnimator = null;
        view.sweepAngle = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // A null rotateAnimator means the finish was already handled, for example by cancel, so
        // it is not reported twice.
        if ( view.listener != null && view.rotateAnimator != null ) {
            view.listener.onRecordStop();
            view.rotateAnimator = null;
            view.sweepAngle = 0;
            view.invalidate();
        }
    }
}
