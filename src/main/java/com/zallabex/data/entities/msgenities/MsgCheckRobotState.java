/*
 * Pairs a target user id with a requester id and converts them into an EventCheckRobotState; both
 * ids can be replaced through setters before conversion.
 */
package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventCheckRobotState;

public class MsgCheckRobotState  extends BaseCommunicateMsg{
    private String targetUserID;  //请求目标id
    private String reqAuthorID;

    /**
     * robotID becomes the target and Id the requester. The event is built from whatever the fields
     * hold when toRxEvent runs, so setter changes made before then are included.
     */
    public MsgCheckRobotState (String robotID, String Id) {
        targetUserID = robotID;
        reqAuthorID = Id;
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

    @Override
    public BaseRxEvent toRxEvent() {
        return new EventCheckRobotState(targetUserID,reqAuthorID);
    }


}
