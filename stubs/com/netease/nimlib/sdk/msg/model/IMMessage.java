// Stand-in for the NetEase IM SDK interface IMMessage: one IM message (no NetEase cloud here).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface IMMessage {
    String getSessionId();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    /** Milliseconds since the epoch. */
    long getTime();
}
