/*
 * Mutable event pairing a requester ID with a target ID; both can be replaced through setters.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventCheckRobotState extends BaseRxEvent {

    private String reqAuthorID; //请求发起者
    private String targetUserID; //被请求者

    /**
     * The first argument is stored in targetUserID and the second, Id, in reqAuthorID, so callers
     * pass the target first and the requester second.
     */
    public EventCheckRobotState(String robotID, String Id) {
        this.targetUserID = robotID;
        this.reqAuthorID = Id;
    }

    public String getTargetUserID() {
        return targetUserID;
    }

    public void setTargetUserID(String targetUserID) {
        this.targetUserID = targetUserID;
    }

    public String getReqAuthorID() {
        return reqAuthorID;
    }

    public void setReqAuthorID(String reqAuthorID) {
        this.reqAuthorID = reqAuthorID;
    }
}
