/*
 * Immutable event carrying a single control string fixed at construction; the value is stored as
 * given and never validated.
 */
package com.zallabex.common.utils.events;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventLocalStoryControl extends BaseRxEvent {

    private final String control;


    public EventLocalStoryControl(String control) {
        this.control = control;
    }

    public String getControl() {
        return control;
    }
}
