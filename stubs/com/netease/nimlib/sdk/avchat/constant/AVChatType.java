// Stand-in for the NetEase IM SDK enum AVChatType: audio or video call (no NetEase cloud here).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO,
    VIDEO
}
