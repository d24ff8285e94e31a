// Stand-in for the Tencent IM SDK class TIMMessage: a message built of elements (no Tencent IM here; a
// plain in-memory message stamped when it is made).
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final List<TIMElem> elements = new ArrayList<>();
    private final long uniqueId = NEXT_ID.incrementAndGet();
    private final long timestamp = System.currentTimeMillis() / 1000;
    private String sender = "";
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    /** The sender's identifier; "" for a message made on this phone. */
    public String getSender() {
        return sender;
    }

    /** True for a message made on this phone. */
    public boolean isSelf() {
        return sender.isEmpty();
    }

    /** The conversation the message was sent or received in; null before. */
    public TIMConversation getConversation() {
        return conversation;
    }

    void setSender(String sender) {
        this.sender = sender;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }
}
