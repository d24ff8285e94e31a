// Stand-in for the NetEase IM SDK class AVChatChannelInfo: what creating a room answers with (no NetEase
// cloud here).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
    private final String roomName;
    private final String extraMessage;

    public AVChatChannelInfo(String roomName, String extraMessage) {
        this.roomName = roomName;
        this.extraMessage = extraMessage;
    }

    @Override
    public String toString() {
        return "AVChatChannelInfo{room=" + roomName + ", extra=" + extraMessage + "}";
    }
}
