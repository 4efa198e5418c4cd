/*
 * Process-wide event bus: post pushes any object into one shared subject, and observe filters that
 * stream by class. A subscriber gets only events of that type posted after it subscribes, and
 * getInstance lazily creates the single bus.
 */
package com.telnonia.baselib.utils.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    /**
     * Serialized so post may be called from several threads at once.
     */
    private final Subject subject = new SerializedSubject<>(PublishSubject.create());

    private static volatile RxBus instance;

    public static RxBus getInstance(){
        RxBus bus = instance;
        if (bus == null) {
            synchronized (RxBus.class) {
                bus = instance;
                if(instance == null) {
                    bus = new RxBus();
                    instance = bus;
                }
            }
        }
        return bus;
    }

    public void post(Object o) {
        subject.onNext(o);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
