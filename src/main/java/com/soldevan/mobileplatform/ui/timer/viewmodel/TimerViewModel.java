/*
 * Turns timer actions from the UI into commands on a NettyConnection. Each public method forwards
 * to exactly one send call on that connection and keeps no timer state of its own. Any ordering
 * between set, start, pause, resume, stop, reset, lock and unlock is enforced by the connection or
 * the receiving side, not here.
 */
package com.soldevan.mobileplatform.ui.timer.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.NettyConnection;

import kotlin.jvm.internal.Intrinsics;

public final class TimerViewModel extends BaseViewModel {

    /**
     * Set once in the constructor; every command goes through this connection.
     */
    private NettyConnection connection;

    public TimerViewModel(NettyConnection mNettyConnection) {
        // A null connection throws here at construction, so the command methods never dereference
        // a null field.
        Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
        connection = mNettyConnection;
    }

    /**
     * Passes seconds, minutes and hours to the connection unchanged and in that order; no range
     * check is done here.
     */
    public final void setTimer(int s, int m, int hour) {
        connection.sendTimer(s, m, hour);
    }

    public final void pauseTimer() {
        connection.sendRedo();
    }

    public final void resumeTimer() {
        connection.sendLeaveRoom();
    }

    public final void stopTimer() {
        connection.sendLowerHand();
    }

    public final void resetTimer() {
        connection.sendStopPoll();
    }

    public final void startTimer() {
        connection.sendLaserOn();
    }

    public final void lockTimer() {
        connection.sendSyncPage();
    }

    public final void unlockTimer() {
        connection.sendSyncState();
    }
}
