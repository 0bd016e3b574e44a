/*
 * Maps the random-pick screen's actions onto the TeachingClient supplied at construction.
 * startRoll, stopRoll, sendNumber and release each forward exactly one call to that connection,
 * and the class holds no other state.
 */
package com.soldevan.mobileplatform.ui.random.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class RandomViewModel extends BaseViewModel {
    private TeachingClient nettyConnection;


    public final void sendNumber(int selected) {
        nettyConnection.sendPageJump(selected);
    }

    public final void release() {
        nettyConnection.sendStopShare();
    }

    public final void startRoll() {
        nettyConnection.sendCameraOn();
    }

    public final void stopRoll() {
        nettyConnection.sendDrawStart();
    }

    public RandomViewModel(TeachingClient mNettyConnection) {
        super();
        // Rejects a null connection at once, so later forwarding calls always have a client.
        Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
        nettyConnection = mNettyConnection;
    }


}
