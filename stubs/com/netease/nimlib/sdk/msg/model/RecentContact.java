// Stand-in for the NetEase IM SDK interface RecentContact: one entry of the recent-sessions list (no
// NetEase cloud here).
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    String getContactId();

    String getRecentMessageId();

    /** Milliseconds since the epoch of the last message. */
    long getTime();

    int getUnreadCount();
}
