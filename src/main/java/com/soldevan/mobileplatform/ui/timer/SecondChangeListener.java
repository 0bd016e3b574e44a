package com.soldevan.mobileplatform.ui.timer;

import com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel;

/**
 * Second wheel changed: the new second is combined with the current hour and minute wheels and
 * sent to the view model.
 */
final class SecondChangeListener implements com.soldevan.mobileplatform.widget.TimerCountDownView.OnTimeChangeListener {
    final com.soldevan.mobileplatform.ui.timer.CountdownFragment fragment;
    
    @java.lang.Override
    public final void onTimeChanged(@org.jetbrains.annotations.NotNull
    java.lang.String time) {
        String minute = CountdownFragment.Companion.getMMinuteCountView().getCurCountTime();
        String hour = CountdownFragment.Companion.getMHourCountView().getCurCountTime();
        TimerViewModel model = fragment.getViewModel();
        // parseInt throws NumberFormatException if any wheel text is not a plain integer.
        model.setCountdown(Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(time));
    }

    SecondChangeListener(CountdownFragment fragment) {
        this.fragment = fragment;
    }
}
