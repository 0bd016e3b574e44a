package com.soldevan.mobileplatform.utils;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the result of a permission request (true when every permission was granted) to the
 * caller's listener.
 */
final class PermissionResultConsumer implements Consumer<Boolean> {
    private final Function1<? super Boolean, Unit> listener;

    PermissionResultConsumer(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Boolean granted) {
        // Called for each emitted result; the listener's Unit return value is ignored.
        listener.invoke(granted);
    }
}
