package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;

/**
 * 手机端控制机器人播放故事。
 * A story control for the robot; musicName is the story or control word.
 * Only the phone sends it, so it turns into no event here.
 */
public class MsgStoryControlByPhone extends BaseCommunicateMsg {

    private String userID;
    private String robotID;
    private String musicName;

    public MsgStoryControlByPhone(String userID, String robotID, String musicName) {
        this.userID = userID;
        this.robotID = robotID;
        this.musicName = musicName;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        return null;
    }
}
