package com.soldevan.mobileplatform.ui.timer;

import com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel;

/**
 * Hour wheel changed: the new hour is combined with the current minute and second wheels and
 * pushed to the view model.
 */
final class HourChangeListener implements com.soldevan.mobileplatform.widget.TimerCountDownView.OnTimeChangeListener {
    final com.soldevan.mobileplatform.ui.timer.CountdownFragment fragment;
    
    @java.lang.Override
    public final void onTimeChanged(@org.jetbrains.annotations.NotNull
    java.lang.String time) {
        String minute = CountdownFragment.Companion.getMMinuteCountView().getCurCountTime();
        String second = CountdownFragment.Companion.getMSecondCountView().getCurCountTime();
        TimerViewModel model = fragment.getViewModel();
        // parseInt throws NumberFormatException if any wheel text is not a plain integer.
        model.setCountdown(Integer.parseInt(time), Integer.parseInt(minute), Integer.parseInt(second));
    }

    HourChangeListener(CountdownFragment fragment) {
        this.fragment = fragment;
    }
}
