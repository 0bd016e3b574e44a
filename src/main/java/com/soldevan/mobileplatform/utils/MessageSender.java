package com.soldevan.mobileplatform.utils;

public class MessageSender {
    /**
     * The holder defers creating the single instance until the first getInstance call, and class
     * initialization runs that creation only once.
     */
    private static class SingletonHolder {
        private static final MessageSender INSTANCE = new MessageSender();
    }

    private final c.b.i.a_2<Object> bus;

    public static MessageSender getInstance() {
        return MessageSender.SingletonHolder.INSTANCE;
    }

    private MessageSender() {
        this.bus = c.b.i.b_2.d().b();
    }

    public void post(Object event) {
        this.bus.a(event);
    }

    public <T> c.b.b_2<T> toObservable(Class<T> eventType) {
        return this.bus.b(eventType);
    }


}
