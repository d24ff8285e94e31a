/*
 * Event holding a sender user ID, a robot ID and a control command decoded from its integer code
 * by RobotControlType.numOfValue.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.IM.RobotControlType;
import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventControlFormPhone extends BaseRxEvent {

    private String formUserID;
    private RobotControlType controlType;
    private String robotID;

    public EventControlFormPhone(String formUserID, int controlType, String robotID) {
        this.formUserID = formUserID;
        // An unrecognised code becomes RobotControlType.none instead of raising an error; for
        // example 20 maps to none.
        this.controlType = RobotControlType.numOfValue(controlType);
        this.robotID = robotID;
    }
}
