package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventAlarmRemind;

/**
 * An alarm reminder. The robot sends it when an alarm goes off; the phone sends it back to the
 * robot when the user confirms the reminder.
 */
public class MsgAlarmRemind extends BaseCommunicateMsg {

    private String userID;
    private String robotID;
    private String alarmID;
    private String alarmTime;
    private String alarmLabel;

    public MsgAlarmRemind(String userID, String robotID, String alarmID, String alarmTime, String alarmLabel) {
        this.userID = userID;
        this.robotID = robotID;
        this.alarmID = alarmID;
        this.alarmTime = alarmTime;
        this.alarmLabel = alarmLabel;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        return new EventAlarmRemind(userID, robotID, alarmID, alarmTime, alarmLabel);
    }
}
