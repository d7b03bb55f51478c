/*
 * Process-wide singleton event bus over a serialized PublishSubject. Each post is delivered only
 * to the subscribers present at that moment.
 */
package com.pelvelix.baselib.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 进程内的事件总线：post 发出的对象交给此刻所有 toObservable 的订阅者
 */
public class RxBus {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RxBus instance;

    // posts may come from any thread, so the subject is serialized
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        // Nothing is buffered: an event posted while no one is subscribed is dropped.
        bus.onNext(event);
    }

    /**
     * 订阅事件
     */
    public Observable<Object> toObservable() {
        // The subject itself is returned, typed only as an Observable.
        return bus;
    }
}
