/*
 * Stateless serializable base type that the event classes extend, giving them one common
 * supertype.
 */
package com.zallabex.common.utils.events.base;

import java.io.Serializable;

public class BaseRxEvent implements Serializable {

    public BaseRxEvent(){

    }
}
