/*
 * Immutable event carrying one reason string, set in the constructor and read through getReason.
 */
package com.zallabex.common.utils.events;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventRefresh extends BaseRxEvent {

    private final String reason;


    public EventRefresh(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
