package com.zallabex.aiiagephone.modle.data;

import com.tencent.TIMMessage;

/**
 * 消息：one message of a legacy (Tencent IM) conversation, made by MessageFactory from its first
 * element.
 */
public abstract class Message {

    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * True for a message this phone sent.
     */
    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * The text shown for the message in the chat and as a conversation's last message.
     */
    public abstract String getSummary();
}
