// Stand-in for the Tencent IM SDK interface TIMMessageListener: told of new messages that arrive (no Tencent
// IM here).
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    /** True when the listener consumed the messages: later listeners are not told. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
