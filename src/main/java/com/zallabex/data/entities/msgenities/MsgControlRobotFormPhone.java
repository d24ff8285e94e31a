/*
 * Converts a robot control command, given as a RobotControlType, into an EventControlFormPhone
 * carrying the sender id, the command as an int and the robot id.
 */
package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.IM.RobotControlType;
import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventControlFormPhone;

public class MsgControlRobotFormPhone extends BaseCommunicateMsg {

    private int controlType;
    private String formUserID;
    private String robotID;

    public MsgControlRobotFormPhone(RobotControlType controlType, String formUserID, String robotID) {
        // Only the enum's int value is kept, so the serialized message holds a plain number; a
        // null controlType throws NullPointerException here.
        this.controlType = controlType.getValue();
        this.formUserID = formUserID;
        this.robotID = robotID;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        return new EventControlFormPhone(formUserID,controlType,robotID);
    }

}
