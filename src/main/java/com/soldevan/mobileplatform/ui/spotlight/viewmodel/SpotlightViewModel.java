/*
 * Wraps a TeachingClient for the spotlight screen: connect sends a raise-hand message and
 * disconnect sends a logout.
 */
package com.soldevan.mobileplatform.ui.spotlight.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class SpotlightViewModel extends BaseViewModel {

    private TeachingClient nettyConnection;

    public SpotlightViewModel(TeachingClient nettyConnection) {
        // A null client is rejected here with an exception, so later calls can use the field
        // without checks.
        Intrinsics.checkParameterIsNotNull(nettyConnection, "mNettyConnection");
        this.nettyConnection = nettyConnection;
    }

    public final void disconnect() {
        nettyConnection.sendLogout();
    }

    public final void connect() {
        nettyConnection.sendRaiseHand();
    }
}
