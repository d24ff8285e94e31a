/*
 * Immutable event carrying one reason string, set in the constructor and read through getReason.
 */
package com.zallabex.common.utils.events;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventCancelAlarm extends BaseRxEvent {

    private final String reason;


    public EventCancelAlarm(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
