// Stand-in for the Tencent IM SDK class TIMManager: hands out conversations and tells the registered
// listeners of new messages (no Tencent IM here; conversations and their messages are kept in memory, and
// callbacks run at once on the calling thread).
//
// The robot's side (what the peer of a conversation would send; called by tests and the start, on the main
// thread):
//   void deliver(TIMConversationType type, String peer, TIMMessage message)
//       message from peer into the conversation (type, peer): kept, counted unread, passed to the listeners
//   void reset()   forgets all conversations and listeners
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The conversation with peer, made on first use. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void deliver(TIMConversationType type, String peer, TIMMessage message) {
        getConversation(type, peer).receive(peer, message);
        List<TIMMessageListener> now;
        synchronized (this) {
            now = new ArrayList<>(listeners);
        }
        for (TIMMessageListener listener : now) {
            if (listener.onNewMessages(Collections.singletonList(message))) {
                break;
            }
        }
    }

    public synchronized void reset() {
        conversations.clear();
        listeners.clear();
    }
}
