// Stand-in for the NetEase IM SDK class AVChatOptionalConfig: the settings passed when joining a room (no
// NetEase cloud and no media engine here; the values are kept and shown by toString()).
package com.netease.nimlib.sdk.avchat.model;

/**
 * The setters only store their argument and return this; unlike the SDK, where these options shape
 * the call that joinRoom starts, nothing here reads them except toString.
 */
public class AVChatOptionalConfig {
    private boolean callProximity;
    private boolean videoRotate;
    private boolean serverRecordAudio;
    private boolean serverRecordVideo;
    private boolean defaultFrontCamera;
    private int videoQuality;
    private boolean videoFpsReported;
    private int defaultDeviceRotation;
    private int deviceRotationFixedOffset;
    private int videoMaxBitrate;
    private String audioEffectAECMode;
    private String audioEffectNSMode;
    private String videoEncoderMode;
    private String videoDecoderMode;
    private boolean audienceRole;

    public AVChatOptionalConfig enableCallProximity(boolean enable) {
        callProximity = enable;
        return this;
    }

    public AVChatOptionalConfig enableVideoRotate(boolean enable) {
        videoRotate = enable;
        return this;
    }

    public AVChatOptionalConfig enableServerRecordAudio(boolean enable) {
        serverRecordAudio = enable;
        return this;
    }

    public AVChatOptionalConfig enableServerRecordVideo(boolean enable) {
        serverRecordVideo = enable;
        return this;
    }

    public AVChatOptionalConfig setDefaultFrontCamera(boolean front) {
        defaultFrontCamera = front;
        return this;
    }

    public AVChatOptionalConfig setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public AVChatOptionalConfig enableVideoFpsReported(boolean enable) {
        videoFpsReported = enable;
        return this;
    }

    public AVChatOptionalConfig setDefaultDeviceRotation(int rotation) {
        defaultDeviceRotation = rotation;
        return this;
    }

    public AVChatOptionalConfig setDeviceRotationFixedOffset(int offset) {
        deviceRotationFixedOffset = offset;
        return this;
    }

    public AVChatOptionalConfig setVideoMaxBitrate(int bitrate) {
        videoMaxBitrate = bitrate;
        return this;
    }

    public AVChatOptionalConfig setAudioEffectAECMode(String mode) {
        audioEffectAECMode = mode;
        return this;
    }

    public AVChatOptionalConfig setAudioEffectNSMode(String mode) {
        audioEffectNSMode = mode;
        return this;
    }

    public AVChatOptionalConfig setVideoEncoderMode(String mode) {
        videoEncoderMode = mode;
        return this;
    }

    public AVChatOptionalConfig setVideoDecoderMode(String mode) {
        videoDecoderMode = mode;
        return this;
    }

    public AVChatOptionalConfig enableAudienceRole(boolean enable) {
        audienceRole = enable;
        return this;
    }

    @Override
    public String toString() {
        return "quality=" + videoQuality + " maxBitrate=" + videoMaxBitrate + " frontCamera=" + defaultFrontCamera
                + " audience=" + audienceRole + " rotate=" + videoRotate + " proximity=" + callProximity
                + " fps=" + videoFpsReported + " recordAudio=" + serverRecordAudio + " recordVideo=" + serverRecordVideo
                + " rotation=" + defaultDeviceRotation + "+" + deviceRotationFixedOffset
                + " aec=" + audioEffectAECMode + " ns=" + audioEffectNSMode
                + " encoder=" + videoEncoderMode + " decoder=" + videoDecoderMode;
    }
}
