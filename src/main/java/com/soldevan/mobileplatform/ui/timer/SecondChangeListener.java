/*
 * Reacts to a change in the second count view. It reads the current minute and hour text from the
 * other two shared count views and passes all three values to the fragment's view model.
 */
package com.soldevan.mobileplatform.ui.timer;

import com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel;

final class SecondChangeListener implements com.soldevan.mobileplatform.widget.TimerCountDownView.OnTimeChangeListener {
    final com.soldevan.mobileplatform.ui.timer.CountdownFragment fragment;
    
    @java.lang.Override
    public final void onTimeChanged(@org.jetbrains.annotations.NotNull
    java.lang.String time) {
        String minute = CountdownFragment.Companion.getMinuteCountView().getCurCountTime();
        String hour = CountdownFragment.Companion.getHourCountView().getCurCountTime();
        TimerViewModel model = fragment.getViewModel();
        // setTimer takes seconds, minutes and hours in that order; text that is not a plain
        // integer makes parseInt throw NumberFormatException.
        model.setTimer(Integer.parseInt(time), Integer.parseInt(minute), Integer.parseInt(hour));
    }

    SecondChangeListener(CountdownFragment fragment) {
        this.fragment = fragment;
    }
}
