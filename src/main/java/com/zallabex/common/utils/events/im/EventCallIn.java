/*
 * Immutable event describing an incoming call: caller and called IDs, a room name, a UID and an
 * isLookModel flag, all set by a single constructor and exposed through getters.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventCallIn extends BaseRxEvent {

    private final boolean isLookModel;
    private final String callerID;
    private final String calledID;
    private final String roomName;
    private final String UID;


    /**
     * The parameter order differs from the field order: calledID and roomName come first,
     * isLookModel third, callerID fourth and UID last, so swapping the two leading strings still
     * compiles.
     */
    public EventCallIn(String calledID, String roomName, boolean isLookModel, String callerID, String UID) {
        this.calledID = calledID;
        this.roomName = roomName;
        this.UID = UID;
        this.isLookModel = isLookModel;
        this.callerID = callerID;
    }

    public String getCallerID() {
        return callerID;
    }

    public boolean isLookModel() {
        return isLookModel;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUID() {
        return UID;
    }

    public String getCalledID() {
        return calledID;
    }
}
