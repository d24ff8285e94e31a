package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;

/**
 * 手机端控制机器人播放音乐。
 * A music control for the robot; function is the control as JSON text.
 * Only the phone sends it, so it turns into no event here.
 */
public class MsgMusicControlByPhone extends BaseCommunicateMsg {

    private String userID;
    private String robotID;
    private String function;

    public MsgMusicControlByPhone(String userID, String robotID, String function) {
        this.userID = userID;
        this.robotID = robotID;
        this.function = function;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        return null;
    }
}
