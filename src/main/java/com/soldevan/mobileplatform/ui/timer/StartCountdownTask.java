/*
 * Starts a countdown from whatever the three shared count views currently show. It switches the
 * views into countdown mode, converts their text to milliseconds, then stores and starts a new
 * CountdownTickTimer that ticks every 10 ms and writes back through this task's fragment.
 */
package com.soldevan.mobileplatform.ui.timer;

import android.os.CountDownTimer;

final class StartCountdownTask implements java.lang.Runnable {
    final com.soldevan.mobileplatform.ui.timer.CountdownFragment fragment;
    
    @java.lang.Override
    public final void run() {
        CountdownFragment.Companion.getHourCountView().setOrStartCountDown(true);
        CountdownFragment.Companion.getMinuteCountView().setOrStartCountDown(true);
        CountdownFragment.Companion.getSecondCountView().setOrStartCountDown(true);
        CountdownFragment.Companion companion = CountdownFragment.Companion;
        int seconds = Integer.parseInt(companion.getSecondCountView().getCurCountTime());
        int totalSeconds = seconds + Integer.parseInt(CountdownFragment.Companion.getMinuteCountView().getCurCountTime()) * 60;
        // For a display of 01:02:05, 5 + 2*60 = 125, plus 1*3600 gives 3725 s, and times 1000
        // gives 3,725,000 ms.
        long millis = (totalSeconds + Integer.parseInt(CountdownFragment.Companion.getHourCountView().getCurCountTime()) * 3600) * 1000;
        companion.setCountDownTimer(new CountdownTickTimer(this, millis, 10L));
        CountDownTimer timer = CountdownFragment.Companion.getCountDownTimer();
        if (timer != null) {
            timer.start();
        }
    }

    StartCountdownTask(CountdownFragment fragment) {
        this.fragment = fragment;
    }
}
