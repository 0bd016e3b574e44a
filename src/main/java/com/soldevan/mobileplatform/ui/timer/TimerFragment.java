/*
 * Stopwatch page: the start, reset and timescount buttons drive an ElapsedTimer and the view
 * model, and a Handler redraws the TimeView while the timer runs. The timer, start button and time
 * view sit in static fields so the Companion helpers can reach them without an instance. initView
 * must run first, because it fills those fields and creates the handler that onClick and
 * TimerFragmentActionTask post to. Outside actions arrive through handleAction and are replayed on
 * the UI thread.
 */
package com.soldevan.mobileplatform.ui.timer;

import android.app.Activity;
import android.os.Message;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.databinding.FragmentTimerBinding;
import com.soldevan.mobileplatform.utils.ElapsedTimer;
import com.soldevan.mobileplatform.utils.Pair;
import com.soldevan.mobileplatform.widget.TimeView;

@com.soldevan.mobileplatform.listener.AutoObserve
public final class TimerFragment extends com.soldevan.mobileplatform.base.BaseFragment<com.soldevan.mobileplatform.databinding.FragmentTimerBinding> {
    public static final com.soldevan.mobileplatform.ui.timer.TimerFragment.Companion Companion = new Companion();
    private com.soldevan.mobileplatform.ui.timer.TimerFragment.TimerHandler mHandler;
    /**
     * These static view references outlive the fragment's view; onDestroyView clears them only
     * while they still point at this fragment's views.
     */
    public static com.soldevan.mobileplatform.widget.TimeView mTimeView;
    public static android.widget.ImageView btnStart;
    /**
     * Every initView replaces this shared timer with a new ElapsedTimer, so a recreated view
     * starts from a fresh timer.
     */
    public static com.soldevan.mobileplatform.utils.ElapsedTimer timer;
    public com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel viewModel;
    private java.util.HashMap _$_findViewCache;

    public static FragmentTimerBinding bindingOf(TimerFragment fragment) {
        return fragment.getMBinding();
    }

    public static TimerHandler handlerOf(TimerFragment fragment) {
        return fragment.mHandler;
    }
    
    @java.lang.Override
    public void initView() {
        // Injection sets the view model the buttons use.
        getFragmentComponent().inject(this);
        getMBinding().setListener(this);
        timer = new ElapsedTimer();
        mHandler = new TimerHandler();
        btnStart = getMBinding().btnStart;
        mTimeView = getMBinding().timeView;
    }
    
    @java.lang.Override
    public void initData() {
    }
    
    @java.lang.Override
    public void initListener() {
    }
    
    @java.lang.Override
    public void onClick(@org.jetbrains.annotations.Nullable
    android.view.View view) {
        // A null view gives a null id, which matches no button, so the click is ignored.
        Integer id = view != null ? view.getId() : null;
        if (id == null || id != R.id.btn_start) {
            if (id == null || id != R.id.btn_timescount) {
                // reset button
                if (id != null && id == R.id.btn_reset) {
                    viewModel.resetTimer();
                    Companion.reset();
                }
            } else {
                // The timescount button only calls unlockTimer on the view model; the local timer
                // is untouched.
                viewModel.unlockTimer();
            }
        } else if (!Companion.isRunning()) {
            // start/pause button while stopped: start and schedule view updates
            viewModel.resumeTimer();
            timer.start();
            getMBinding().btnStart.setSelected(true);
            Message message = mHandler.obtainMessage();
            // The first redraw comes after 10 ms; TimerHandler then reschedules itself every
            // second while the timer runs.
            mHandler.sendMessageDelayed(message, 10L);
        } else {
            // Pausing posts no message; the pending handler message stops rescheduling once
            // isRunning reports false.
            getMBinding().btnStart.setSelected(false);
            viewModel.pauseTimer();
            timer.pause();
        }
    }
    
    @java.lang.Override
    public void handleAction(@org.jetbrains.annotations.NotNull
    com.soldevan.mobileplatform.Packet.Action action) {
        Activity activity = getActivity();
        if (activity != null) {
            // The action is replayed on the UI thread through the host activity; when the fragment
            // has no activity, the action is dropped.
            activity.runOnUiThread(new TimerFragmentActionTask(this, action));
        }
    }

    public void _$_clearFindViewByIdCache() {
        java.util.HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override
    public int getLayoutId() {
        // layout resource of this fragment
        return R.layout.fragment_timer;
    }
    
    public TimerFragment() {
        super();
    }
    
    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every pending message stops the redraw loop, so it cannot reach the time view
        // after the view is cleared below.
        mHandler.removeCallbacksAndMessages(null);
        // The identity check leaves the fields alone when a newer fragment view has already
        // replaced them.
        if (btnStart == getMBinding().btnStart) {
            btnStart = null;
        }
        if (mTimeView == getMBinding().timeView) {
            mTimeView = null;
        }
        _$_clearFindViewByIdCache();
    }
    
    public final class TimerHandler extends android.os.Handler {
        
        // refreshes the time view, repeating every second while the timer runs
        @java.lang.Override
        public void handleMessage(@org.jetbrains.annotations.NotNull
        android.os.Message msg) {
            super.handleMessage(msg);
            TimerFragment.Companion.updateTimeView();
            if (TimerFragment.Companion.isRunning()) {
                sendMessageDelayed(obtainMessage(), 1000L);
            }
        }
        
        public TimerHandler() {
            super();
        }
    }
    
    /**
     * Static helpers over the shared timer, button and time view; they need some initView to have
     * filled those fields first.
     */
    public static final class Companion {
        
        public final boolean isRunning() {
            return getTimer().isRunning();
        }
        
        public final boolean isStarted() {
            return getTimer().isStarted();
        }
        
        public final boolean isPaused() {
            // Paused means started but not running, so a timer that was never started does not
            // count as paused.
            return getTimer().isStarted() && !getTimer().isRunning();
        }
        
        public final void reset() {
            getTimer().reset();
            getBtnStart().setSelected(false);
            updateTimeView();
        }
        
        public final void updateTimeView() {
            // The running timer is refreshed first so the elapsed value read next is current. The
            // pair's second element must be a Number and is shown as a long.
            getTimer().refreshIfRunning();
            Pair result = getTimer().getElapsedRange();
            TimeView view = getMTimeView();
            Object elapsed = result.second;
            view.setTime(((Number) elapsed).longValue());
        }
        
        private Companion() {
        }
        
        public final com.soldevan.mobileplatform.widget.TimeView getMTimeView() {
            return mTimeView;
        }
        
        public final android.widget.ImageView getBtnStart() {
            return btnStart;
        }
        
        public final com.soldevan.mobileplatform.utils.ElapsedTimer getTimer() {
            return timer;
        }
    }
}
