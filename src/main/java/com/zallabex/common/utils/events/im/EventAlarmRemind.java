/*
 * Carries one alarm notification as five strings fixed at construction, sent as an event and
 * readable only through getters.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

import java.io.Serializable;

/**
 * A robot's alarm went off: which robot, which alarm, its time and label.
 */
@SuppressWarnings("unused")
public class EventAlarmRemind extends BaseRxEvent implements Serializable {

    private final String userID;
    private final String robotID;
    private final String alarmID;
    private final String alarmTime;
    private final String alarmLabel;

    /**
     * Five String parameters in a fixed order; the time and label are stored as given, with no
     * parsing, so their format is whatever the sender passes.
     */
    public EventAlarmRemind(String userID, String robotID, String alarmID, String alarmTime, String alarmLabel) {
        this.userID = userID;
        this.robotID = robotID;
        this.alarmID = alarmID;
        this.alarmTime = alarmTime;
        this.alarmLabel = alarmLabel;
    }

    public String getUserID() {
        return userID;
    }

    public String getRobotID() {
        return robotID;
    }

    public String getAlarmID() {
        return alarmID;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmLabel() {
        return alarmLabel;
    }
}
