/*
 * Carries a user id, robot id, command type and message text, all strings, and passes them
 * unchanged to an EventMarket.
 */
package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventMarket;

public class MsgMarket extends BaseCommunicateMsg {

    private String userId;
    private String robotID;
    private String commandType;
    private String message;

    public MsgMarket(String userId, String rID, String commandType, String message) {
        this.userId = userId;
        this.robotID = rID;
        this.commandType = commandType;
        this.message = message;
    }

    @Override
    public BaseRxEvent toRxEvent() {
        // Arguments keep the order the constructor received them, with rID stored as robotID.
        return new EventMarket(userId, robotID, commandType, message);
    }

}
