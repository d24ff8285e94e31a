// Stand-in for the NetEase IM SDK enum MsgTypeEnum: the kind of an IM message (no NetEase cloud here).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    notification,
    custom
}
