// Stand-in for the NetEase IM SDK class SystemMessage: a team system message (apply to join, invite,
// rejection) kept in the stand-in's in-memory store (no NetEase cloud here).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

public class SystemMessage {
    protected long messageId;
    protected SystemMessageType type;
    protected String fromAccount;
    protected String targetId;
    protected String content;
    protected String attach;
    protected Object attachObject;
    protected long time;
    protected boolean unread;
    protected SystemMessageStatus status;

    public long getMessageId() {
        return messageId;
    }

    public SystemMessageType getType() {
        return type;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /** The team id. */
    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public String getAttach() {
        return attach;
    }

    public Object getAttachObject() {
        return attachObject;
    }

    /** Milliseconds since the epoch. */
    public long getTime() {
        return time;
    }

    public boolean isUnread() {
        return unread;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SystemMessageStatus status) {
        this.status = status;
    }
}
