package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;

/**
 * 通知机器人更新数据。
 * Tells the robot which of its data changed on the server ("alarm", "member", "answer") so that it reloads it.
 * Only the phone sends it, so it turns into no event here.
 */
public class MsgRobotUpdate extends BaseCommunicateMsg {

    private String userID;
    private String robotID;
    private String message;

    public MsgRobotUpdate(String userID, String robotID, String message) {
        this.userID = userID;
        this.robotID = robotID;
        this.message = message;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        return null;
    }
}
