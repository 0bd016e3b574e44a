/*
 * Replays a received Action on the stopwatch page. A start or pause action toggles the shared
 * timer: when it is stopped, the action starts it and the redraw loop, and when it is running, the
 * action pauses it. Any other action is ignored. Unlike the button path, this task never calls the
 * view model.
 */
package com.soldevan.mobileplatform.ui.timer;

import android.os.Message;
import android.widget.ImageView;

import com.soldevan.mobileplatform.Packet.command.timer.PauseAction;
import com.soldevan.mobileplatform.Packet.command.timer.StartAction;

final class TimerFragmentActionTask implements java.lang.Runnable {
    final com.soldevan.mobileplatform.ui.timer.TimerFragment fragment;
    final com.soldevan.mobileplatform.Packet.Action action;
    
    @java.lang.Override
    public final void run() {
        // isAssignableFrom matches when the action's class is StartAction, PauseAction or one of
        // their supertypes, but not a subclass of them.
        if (this.action.getClass().isAssignableFrom(StartAction.class)
                || this.action.getClass().isAssignableFrom(PauseAction.class)) {
            if (!TimerFragment.Companion.isRunning()) {
                TimerFragment.Companion.getTimer().start();
                ImageView startButton = TimerFragment.bindingOf(fragment).btnStart;
                startButton.setSelected(true);
                Message message = TimerFragment.handlerOf(fragment).obtainMessage();
                TimerFragment.handlerOf(fragment).sendMessageDelayed(message, 10L);
            } else {
                ImageView startButton = TimerFragment.bindingOf(fragment).btnStart;
                startButton.setSelected(false);
                TimerFragment.Companion.getTimer().pause();
            }
        }
    }
    
    TimerFragmentActionTask(com.soldevan.mobileplatform.ui.timer.TimerFragment fragment, com.soldevan.mobileplatform.Packet.Action action) {
        this.fragment = fragment;
        this.action = action;
    }
}
