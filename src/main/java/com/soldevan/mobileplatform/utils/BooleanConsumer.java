package com.soldevan.mobileplatform.utils;

final class BooleanConsumer<T> implements c.b.d.e_2 {
    final f.c.a.b_2 callback;

    public final void invokeCallback(boolean value) {
        callback.invoke(value);
    }

    @Override
    public void accept(Object value) {
        // Casts and then unboxes, so a non-Boolean value fails the cast and a null fails on
        // unboxing.
        invokeCallback((Boolean) value);
    }

    BooleanConsumer(f.c.a.b_2 callback) {
        this.callback = callback;
    }
}
