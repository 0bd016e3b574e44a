/*
 * Reacts to a change in the minute count view. It reads the current hour and second text from the
 * other two shared count views and passes all three values to the fragment's view model.
 */
package com.soldevan.mobileplatform.ui.timer;

import com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel;

final class MinuteChangeListener implements com.soldevan.mobileplatform.widget.TimerCountDownView.OnTimeChangeListener {
    final com.soldevan.mobileplatform.ui.timer.CountdownFragment fragment;
    
    @java.lang.Override
    public final void onTimeChanged(@org.jetbrains.annotations.NotNull
    java.lang.String time) {
        String hour = CountdownFragment.Companion.getHourCountView().getCurCountTime();
        String second = CountdownFragment.Companion.getSecondCountView().getCurCountTime();
        TimerViewModel model = fragment.getViewModel();
        // setTimer takes seconds, minutes and hours in that order; text that is not a plain
        // integer makes parseInt throw NumberFormatException.
        model.setTimer(Integer.parseInt(second), Integer.parseInt(time), Integer.parseInt(hour));
    }

    MinuteChangeListener(CountdownFragment fragment) {
        this.fragment = fragment;
    }
}
