/*
 * Immutable event carrying a single control string fixed at construction; the value is not
 * checked, so any string passes through.
 */
package com.zallabex.common.utils.events;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventLocalMusicControl extends BaseRxEvent {

    private final String control;


    public EventLocalMusicControl(String control) {
        this.control = control;
    }

    public String getControl() {
        return control;
    }
}
