/*
 * Forwards text from the send-text dialog to the owning activity's TCP connection. It is wrapped
 * as a Kotlin Function1 so the dialog can call it with the entered string.
 */
package com.soldevan.mobileplatform.ui.touchpad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SendTextCallback extends Lambda<Unit> implements Function1<String, Unit> {

    private final TouchPadActivity activity;

    @Override
    public Unit invoke(String it) {
        sendText(it);
        return Unit.INSTANCE;
    }

    SendTextCallback(TouchPadActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void sendText(String it) {
        // A null string throws here, before anything reaches the connection.
        Intrinsics.checkParameterIsNotNull(it, "it");
        activity.getTcpConnection().sendText(it);
    }
}
