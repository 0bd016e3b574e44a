/*
 * Drives a countdown shown on three wheel views for hours, minutes and seconds. initView stores
 * the binding's wheels and start button in static fields, and initListener fills the wheels with
 * their item lists, attaches change listeners and sets each to zero. onClick routes start to
 * toggleCountdown and routes pause and stop to the TimerViewModel. The running and started flags,
 * the current CountDownTimer and the views are static, so the Companion and other classes such as
 * TimerActivity can read and reset them without a fragment reference.
 */
package com.soldevan.mobileplatform.ui.timer;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseFragment;
import com.soldevan.mobileplatform.databinding.FragmentCountdownBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel;
import com.soldevan.mobileplatform.widget.TimerCountDownView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AutoObserve
public final class CountdownFragment extends BaseFragment<FragmentCountdownBinding> {

    /**
     * Per-instance wheel texts, read and written only through the static getHourText/setHourText
     * style accessors.
     */
    private String hourText;
    private String minuteText;
    private String secondText;

    private HashMap viewCache;
    /**
     * Item lists for the three wheels; initListener appends to them without clearing, so they are
     * meant to be filled once per instance.
     */
    private List<String> hourItems = new ArrayList<>();
    private List<String> minuteItems = new ArrayList<>();
    private List<String> secondItems = new ArrayList<>();

    public TimerViewModel viewModel;

    public static final Companion Companion = new Companion(null);
    /**
     * Static view fields hold the views of the most recent initView; they are null until it runs.
     */
    public static ImageView startButton;
    /**
     * Set only through setCountDownTimer; pausing in toggleCountdown cancels it, and
     * Companion.stopCountdown cancels and clears it.
     */
    private static CountDownTimer countDownTimer;
    /**
     * running is true while counting. started stays true from the first start until
     * Companion.reset, so a paused countdown still counts as started.
     */
    private static boolean running;
    private static boolean started;
    public static TimerCountDownView hourCountView;
    public static TimerCountDownView minuteCountView;
    public static TimerCountDownView secondCountView;

    /**
     * Switches between running and paused. onClick passes sendTimerPacket as true so the view
     * model is told; a caller passing false changes only the local state and the button.
     */
    private final void toggleCountdown(boolean sendTimerPacket) {
        if (!running) {
            // Starting is refused when all three wheels read zero. Seconds are checked first, and
            // the next wheel is consulted only when the current one is zero, so 00:01:00 passes at
            // the minute check.
            TimerCountDownView countView = secondCountView;
            if (countView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
            }

            // The wheel value is parsed as an integer, so "05" reads as 5; a non-numeric value
            // would throw NumberFormatException.
            if (Integer.parseInt(countView.getCurCountTime()) == 0) {
                countView = minuteCountView;
                if (countView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
                }

                if (Integer.parseInt(countView.getCurCountTime()) == 0) {
                    countView = hourCountView;
                    if (countView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
                    }

                    // nothing to count down while all three wheels are at zero
                    if (Integer.parseInt(countView.getCurCountTime()) == 0) {
                        return;
                    }
                }
            }

            // started is set together with running and is cleared only by Companion.reset.
            running = true;
            started = true;
            if (sendTimerPacket) {
                viewModel.resumeTimer();
            }

            // The countdown itself starts one second later in StartCountdownTask, posted through a
            // Handler bound to the current thread's looper.
            startButton.setSelected(true);
            (new Handler()).postDelayed(new StartCountdownTask(this), 1000L);
        } else {
            // Pause path: deselect the start button, optionally notify the view model, clear
            // running, cancel any timer, then write each wheel's current count back as its time.
            ImageView button = startButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnStart");
            }

            button.setSelected(false);
            if (sendTimerPacket) {
                viewModel.pauseTimer();
            }

            running = false;
            // A timer may not exist yet, for example when pause is hit before the delayed start
            // task has run, so it is cancelled only if present.
            CountDownTimer timer = countDownTimer;
            if (timer != null) {
                timer.cancel();
            }

            TimerCountDownView countView = hourCountView;
            if (countView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
            }

            countView.setCurTime(countView.getCurCountTime());

            countView = minuteCountView;
            if (countView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
            }

            countView.setCurTime(countView.getCurCountTime());

            countView = secondCountView;
            if (countView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
            }

            countView.setCurTime(countView.getCurCountTime());

            countView = secondCountView;
            if (countView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
            }

            if (Integer.parseInt(countView.getCurCountTime()) == 0) {
                countView = minuteCountView;
                if (countView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
                }

                if (Integer.parseInt(countView.getCurCountTime()) == 0) {
                    countView = hourCountView;
                    if (countView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
                    }

                    if (Integer.parseInt(countView.getCurCountTime()) == 0) {
                        return;
                    }
                }
            }
        }

    }

    @Override
    public void handleAction(Action action) {
        // Views may only be touched on the UI thread, so the update is posted with runOnUiThread;
        // when the fragment is detached, getActivity is null and the action is dropped.
        Intrinsics.checkParameterIsNotNull(action, "action");
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CountdownUpdateRunnable(this, action));
        }

    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_countdown;
    }

    @Override
    public void initListener() {
        // Minute items run 31..59 and then 00..30, 60 entries in all. Values below 10 get a
        // leading zero, so index 29 is "00" and index 59 is "30".
        int last1 = 31;

        for (int second3 = last1; second3 <= 59; ++second3) {
            this.minuteItems.add("" + second3);
        }

        for (int second2 = 0; second2 <= 30; ++second2) {
            this.minuteItems.add(second2 < 10 ? "0" + second2 : "" + second2);
        }

        TimerCountDownView countView = minuteCountView;

        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
        }

        countView.setData(this.minuteItems);

        // Second items use the same 60-entry layout as minutes: 31..59 followed by 00..30.
        int second4 = 31;

        for (int second = second4; second <= 59; ++second) {
            this.secondItems.add("" + second);
        }

        for (int second1 = 0; second1 <= 30; ++second1) {
            List<String> items = this.secondItems;


            items.add(second1 < 10 ? "0" + second1 : "" + second1);
        }

        countView = secondCountView;

        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
        }

        countView.setData(this.secondItems);

        // hours run 07..12 and then 00..06
        for (int hour = 7; hour <= 12; ++hour) {
            this.hourItems.add(hour < 10 ? "0" + hour : "" + hour);
        }

        // The seven values 00..06 follow the six values 07..12, giving 13 hour items, so the wheel
        // offers hours 0 through 12.
        for (int hour = 0; hour <= 6; ++hour) {
            this.hourItems.add(hour < 10 ? "0" + hour : "" + hour);
        }

        countView = hourCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
        }

        countView.setData(this.hourItems);
        countView = hourCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
        }

        // Each wheel gets its own change listener that holds this fragment.
        countView.setOnTimeChangeListener(new HourChangeListener(this));
        countView = minuteCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
        }

        countView.setOnTimeChangeListener(new MinuteChangeListener(this));
        countView = secondCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
        }

        countView.setOnTimeChangeListener(new SecondChangeListener(this));
        countView = hourCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
        }

        // All three wheels start at "00", which toggleCountdown treats as nothing to count down
        // until a wheel is moved.
        countView.setCurTime("00");

        countView = minuteCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
        }

        countView.setCurTime("00");

        countView = secondCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
        }

        countView.setCurTime("00");

    }

    @Override
    public void initView() {
        // Injection sets viewModel, which onClick and toggleCountdown rely on.
        getFragmentComponent().inject(this);
        // The lifecycle owner lets the binding observe live data, and setListener passes this
        // fragment to the layout so its click bindings can call onClick.
        getBinding().setLifecycleOwner(this);
        getBinding().setListener(this);
        // Each initView overwrites the static view fields, so they point at the views of the
        // latest created fragment view.
        TimerCountDownView countView = ((FragmentCountdownBinding)this.getBinding()).hourDownView;
        Intrinsics.checkExpressionValueIsNotNull(countView, "mBinding.hourDownView");
        hourCountView = countView;
        countView = ((FragmentCountdownBinding)this.getBinding()).minuteDownView;
        Intrinsics.checkExpressionValueIsNotNull(countView, "mBinding.minuteDownView");
        minuteCountView = countView;
        countView = ((FragmentCountdownBinding)this.getBinding()).secondDownView;
        Intrinsics.checkExpressionValueIsNotNull(countView, "mBinding.secondDownView");
        secondCountView = countView;
        ImageView button = ((FragmentCountdownBinding)this.getBinding()).btnStart;
        Intrinsics.checkExpressionValueIsNotNull(button, "mBinding.btnStart");
        startButton = button;

    }

    @Override
    public void onClick(View view) {
        // The id is boxed so that a null view gives null and matches no branch below.
        Integer id = view != null ? view.getId() : null;

        if (id != null && id == R.id.img_start) {
            this.toggleCountdown(true);
        } else if (id != null && id == R.id.img_pause) {
            // The pause button locks the timer through the view model instead of toggling the
            // local countdown.
            viewModel.lockTimer();
        } else if (id != null && id == R.id.img_stop) {
            // Stop resets and unlocks the timer through the view model, then Companion.reset
            // clears the local wheels, the timer and the flags.
            viewModel.resetTimer();
            viewModel.unlockTimer();
            Companion.reset();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initData() {

    }

    public static final CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * Companion gives other classes access to the static state. Its view getters throw
     * UninitializedPropertyAccessException while the field is null, that is, before any initView
     * has run.
     */
    public static final class Companion {
        public final ImageView getStartButton() {
            ImageView button = CountdownFragment.getStartButton();
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnStart");
            }

            return button;
        }

        public final void setCountDownTimer(CountDownTimer timer) {
            CountdownFragment.setCountDownTimer(timer);
        }

        public final CountDownTimer getCountDownTimer() {
            return CountdownFragment.getCountDownTimer();
        }

        public final void setRunning(boolean running) {
            CountdownFragment.setRunning(running);
        }

        public final TimerCountDownView getHourCountView() {
            TimerCountDownView view = CountdownFragment.getHourCountView();
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
            }

            return view;
        }

        public final TimerCountDownView getMinuteCountView() {
            TimerCountDownView view = CountdownFragment.getMinuteCountView();
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
            }

            return view;
        }

        public final TimerCountDownView getSecondCountView() {
            TimerCountDownView view = CountdownFragment.getSecondCountView();
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
            }

            return view;
        }

        public final boolean isStarted() {
            return CountdownFragment.isStarted();
        }

        public final void setStarted(boolean started) {
            CountdownFragment.setStarted(started);
        }

        /**
         * Constructor taking the Kotlin marker, used by the static Companion field initializer.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Stops any timer, sets all wheels to "00", turns off their countdown mode, deselects the
         * start button and clears started. When no timer is set, stopCountdown is skipped and
         * running keeps its value.
         */
        public final void reset() {
            if (this.getCountDownTimer() != null) {
                this.stopCountdown();
            }

            this.getHourCountView().setCurTime("00");
            this.getMinuteCountView().setCurTime("00");
            this.getSecondCountView().setCurTime("00");
            this.getHourCountView().setOrStartCountDown(false);
            this.getMinuteCountView().setOrStartCountDown(false);
            this.getSecondCountView().setOrStartCountDown(false);
            this.getStartButton().setSelected(false);
            this.setStarted(false);
        }

        /**
         * Acts only when a timer exists and running is true, so the timer of a paused countdown is
         * neither cancelled again nor cleared here.
         */
        public final void stopCountdown() {
            if (this.getCountDownTimer() != null && this.isRunning()) {
                this.setRunning(false);
                CountDownTimer timer = this.getCountDownTimer();
                if (timer != null) {
                    timer.cancel();
                }

                this.setCountDownTimer((CountDownTimer)null);
            }

        }

        public final boolean isRunning() {
            return CountdownFragment.isRunning();
        }

        private Companion() {
        }
    }

    public static final boolean isRunning() {
        return running;
    }

    public static final boolean isStarted() {
        return started;
    }

    public static final ImageView getStartButton() {
        return startButton;
    }

    public static final TimerCountDownView getHourCountView() {
        return hourCountView;
    }

    public static final TimerCountDownView getMinuteCountView() {
        return minuteCountView;
    }

    public static final TimerCountDownView getSecondCountView() {
        return secondCountView;
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not set viewModel.
     */
    public final TimerViewModel getViewModel() {
        TimerViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        return model;
    }

    public static final void setCountDownTimer(CountDownTimer countDownTimer) {
        CountdownFragment.countDownTimer = countDownTimer;
    }

    /**
     * Static bridge that lets helper classes in this package call the private toggleCountdown.
     */
    public static final void toggleCountdown(CountdownFragment countdownFragment, boolean sendTimerPacket) {
        countdownFragment.toggleCountdown(sendTimerPacket);
    }

    /**
     * Static accessors let helper classes read and write the per-instance wheel texts.
     */
    public static final String getHourText(CountdownFragment countdownFragment) {
        return countdownFragment.hourText;
    }

    public static final void setHourText(CountdownFragment countdownFragment, String text) {
        countdownFragment.hourText = text;
    }

    public static final String getMinuteText(CountdownFragment countdownFragment) {
        return countdownFragment.minuteText;
    }

    public static final void setMinuteText(CountdownFragment countdownFragment, String text) {
        countdownFragment.minuteText = text;
    }

    public static final String getSecondText(CountdownFragment countdownFragment) {
        return countdownFragment.secondText;
    }

    public static final void setSecondText(CountdownFragment countdownFragment, String text) {
        countdownFragment.secondText = text;
    }

    public static final void setStarted(boolean started1) {
        started = started1;
    }

    public static final void setRunning(boolean running1) {
        running = running1;
    }

}
