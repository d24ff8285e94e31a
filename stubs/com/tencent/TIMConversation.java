// Stand-in for the Tencent IM SDK class TIMConversation: a conversation with a peer, its messages and its
// unread count (no Tencent IM here; a plain in-memory record that TIMManager hands out). What the app sends
// is kept and printed one line each ("[TIM] send C2C to=.. data=..").
package com.tencent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String peer;
    private final TIMConversationType type;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    public synchronized void setReadMessage() {
        unread = 0;
    }

    /** Sends msg to the peer: it joins this conversation as the phone's own message. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (msg == null || msg.getElementCount() == 0) {
            callback.onError(6004, "empty message");
            return;
        }
        synchronized (this) {
            msg.setConversation(this);
            messages.add(msg);
        }
        TIMElem elem = msg.getElement(0);
        String data = elem instanceof TIMCustomElem
                ? new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8) : String.valueOf(elem.getType());
        System.out.println("[TIM] send " + type + " to=" + peer + " data=" + data);
        callback.onSuccess(msg);
    }

    /**
     * Up to count messages before lastMsg (null = the newest), newest first, as the SDK gives them.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && out.size() < count; i--) {
                out.add(messages.get(i));
            }
        }
        callback.onSuccess(out);
    }

    /** The peer's message arriving (TIMManager.deliver). */
    synchronized void receive(String sender, TIMMessage msg) {
        msg.setSender(sender);
        msg.setConversation(this);
        messages.add(msg);
        unread++;
    }
}
