// Stand-in for the NetEase IM SDK enum StatusCode: the client's online status (no NetEase cloud here).
// NIMClient.getStatus() and the online-status observers report it.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED,
    KICKOUT;

    /** True for a status from which the client does not log in again by itself (kicked out). */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
