/*
 * Stores a target id, a requester id and a response code, then turns them into an
 * EventCallResponse for the Rx event stream.
 */
package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventCallResponse;

public class MsgResponseCall extends BaseCommunicateMsg {
    /**
     * Codes 0 to 8 are the values meant for responseType; the constructor does not check the
     * range, so any int is passed through to the event.
     */
    public static final int ACCEPT_CALL = 0;
    public static final int BUSY_REFUSE = 1;
    public static final int CLICK_REFUSE = 2;
    public static final int OVERTIME_REFUSE = 3;
    public static final int CALLER_CANCEL = 4;
    public static final int REPLY_MSG = 5;
    public static final int ROBOT_FREEZING = 6;

    public static final int IS_ONLINE = 7;
    public static final int ROBOT_SOUNDING = 8;

    private String targetUserID;  // 目标id
    private String reqAuthorID; //请求者id
    private int responseType;

    public MsgResponseCall(String targetUserID, String reqAuthorID,int responseType) {
        this.targetUserID = targetUserID;
        this.reqAuthorID = reqAuthorID;
        this.responseType = responseType;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        // The requester id goes first and the target second, the reverse of the constructor's
        // order, so swapping either call silently swaps the two ids.
        return new EventCallResponse(reqAuthorID,targetUserID,responseType);
    }

}
