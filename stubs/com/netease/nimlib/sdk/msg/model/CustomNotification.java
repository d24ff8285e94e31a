// Stand-in for the NetEase IM SDK class CustomNotification: a pass-through notification from a peer (no
// NetEase cloud here).
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    protected String fromAccount;
    protected String content;

    public String getContent() {
        return content;
    }
}
