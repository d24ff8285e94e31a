/*
 * Marker event with no data; its type alone carries the message.
 */
package com.zallabex.common.utils.events;

import com.zallabex.common.utils.events.base.BaseRxEvent;

@SuppressWarnings("unused")
public class EventHideConversation extends BaseRxEvent {
}
