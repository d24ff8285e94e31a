/*
 * Holds one market message as four strings fixed at construction, for subscribers to read through
 * getters.
 */
package com.zallabex.common.utils.events.im;

import com.zallabex.common.utils.events.base.BaseRxEvent;

/**
 * A market (商城) message from a robot: the command type ("confirm", ...) and its text.
 */
@SuppressWarnings("unused")
public class EventMarket extends BaseRxEvent {

    private final String userId;
    private final String robotID;
    private final String commandType;
    private final String message;

    /**
     * Parameter order is user, robot, command type, message; all are Strings, so the compiler does
     * not catch a swap.
     */
    public EventMarket(String userId, String robotID, String commandType, String message) {
        this.userId = userId;
        this.robotID = robotID;
        this.commandType = commandType;
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public String getRobotID() {
        return robotID;
    }

    public String getCommandType() {
        return commandType;
    }

    public String getMessage() {
        return message;
    }
}
