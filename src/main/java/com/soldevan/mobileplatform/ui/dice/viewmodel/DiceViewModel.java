/*
 * Wraps a TeachingClient passed to the constructor, and each public method forwards to one client
 * call: sendDiceCount to sendBrushSize, disconnect to sendCloseChannelA, connect to sendMicOn and
 * requestRoll to sendPageNext. There is no null check, so a null client fails on the first call.
 */
package com.soldevan.mobileplatform.ui.dice.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

public final class DiceViewModel extends BaseViewModel {

    private TeachingClient nettyConnection;

    public final void sendDiceCount( int count) {
        this.nettyConnection.sendBrushSize(count);
    }

    public final void disconnect() {
        this.nettyConnection.sendCloseChannelA();
    }

    public final void connect() {
        this.nettyConnection.sendMicOn();
    }

    public final void requestRoll() {
        this.nettyConnection.sendPageNext();
    }

    public DiceViewModel(TeachingClient nettyConnection) {
        super();
        this.nettyConnection = nettyConnection;
    }

}
