/*
 * Drives the countdown display. On each tick it splits the remaining time into zero-padded hour,
 * minute and second strings, stores them on the task's fragment and pushes them to the three
 * shared count views. On finish it returns the page to idle.
 */
package com.soldevan.mobileplatform.ui.timer;

public final class CountdownTickTimer extends android.os.CountDownTimer {
    final com.soldevan.mobileplatform.ui.timer.StartCountdownTask task;
    
    @java.lang.Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the sub-second part. For example, 3,725,400 ms gives 3725 s,
        // shown as hours 3725/3600 = 1, minutes 125/60 = 2 and seconds 5, that is 01, 02 and 05.
        long totalSeconds = millisUntilFinished / 1000;
        long secondsPerHour = 3600;
        int hours = (int) (totalSeconds / secondsPerHour);
        CountdownFragment.setHourText(task.fragment, (hours < 10 ? "0" : "") + hours);
        long secondsPerMinute = 60;
        int minutes = (int) ((totalSeconds % secondsPerHour) / secondsPerMinute);
        CountdownFragment.setMinuteText(task.fragment, (minutes < 10 ? "0" : "") + minutes);
        int seconds = (int) (totalSeconds % secondsPerMinute);
        CountdownFragment.setSecondText(task.fragment, (seconds < 10 ? "0" : "") + seconds);
        CountdownFragment.Companion.getHourCountView().setCurTime(CountdownFragment.getHourText(task.fragment));
        CountdownFragment.Companion.getMinuteCountView().setCurTime(CountdownFragment.getMinuteText(task.fragment));
        CountdownFragment.Companion.getSecondCountView().setCurTime(CountdownFragment.getSecondText(task.fragment));
    }
    
    @java.lang.Override
    public void onFinish() {
        // Only the seconds view is forced to 00 here; the hour and minute views keep whatever the
        // last tick wrote.
        CountdownFragment.Companion.getSecondCountView().setCurTime("00");
        // Clearing running and started and the button's selected state returns the page to its idle
        // state.
        CountdownFragment.Companion.setRunning(false);
        CountdownFragment.Companion.setStarted(false);
        CountdownFragment.Companion.getStartButton().setSelected(false);
    }
    
    CountdownTickTimer(com.soldevan.mobileplatform.ui.timer.StartCountdownTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
    }
}
