/*
 * Immutable event wrapping an arbitrary Object payload; the receiver must know its real type and
 * cast the result of getObject.
 */
package com.zallabex.common.utils.events.msg;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventNewApplySysMsgInfo extends BaseRxEvent {

    private final Object object;


    public EventNewApplySysMsgInfo(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
