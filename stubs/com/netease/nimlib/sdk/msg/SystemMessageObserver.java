// Stand-in for the NetEase IM SDK interface SystemMessageObserver: observers of incoming system messages
// (no NetEase cloud here; NimStandIn delivers them).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public interface SystemMessageObserver {
    void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register);
}
