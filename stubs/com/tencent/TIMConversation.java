// Stand-in for the Tencent IM SDK class TIMConversation: a conversation with a peer and its unread count
// (no Tencent IM here; a plain in-memory record).
package com.tencent;

public class TIMConversation {
    private String peer = "";
    private TIMConversationType type = TIMConversationType.Invalid;
    private long unread;

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage() {
        unread = 0;
    }
}
