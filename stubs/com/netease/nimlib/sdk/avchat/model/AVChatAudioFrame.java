// Stand-in for the NetEase IM SDK class AVChatAudioFrame: an audio frame handed to a filter (no NetEase
// cloud and no media here, so none is ever produced).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
