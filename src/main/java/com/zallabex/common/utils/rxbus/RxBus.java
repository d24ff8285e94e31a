package com.zallabex.common.utils.rxbus;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：send 发布事件，toObserverable 按事件类型订阅。
 * Subscribers only see events sent after they subscribed.
 */
@Singleton
public class RxBus {

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    @Inject
    public RxBus() {
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    /**
     * Events of eventType (and its subclasses), cast to it.
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
