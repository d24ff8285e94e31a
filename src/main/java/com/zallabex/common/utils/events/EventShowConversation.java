/*
 * Marker event with no fields; receiving it is the whole signal.
 */
package com.zallabex.common.utils.events;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventShowConversation extends BaseRxEvent {
}
