// Stand-in for the NetEase IM SDK enum SessionTypeEnum: point-to-point or team session (no NetEase cloud
// here).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
