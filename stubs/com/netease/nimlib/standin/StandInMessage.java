// Part of the NetEase IM SDK stand-in (no NetEase cloud here): an IMMessage kept in memory.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

/**
 * An in-memory message whose fields are all fixed at construction, with a random UUID made per
 * instance; the package-private accessors expose the fields that the overridden getters do not.
 */
public final class StandInMessage implements IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String fromAccount;
    private final String content;
    private final MsgAttachment attachment;
    private final CustomMessageConfig config;
    private final long time;

    public StandInMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String fromAccount,
                          String content, MsgAttachment attachment, CustomMessageConfig config, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.fromAccount = fromAccount;
        this.content = content;
        this.attachment = attachment;
        this.config = config;
        this.time = time;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    String uuid() {
        return uuid;
    }

    SessionTypeEnum sessionType() {
        return sessionType;
    }

    String fromAccount() {
        return fromAccount;
    }

    String content() {
        return content;
    }

    CustomMessageConfig config() {
        return config;
    }
}
