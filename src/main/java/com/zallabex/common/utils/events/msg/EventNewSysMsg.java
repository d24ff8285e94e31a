/*
 * Immutable event wrapping an untyped Object payload; getObject returns it as stored, and the
 * receiver casts it.
 */
package com.zallabex.common.utils.events.msg;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventNewSysMsg extends BaseRxEvent {

    private final Object object;


    public EventNewSysMsg(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
