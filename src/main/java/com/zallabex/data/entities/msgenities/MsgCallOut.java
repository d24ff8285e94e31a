/*
 * Holds the details of one outgoing call and turns them into an EventCallIn event for the Rx event
 * stream. Fields are set once in the constructor and only read afterwards, since no setters exist.
 */
package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventCallIn;

import javax.annotation.Nonnull;

public class MsgCallOut extends BaseCommunicateMsg {

    private String calledID;  //被呼叫id
    private String callerID; //本机Id
    private String roomName;
    private boolean isLookModel;
    private String UID;

    /**
     * The look-mode flag is the fourth argument here, but the event constructor takes the caller
     * id fourth, so keep both orders in mind when editing either call.
     */
    public MsgCallOut(String calledID, String callerID, @Nonnull String roomName,boolean is_isLookModel, String uid) {
        this.calledID = calledID;
        this.callerID = callerID;
        this.UID = uid;
        this.roomName = roomName;
        isLookModel = is_isLookModel;
    }

    public String getCalledID() {
        return calledID;
    }

    public String getCallerID() {
        return callerID;
    }

    public String getRoomName() {
        return roomName;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        // Passed in this order: called id, room name, look-mode flag, caller id, UID.
        return new EventCallIn(calledID, roomName, isLookModel, callerID, UID);
    }

}
