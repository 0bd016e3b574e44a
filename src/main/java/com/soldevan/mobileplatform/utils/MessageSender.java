/*
 * A process-wide event bus: send pushes any object into one serialized PublishSubject, and
 * toObservable gives subscribers only the events of a given class.
 */
package com.soldevan.mobileplatform.utils;

public class MessageSender {
    private static class SingletonHolder {
        private static final MessageSender INSTANCE = new MessageSender();
    }

    private final io.reactivex.subjects.Subject<Object> bus;

    public static MessageSender getInstance() {
        return MessageSender.SingletonHolder.INSTANCE;
    }

    private MessageSender() {
        // Serialized so send may be called from several threads; a subscriber receives only events
        // sent after it subscribed.
        this.bus = io.reactivex.subjects.PublishSubject.create().toSerialized();
    }

    public void send(Object event) {
        this.bus.onNext(event);
    }

    public <T> io.reactivex.Observable<T> toObservable(Class<T> eventType) {
        return this.bus.ofType(eventType);
    }


}
