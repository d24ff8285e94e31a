// Stand-in for the NetEase IM SDK class AVChatData: what joining a room answers with (no NetEase cloud
// here).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatData {
    private final String roomName;
    private final AVChatType chatType;

    public AVChatData(String roomName, AVChatType chatType) {
        this.roomName = roomName;
        this.chatType = chatType;
    }

    @Override
    public String toString() {
        return "AVChatData{room=" + roomName + ", type=" + chatType + "}";
    }
}
