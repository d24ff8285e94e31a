package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventReplyAudioInfo;

/**
 * The robot's reply to a music or story control sent from the phone: the file it now plays, or
 * a marker (see EventReplyAudioInfo).
 */
public class MsgReplyAudioInfo extends BaseCommunicateMsg {

    private String robotID;
    private String userID;
    private String filename;

    public MsgReplyAudioInfo(String robotID, String userID, String filename) {
        this.robotID = robotID;
        this.userID = userID;
        this.filename = filename;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        return new EventReplyAudioInfo(robotID, filename);
    }
}
