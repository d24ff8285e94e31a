// Stand-in for the NetEase IM SDK class AVChatManager: audio/video rooms (no NetEase cloud and no media
// here). Rooms and their members live in the stand-in's memory; a peer (the robot) joins or leaves
// through NimStandIn; renders are plain Views bound to accounts.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoRender;
import com.netease.nimlib.standin.AVChatRooms;

public abstract class AVChatManager {

    public static AVChatManager getInstance() {
        return AVChatRooms.instance();
    }

    public abstract void observeAVChatState(AVChatStateObserver observer, boolean register);

    public abstract void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback);

    public abstract void joinRoom(String roomName, AVChatType chatType, AVChatOptionalConfig config,
                                  AVChatCallback<AVChatData> callback);

    public abstract void leaveRoom(String roomName, AVChatCallback<Void> callback);

    public abstract boolean switchCamera();

    public abstract boolean enableAudienceRole(boolean enable);

    public abstract boolean isLocalVideoMuted();

    public abstract void muteLocalVideo(boolean mute);

    public abstract void muteLocalAudio(boolean mute);

    public abstract boolean setupLocalVideoRender(AVChatVideoRender render, boolean mirror, int scalingType);

    public abstract boolean setupRemoteVideoRender(String account, AVChatVideoRender render, boolean mirror,
                                                   int scalingType);
}
