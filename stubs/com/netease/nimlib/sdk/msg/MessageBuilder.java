// Stand-in for the NetEase IM SDK class MessageBuilder: builds outgoing messages (no NetEase cloud here).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.Cloud;
import com.netease.nimlib.standin.StandInMessage;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        return new StandInMessage(sessionId, sessionType, MsgTypeEnum.custom, Cloud.get().currentAccount(),
                content, attachment, config, System.currentTimeMillis());
    }
}
