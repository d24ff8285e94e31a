package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;

/**
 * 手机端发给机器人的语音对话文本，机器人读出。
 * Text the robot is to speak (talk from the phone).
 * Only the phone sends it, so it turns into no event here.
 */
public class MsgTalkWithRobot extends BaseCommunicateMsg {

    private String userID;
    private String robotID;
    private String message;

    public MsgTalkWithRobot(String userID, String robotID, String message) {
        this.userID = userID;
        this.robotID = robotID;
        this.message = message;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        return null;
    }
}
