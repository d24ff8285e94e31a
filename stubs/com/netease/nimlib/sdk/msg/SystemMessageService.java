// Stand-in for the NetEase IM SDK interface SystemMessageService: the local store of system messages (no
// NetEase cloud here; kept in memory by the stand-in).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public interface SystemMessageService {
    /** Newest first; skips offset messages and returns at most limit. */
    List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit);

    int querySystemMessageUnreadCountByType(List<SystemMessageType> types);

    void setSystemMessageStatus(long messageId, SystemMessageStatus status);

    void setSystemMessageRead(long messageId);

    void deleteSystemMessage(long messageId);

    void clearSystemMessages();
}
