/*
 * Bridges an RxJava Consumer to a Kotlin one-argument function by holding that function as the
 * callback.
 */
package com.soldevan.mobileplatform.utils;

final class BooleanConsumer<T> implements io.reactivex.functions.Consumer {
    final kotlin.jvm.functions.Function1 callback;

    public final void invokeCallback(boolean value) {
        callback.invoke(value);
    }

    @Override
    public void accept(Object value) {
        // Unboxing throws on a null value, and a value that is not a Boolean throws
        // ClassCastException.
        invokeCallback((Boolean) value);
    }

    BooleanConsumer(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
