/*
 * Settles the countdown picker's scroll: each message moves the view's offset two units toward
 * zero and redraws, e.g. 5 becomes 3, then 1, then snaps to 0.
 */
package com.soldevan.mobileplatform.widget;

import android.os.Handler;
import android.os.Message;

class TimerCountDownHandler extends Handler {
    final TimerCountDownView view;

    TimerCountDownHandler(TimerCountDownView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(view.offset) < 2.0f) {//偏移量小于2时停止滚动，并回调当前选中的时间
            view.offset = 0;
            // The time is reported only when a task was still running, so later messages don't
            // report it again.
            if (view.scrollTask != null) {
                view.scrollTask.cancel();
                view.scrollTask = null;
                view.curCountTime = (String) view.items.get(view.currentIndex);
                if (view.listener != null) {
                    view.listener.onTimeChanged(view.curCountTime);
                }
            }
        } else
            //偏移量每次向0靠近2
            view.offset = view.offset - (view.offset / Math.abs(view.offset)) * 2;
        //重绘视图
        view.invalidate();
    }
}
