package com.zallabex.data.entities.msgenities;

import com.zallabex.common.utils.events.base.BaseRxEvent;

import java.io.Serializable;

/**
 * Base of all messages that can be turned into an Rx event
 * */

public abstract class BaseCommunicateMsg implements Serializable {

    /**
     * The default description is null, so callers must accept a null result.
     */
    public String getDesc() {
        return null;
    }

    public abstract BaseRxEvent toRxEvent();
}
