/*
 * Runs one NIM video conversation between this phone and a robot, and keeps the on-screen video
 * views in step with who is in the room. initPresent must come first: it stores the robot ID and
 * call flags, subscribes to bus events, builds avChatOptionalConfig from saved preferences and
 * registers this object as the AVChat state observer. After that, enterIMRoom joins the room with
 * that config. Each joining account is bound either to the single large render or to one of at
 * most three small renders, kept in two parallel lists, and tapping a small view swaps it with the
 * large one. Departures, a 15-second wait timer and onDestroy all end in leaving the room, which
 * also cancels invitations that are still pending.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.presenters.im.VideoConversationPresent;
import com.zallabex.aiiagephone.views.viewinterface.RobotVideoView;
import com.zallabex.common.utils.IM.RobotControlType;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/*这里负责网易NIM的视频操作，
实现了AVChatStateObserver，拥有NIM的各种状态
继承VideoConversationPresent与其他视频渠道隔离
 */
public class NimVideoConversationPresent extends VideoConversationPresent implements AVChatStateObserver {

    /**
     * The fields from here through deviceRotationOffset are filled once by configFromPreference
     * and then read by updateAVChatOptionalConfig to build the SDK options.
     */
    private boolean videoAutoCrop;
    private boolean videoAutoRotate;
    private int videoQuality;
    private boolean serverRecordAudio;
    private boolean serverRecordVideo;
    private boolean defaultFrontCamera;
    private boolean autoCallProximity;
    private int videoHwEncoderMode;
    private int videoHwDecoderMode;
    private boolean videoFpsReported;
    private int audioEffectAecMode;
    private int audioEffectNsMode;
    private int videoMaxBitrate;
    private int deviceDefaultRotation;
    private int deviceRotationOffset;
    /**
     * The robot's account also serves as the room name: quitIMRoom leaves the room robotID,
     * controlRobotAction addresses it, and onUserJoined/onUserLeave compare joiners against it.
     */
    private String robotID = null;
    /**
     * The account currently bound to largeRender, or null when no account owns the large view;
     * isAccountHaveRender and switchToLargeRender depend on it.
     */
    private String largeAccount;
    private AVChatVideoRender largeRender;
    /**
     * Parallel lists: the render at index i shows the account at index i. initSmallSurfaceView
     * appends to both and clearRender removes from both, so their sizes stay equal.
     */
    private List<AVChatVideoRender> listUsingSmallVideoRenders = new ArrayList<>();
    private List<String> listUsingSmallAccount = new ArrayList<>();
    private ViewGroup smallSizePreviewLayout;
    private ViewGroup largeSizePreviewLayout;
    /**
     * callInflag marks an incoming call. initCallInFlag turns true once the robot has taken the
     * large view, so only the robot's first join on such a call goes to the large view.
     */
    private boolean callInflag = false;
    private boolean initCallInFlag = false;
    /**
     * Set by a tap on a small view and reset by switchToLargeRender or largeAccountLeave, so a
     * second tap is ignored while a swap is in progress.
     */
    private boolean isSwitching = false;
    /**
     * When this is 0, the local microphone is muted each time a user joins (see onUserJoined); any
     * other value leaves audio alone.
     */
    private int iscallout = 1;

    /**
     * Bus subscriptions made in regRxbus; unRegbus releases them.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * Accounts that have been invited but have not joined yet; quitIMRoom sends a cancel to each
     * one before leaving.
     */
    private List<String> invitingList = new ArrayList<>();

    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    @Inject
    Activity context;

    @Inject
    RxBus rxBus;

    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Caps the number of small renders; initSmallSurfaceView ignores any account beyond three.
     */
    private static final int MAX_CONVERSATION_COUNT = 3;
    /**
     * Matches the value List.indexOf returns when the element is absent.
     */
    private static final int INVALID_INDEX = -1;
    /**
     * Name of the SharedPreferences file that initPresent reads the video settings from.
     */
    public static final String NIM_VIDEO_CONFIG = "NIM_VIDEO_CONFIG";

    /**
     * A single options object, filled in place by updateAVChatOptionalConfig and passed to
     * joinRoom.
     */
    private AVChatOptionalConfig avChatOptionalConfig = new AVChatOptionalConfig();

    /**
     * The pending 15-second wait timer, or null when none is running; startWaitAccept checks for
     * null so it never starts a second timer.
     */
    private Subscription subscription;

    private RobotVideoView robotVideoView;

    /**
     * Sends the control command to the robot through the message center; robotID is only set once
     * initPresent has run.
     */
    @Override
    public void controlRobotAction(RobotControlType robotControlType) {
        Log.d("Phone_Robot", "controlRobotAction ");
        communicateMsgSendCenter.controlRobotFormPhone(robotID, robotControlType);
    }


    @Inject
    public NimVideoConversationPresent() {

    }

    /**
     * The order matters: the config is built before the observer is registered, and enterIMRoom
     * relies on this config being ready.
     */
    @Override
    public void initPresent(RobotVideoView robotVideoView, String RobotID, Boolean isCallIn, int isCallOut) {
        Log.d("Phone_Robot", "initPresent, robot ID is " + RobotID);
        this.robotVideoView = robotVideoView;
        robotID = RobotID;
        callInflag = isCallIn;
        iscallout = isCallOut;

        regRxbus();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences(NIM_VIDEO_CONFIG, 0);
        configFromPreference(settings);
        updateAVChatOptionalConfig();
        // Starts the state callbacks below; onDestroy passes false to stop them.
        AVChatManager.getInstance().observeAVChatState(this, true);

    }

    /**
     * Rxbus监听通知广播
     */
    private void regRxbus() {

        // Events are moved to the main thread because handleEventRespone updates the view. Under
        // RxJava rules, an error ends this subscription after it is logged.
        Subscription rxSubscription = rxBus.toObserverable(EventCallResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCallResponse>() {
                    @Override
                    public void call(EventCallResponse eventCallIn) {
                        handleEventRespone(eventCallIn);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    NimVideoConversationPresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        // Kept so unRegbus can release the subscription later.
        subscriptionList.add(rxSubscription);

    }

    /**
     * Skips null or already released subscriptions and then clears the list, so calling this again
     * does nothing.
     */
    public void unRegbus() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    /**
     * 由于请在activity、fragment加入通讯区中加入了rxbus的订阅，这里的具体订阅则写在present里来尽量维持onRespone的简洁
     * 将所有的处理都在present内完成
     */
    private void handleEventRespone(EventCallResponse eventCallResponse) {
        // Only these two response types show a message; every other type is ignored.
        switch (eventCallResponse.getResponseType()) {
            case robot_freezing:
                robotVideoView.showmessage("小武在充电，不能乱动哦！");
                break;
            case robot_obstacle_enter:
                robotVideoView.showmessage(context.getString(R.string.robot_obstacle_enter));
                break;
        }
    }

    /**
     * Joins as a video call with the prepared options. On success the view is told a user joined.
     * Failure and exception both only log and reset the shared calling flag in mySelfInfo.
     */
    @Override
    public void enterIMRoom(final String roomId) {
        AVChatManager.getInstance().joinRoom(roomId, AVChatType.VIDEO, avChatOptionalConfig, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                Log.d("Phone_Robot", "2、Enter room success, room ID is " + roomId);
                robotVideoView.OnCallOutUserJoined();
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "Enter room fail, room ID is " + roomId + "  code is " + code);
                mySelfInfo.setIscalling(false);

            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
                Log.e("Phone_Robot", "Enter room exception, room ID is " + roomId);
                mySelfInfo.setIscalling(false);
            }
        });
    }

    /**
     * config IM open param
     */
    private void configFromPreference(SharedPreferences preferences) {
        // Booleans fall back to the defaults given here. The parseInt lines read numeric settings
        // stored as strings and throw NumberFormatException if the stored text is not a number.
        videoAutoCrop = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_crop_key), true);
        videoAutoRotate = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_rotation_key), true);
        videoQuality = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_quality_key), "0"));
        serverRecordAudio = preferences.getBoolean(context.getString(R.string.nrtc_setting_other_server_record_audio_key), false);
        serverRecordVideo = preferences.getBoolean(context.getString(R.string.nrtc_setting_other_server_record_video_key), false);
        defaultFrontCamera = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_default_front_camera_key), true);
        autoCallProximity = preferences.getBoolean(context.getString(R.string.nrtc_setting_voe_call_proximity_key), true);
        videoHwEncoderMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_hw_encoder_key), "0"));
        videoHwDecoderMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_vie_hw_decoder_key), "0"));
        videoFpsReported = preferences.getBoolean(context.getString(R.string.nrtc_setting_vie_fps_reported_key), true);
        audioEffectAecMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_aec_key), "2"));
        audioEffectNsMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_ns_key), "2"));

        // Only non-empty, all-digit text is kept: "512" stays 512, while "-1" or "12a" become "0".
        // This covers the bitrate and the two rotation values below.
        String audiodata = preferences.getString(context.getString(R.string.nrtc_setting_vie_max_bitrate_key), "0");
        if (TextUtils.isDigitsOnly(audiodata) && !TextUtils.isEmpty(audiodata)) {
        } else {
            audiodata = "0";
        }
        videoMaxBitrate = Integer.parseInt(audiodata);

        // Same digit check as the bitrate: anything that is not all digits falls back to rotation
        // 0.
        String defaultdata = preferences.getString(context.getString(R.string.nrtc_setting_other_device_default_rotation_key), "0");
        if (TextUtils.isDigitsOnly(defaultdata) && !TextUtils.isEmpty(defaultdata)) {

        } else {
            defaultdata = "0";
        }
        deviceDefaultRotation = Integer.parseInt(defaultdata);

        // Same fallback applies to the fixed rotation offset.
        String offsetdata = preferences.getString(context.getString(R.string.nrtc_setting_other_device_rotation_fixed_offset_key), "0");
        if (TextUtils.isDigitsOnly(offsetdata) && !TextUtils.isEmpty(offsetdata)) {
        } else {
            offsetdata = "0";
        }
        deviceRotationOffset = Integer.parseInt(offsetdata);

    }

    /**
     * 根据设置项初始化（优化）
     */
    private void updateAVChatOptionalConfig() {
        // The settings are applied through a chained builder. Video quality is passed as the
        // constant 2 rather than the videoQuality preference.
        avChatOptionalConfig.enableCallProximity(autoCallProximity)
                .enableVideoRotate(videoAutoRotate)
                .enableServerRecordAudio(serverRecordAudio)
                .enableServerRecordVideo(serverRecordVideo)
                .setDefaultFrontCamera(defaultFrontCamera)
                .setVideoQuality(2)
                .enableVideoFpsReported(videoFpsReported)
                .setDefaultDeviceRotation(deviceDefaultRotation)
                .setDeviceRotationFixedOffset(deviceRotationOffset);
        // 0 or less keeps the SDK's own limit. A setting of 800 becomes 800 * 1024 = 819200.
        if (videoMaxBitrate > 0) {
            avChatOptionalConfig.setVideoMaxBitrate(videoMaxBitrate * 1024);    // kb/s to b/s
        }
        // Codes 0, 1 and 2 select a mode string. Any other stored code leaves the AEC mode
        // unchanged, and the noise-suppression switch below follows the same rule.
        switch (audioEffectAecMode) {
            case 0:
                avChatOptionalConfig.setAudioEffectAECMode("audio_effect_mode_disable");
                break;
            case 1:
                avChatOptionalConfig.setAudioEffectAECMode("audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                avChatOptionalConfig.setAudioEffectAECMode("audio_effect_mode_platform_builtin_priority");
                break;
        }
        switch (audioEffectNsMode) {
            case 0:
                avChatOptionalConfig.setAudioEffectNSMode("audio_effect_mode_disable");
                break;
            case 1:
                avChatOptionalConfig.setAudioEffectNSMode("audio_effect_mode_sdk_builtin_priority");
                break;
            case 2:
                avChatOptionalConfig.setAudioEffectNSMode("audio_effect_mode_platform_builtin_priority");
                break;
        }
        // Encoder and decoder use the same mapping: 0 auto, 1 software, 2 hardware, and any other
        // value sets nothing.
        switch (videoHwEncoderMode) {
            case 0:
                avChatOptionalConfig.setVideoEncoderMode("media_codec_auto");
                break;
            case 1:
                avChatOptionalConfig.setVideoEncoderMode("media_codec_software");
                break;
            case 2:
                avChatOptionalConfig.setVideoEncoderMode("media_codec_hardware");
                break;
        }
        switch (videoHwDecoderMode) {
            case 0:
                avChatOptionalConfig.setVideoDecoderMode("media_codec_auto");
                break;
            case 1:
                avChatOptionalConfig.setVideoDecoderMode("media_codec_software");
                break;
            case 2:
                avChatOptionalConfig.setVideoDecoderMode("media_codec_hardware");
                break;
        }
        // Starts outside audience role; setMic later switches the same setting.
        avChatOptionalConfig.enableAudienceRole(false);
    }

    /**
     * Leaves the room named robotID. Whichever of the three callbacks runs, the view receives
     * quitRoomComplete with the same cause; the public quitIMRoom passes null.
     */
    private void quitIMRoom(final String quitCause) {
        AVChatManager.getInstance().leaveRoom(robotID, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d("Phone_Robot", "quit IMRoom success, room ID is " + robotID);
                robotVideoView.quitRoomComplete(quitCause);
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "quit IMRoom fail, room ID is " + robotID + "  code is " + code);
                robotVideoView.quitRoomComplete(quitCause);

            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("Phone_Robot", "quit IMRoom exception, room ID is " + robotID);
                robotVideoView.quitRoomComplete(quitCause);

            }
        });
    }

    /**
     * Clears the view's member list, sends a cancel to every pending invitee and empties
     * invitingList before leaving, so invitations are not cancelled twice. Both the wait timer and
     * onDestroy call this.
     */
    @Override
    public void quitIMRoom() {
        Log.d("Phone_Robot", "quitIMRoom videoconP");
        robotVideoView.clearVideoMembers();

        for (String invitingUser : invitingList) {
            communicateMsgSendCenter.hangUpCallerCancel(invitingUser);
        }

        invitingList.clear();

        quitIMRoom(null);
    }

    /**
     * Sends the call from the robot's account to the invited account.
     */
    @Override
    public void inviteJoinVideo(String accountID) {
        Log.d("Phone_Robot", "inviteJoinVideo");
        communicateMsgSendCenter.callOutToUser(robotID, accountID, false);
        // The account stays in invitingList until onUserJoined or hangUp removes it or quitIMRoom
        // cancels it.
        invitingList.add(accountID);

    }

    /**
     * This, openCameraAndMic and initRenderView only log.
     */
    @Override
    public void setLookModel(boolean enable) {
        Log.d("Phone_Robot", "setLookModel" + enable);

    }

    @Override
    public void openCameraAndMic() {
        Log.d("Phone_Robot", "openCameraAndMic");
    }

    @Override
    public void initRenderView(View view) {
        Log.d("Phone_Robot", "initRenderView");

    }

    /**
     * Hands the camera switch to the SDK; a failure comes back as device event 1111 in
     * onDeviceEvent.
     */
    @Override
    public void switchCamera() {
        Log.d("Phone_Robot", "switchCamera");

        AVChatManager.getInstance().switchCamera();
    }

    /**
     * Must run before any init*SurfaceView call: it stores both layouts and creates the single
     * largeRender, which is reused for whichever account holds the large view.
     */
    @Override
    public void initRenderRoot(ViewGroup smallVideoRoot, ViewGroup largeVideoRoot) {
        Log.d("Phone_Robot", "initRenderRoot");

        smallSizePreviewLayout = smallVideoRoot;
        largeSizePreviewLayout = largeVideoRoot;
        largeRender = new AVChatVideoRender(context);
        smallSizePreviewLayout.setVisibility(View.VISIBLE);
        largeSizePreviewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true puts the local user into audience role. The log line calls enableAudienceRole again
     * with the same value and prints what it returns.
     */
    @Override
    public void setMic(boolean isMute) {
        // 设置当前用户音视频连接模式
        AVChatManager.getInstance().enableAudienceRole(isMute);
        Log.d("Phone_Robot", "setMic" + AVChatManager.getInstance().enableAudienceRole(isMute));
    }

    /**
     * The timer is stopped first so it cannot call quitIMRoom during teardown. Next the render
     * bookkeeping and bus subscriptions are dropped, then the room is left (which cancels
     * invitations), and finally the observer is removed.
     */
    @Override
    public void onDestroy() {
        closeWaitAccept();
        clearAllRender();
        unRegbus();
        quitIMRoom();
        AVChatManager.getInstance().observeAVChatState(this, false);
    }

    // AVChatStateObserver start
    @Override
    public void onAudioDeviceChanged(int device) {

    }

    /**
     * This and the other empty callbacks are required by AVChatStateObserver and ignore their
     * events.
     */
    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {
        Log.d("Phone_Robot", "onTakeSnapshotResult " + account);
    }

    @Override
    public void onConnectionTypeChanged(int netType) {
        Log.d("Phone_Robot", "onConnectionTypeChanged  netType  is " + netType);
    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {
        Log.d("Phone_Robot", "onFirstVideoFrameAvailable  account  is " + account);
    }

    @Override
    public void onVideoFpsReported(String account, int fps) {
        Log.d("Phone_Robot", "onVideoFpsReported account  is " + account + " , fps is" + fps);
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile) {
        Log.d("Phone_Robot", "join chanel code is" + code);
    }

    @Override
    public void onLeaveChannel() {
        Log.d("Phone_Robot", "onLeaveChannel is");
    }

    /**
     * Stops tracking the account as invited and shows it as a member. Example on an incoming call:
     * robot "r1" joins first and takes the large view, which also stops the wait timer; a later
     * joiner "u2" gets a small view. On any other call, every joiner gets a small view.
     */
    @Override
    public void onUserJoined(String account) {
        Log.d("Phone_Robot", "onUserJoined is ID " + account);

        invitingList.remove(account);
        robotVideoView.cancelInviteView(account);

        robotVideoView.addRemoteVideoMembers(account);// 显示view，视频未建立成功
        // Because initCallInFlag is set only here, the large-view path runs at most once per
        // presenter.
        if (callInflag && !initCallInFlag) {
            if (account.equals(robotID)) {
                closeWaitAccept();
                initLargeSurfaceView(robotID);
                initCallInFlag = true;
            } else {
                initSmallSurfaceView(account);
            }
        } else {
            initSmallSurfaceView(account);
        }

        Log.d("Phone_Robot", "is video muted " + AVChatManager.getInstance().isLocalVideoMuted());
        // Makes sure local video is sending again whenever someone joins.
        if (AVChatManager.getInstance().isLocalVideoMuted())
            AVChatManager.getInstance().muteLocalVideo(false);

        // With iscallout 0 the microphone is muted again on every join, including joins that
        // happen after the user has unmuted.
        if (iscallout == 0) {
            AVChatManager.getInstance().muteLocalAudio(true);
        }

    }

    /**
     * If the robot leaves, the conversation ends with the robot-quit message. For anyone else, the
     * branch depends on how many small renders exist. With one or none, the view is cleared and
     * the room is left for event -1 or 0; other event codes clear the view but keep the room.
     */
    @Override
    public void onUserLeave(String account, int event) {
        robotVideoView.removeRemoteVideoMembers(account);
        if (account.equals(robotID)) {
            quitIMRoom(context.getString(R.string.im_robot_quit_conversation));
        } else {
            Log.d("Phone_Robot", " onUserLeave is ID " + account + ",type is " + event);
            // Example: small accounts [self] has size 1 and takes this branch; [self, u2] has size
            // 2 and goes to the else branch.
            if (listUsingSmallVideoRenders.size() <= 1) {
                clearRender(account);
                switch (event) {
                    case -1:
                        quitIMRoom(context.getString(R.string.im_overtime_quit_conversation));
                        break;
                    case 0:
                        quitIMRoom(context.getString(R.string.im_remote_quit_conversation));
                        break;
                }
            } else {
                if (account.equals(largeAccount)) {
                    // Example: large is u1 and small is [self, u2, u3]. When u1 leaves, u2 at
                    // index 1 is removed from the small list, leaving [self, u3], and then bound
                    // to largeRender. Index 1 exists because this branch needs at least two small
                    // renders.
                    String tempAccount = listUsingSmallAccount.get(1);
                    clearRender(listUsingSmallAccount.get(1));
                    largeAccountLeave(tempAccount);
                } else {
                    clearRender(account);
                }

            }
        }

    }

    /**
     * Status values other than 0 and 1 are only logged.
     */
    @Override
    public void onProtocolIncompatible(int status) {
        Log.d("Phone_Robot", " onProtocolIncompatible  " + status);
        switch (status) {
            case 0:// 本地版本较低
                robotVideoView.showmessage(context.getString(R.string.local_version_low));
                break;
            case 1:// 对方版本较低
                robotVideoView.showmessage(context.getString(R.string.other_version_low));
                break;
        }

    }

    @Override
    public void onDisconnectServer() {
        Log.d("Phone_Robot", " onDisconnectServer in video ");
        robotVideoView.showmessage(context.getString(R.string.disconnect_server));
    }

    /**
     * Only quality 3 is shown to the user, with the account prefixed; every other value is only
     * logged.
     */
    @Override
    public void onNetworkQuality(String user, int quality) {
        Log.d("Phone_Robot", " onNetworkQuality " + user + " " + quality);
        if (quality == 3) {
            robotVideoView.showmessage(user + context.getString(R.string.worst_nimnet));
        }
    }

    @Override
    public void onCallEstablished() {
        Log.d("Phone_Robot", "onCallEstablished ");
    }


    /**
     * Event codes not listed here are only logged.
     */
    @Override
    public void onDeviceEvent(int event, String desc) {
        Log.d("Phone_Robot", "onDeviceEvent code is " + event + " desc is " + desc);
        switch (event) {
            case 1002:// 摄像头开启失败
                robotVideoView.showmessage(context.getString(R.string.camera_open_error));

                break;
            case 1003:// 摄像头数据冻结
                robotVideoView.showmessage(context.getString(R.string.camera_running_freezed));
                break;
            case 1111:// 摄像头切换失败
                robotVideoView.showmessage(context.getString(R.string.camera_switch_error));
                break;
            case 3002:// 麦克风开启失败
                robotVideoView.showmessage(context.getString(R.string.audio_recorder_open_error));
                break;
        }

    }

    @Override
    public void onFirstVideoFrameRendered(String account) {
        Log.d("Phone_Robot", " onFirstVideoFrameRendered  user is " + account);
    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {
        Log.d("Phone_Robot", " onVideoFrameResolutionChanged.  user is " + account);

    }

    /**
     * Both frame filters return false without reading or changing the frame.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame) {

        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {

        return false;
    }
    // AVChatStateObserver end

    /**
     * ***********************************视频通话流程控制**************************************
     * 本地
     */
    private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
        // A View can have only one parent and addView throws IllegalStateException otherwise, so
        // the surface is detached first. Media-overlay false keeps the large surface below the
        // small ones.
        Log.d("Phone_Robot", " addIntoLargeSizePreviewLayout.  SurfaceView is " + surfaceView);
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        largeSizePreviewLayout.addView(surfaceView);

        surfaceView.setZOrderMediaOverlay(false);
    }

    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        // Detaches the surface like the large case, then sizes it to a quarter of the screen in
        // pixels: 1080x1920 gives 270x480. It is attached and made clickable only when
        // initRenderRoot has supplied the small layout. Media-overlay true draws it above the
        // large surface.
        Log.d("Phone_Robot", " addIntoSmallSizePreviewLayout.  SurfaceView is " + surfaceView);
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        int SCREEN_WIDTH = (context.getWindowManager().getDefaultDisplay().getWidth());
        int SCREEN_HEIGHT = (context.getWindowManager().getDefaultDisplay().getHeight());
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(SCREEN_WIDTH / 4, SCREEN_HEIGHT / 4));//这里是像素为单位，可以根据手机分辨率来换算大小
        if (smallSizePreviewLayout != null) {
            smallSizePreviewLayout.addView(surfaceView);
            surfaceView.setZOrderMediaOverlay(true);
            smallSizePreviewLayout.setVisibility(View.VISIBLE);

            // A tap looks the view up in listUsingSmallVideoRenders, so removing other views
            // cannot leave it with a stale position.

            surfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped view's current position in the render list becomes the tag; a
                    // view no longer in the list gives -1, which switchToLargeRender rejects.
                    if (!isSwitching) {
                        isSwitching = true;
                        int i = listUsingSmallVideoRenders.indexOf(view);
                        switchToLargeRender(i);
                    }
                }
            });
        }
    }

    /**
     * Swaps the account at small index tag with the large account: both are unbound first, then
     * the chosen one is bound to largeRender and the old large one to the small render at tag. Own
     * video uses the local-render call, others the remote one. Example: large u1, small [self,
     * u2], tag 1 gives large u2, small [self, u1].
     */
    private void switchToLargeRender(int tag) {
        // Only tags from 0 to size - 1 are swapped while a large account is set; anything else
        // aborts. isSwitching is reset on this path and at the end, so a later tap can start a new swap.
        if (tag == listUsingSmallAccount.size() || tag < 0 || tag > listUsingSmallAccount.size() || largeAccount == null) {//异常处理
            isSwitching = false;
            return;
        }
        String account = listUsingSmallAccount.get(tag);//要放到大屏的用户ID


        //清空大屏幕和小屏幕显示，注意：清空显示是调整account绑定的view
        if (account.equals(mySelfInfo.getId())) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
        }

        if (largeAccount.equals(mySelfInfo.getId())) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(largeAccount, null, false, 0);
        }


        //调整大小屏的view
        String tempAccount = largeAccount;//大屏幕的临时存储
        //新大屏幕
        if (account.equals(mySelfInfo.getId())) {
            AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2);
        }
        //原大屏幕放在小屏幕显示
        if (largeAccount.equals(mySelfInfo.getId())) {
            AVChatManager.getInstance().setupLocalVideoRender(listUsingSmallVideoRenders.get(tag), false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(largeAccount, listUsingSmallVideoRenders.get(tag), false, 2);
        }


        //x需要在render完成后再设置，否则若原来绑定的小屏的view会出现两个AVChatVideoRender调换两个view
        largeAccount = account;
        // The old large account takes over the tapped slot, so the render list keeps its order and
        // only the account list changes.
        listUsingSmallAccount.set(tag, tempAccount);

        isSwitching = false;
    }

    /**
     * Rebinds the given account to largeRender (unbind, then bind) and makes it the large account.
     * Only the remote-render calls are used here. Also clears isSwitching.
     */
    private void largeAccountLeave(String unuseAccount) {
        String useAccount = unuseAccount;
        AVChatManager.getInstance().setupRemoteVideoRender(useAccount, null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(useAccount, largeRender, false, 2);
        largeAccount = useAccount;
        isSwitching = false;

    }

    /**
     * Takes the render out of its layout and hides it; its SDK binding is not changed here.
     */
    private void removeSmallSizePreviewLayout(AVChatVideoRender surfaceView) {
        Log.d("Phone_Robot", " removeSmallSizePreviewLayout.  AVChatVideoRender is " + surfaceView);
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);

        }
        surfaceView.setVisibility(View.GONE);
    }

    /**
     * Does nothing if the account already has a render. Otherwise it binds the account's remote
     * video to largeRender and shows it, which needs largeRender from initRenderRoot.
     */
    @Override
    public void initLargeSurfaceView(String account) {

        Log.d("Phone_Robot", " initLargeSurfaceView.  account is " + account);
        if (!isAccountHaveRender(account)) {
            largeAccount = account;
            AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2);
            addIntoLargeSizePreviewLayout(largeRender);
        }
    }

    /**
     * Ignores an account that already has a render, or any account once three small renders exist.
     * The new render is appended to both lists at the same index, and own video is bound with the
     * local-render call.
     */
    @Override
    public void initSmallSurfaceView(String account) {

        Log.d("Phone_Robot", " initSmallSurfaceView.  account is " + account);
        if (!isAccountHaveRender(account) && listUsingSmallVideoRenders.size() < MAX_CONVERSATION_COUNT) {
            AVChatVideoRender smallRender = new AVChatVideoRender(context);
            listUsingSmallVideoRenders.add(smallRender);
            listUsingSmallAccount.add(account);

            if (account.equals(mySelfInfo.getId())) {
                AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
            } else {
                AVChatManager.getInstance().setupRemoteVideoRender(account, smallRender, false, 2);
            }
            addIntoSmallSizePreviewLayout(smallRender);
        }
    }

    /**
     * A null account is ignored. Otherwise the call is cancelled and the account stops being
     * tracked as invited, so quitIMRoom will not cancel it again.
     */
    @Override
    public void hangUp(String hangupAccount) {
        if (hangupAccount != null) {
            communicateMsgSendCenter.hangUpCallerCancel(hangupAccount);
            invitingList.remove(hangupAccount);
        }
    }

    /**
     * Starts the 15-second timer that leaves the room if it is not stopped first.
     */
    @Override
    public void startCountTime() {
        startWaitAccept();
    }

    /**
     * TextUtils.equals accepts a null largeAccount, so this is false for that part before any
     * large view exists.
     */
    private boolean isAccountHaveRender(String account) {
        return TextUtils.equals(largeAccount, account) || listUsingSmallAccount.contains(account);
    }

    /**
     * Only forgets the account; largeRender stays in its layout and keeps its SDK binding.
     */
    private void clearLargeRender() {
        Log.d("Phone_Robot", " clearLargeRender ");
        largeAccount = null;

    }

    /**
     * For the large account, the large slot is only forgotten. Otherwise the matching small render
     * is taken out of the layout and both lists at the same index. An account that is in neither
     * place changes nothing.
     */
    private void clearRender(String account) {
        Log.d("Phone_Robot", " clearRender ");
        if (largeAccount != null && largeAccount.equals(account)) {
            clearLargeRender();
        } else {
            int index = listUsingSmallAccount.indexOf(account);
            if (index != INVALID_INDEX) {
                AVChatVideoRender render = listUsingSmallVideoRenders.get(index);
                if (render != null) {
                    removeSmallSizePreviewLayout(render);
                    listUsingSmallVideoRenders.remove(render);
                    // The int overload removes by position, keeping the account list aligned with
                    // the render removed just above.
                    listUsingSmallAccount.remove(index);
                }
            }
        }
    }

    /**
     * Empties all bookkeeping but does not detach the views from their layouts or unbind them from
     * the SDK.
     */
    private void clearAllRender() {
        Log.d("Phone_Robot", " clearAllRender ");

        clearLargeRender();

        listUsingSmallAccount.clear();
        listUsingSmallVideoRenders.clear();
    }

    /**
     * The timer runs on the io scheduler and delivers on the main thread, because quitIMRoom
     * touches the view. When it fires it cancels itself and leaves the room.
     */
    private void startWaitAccept() {
        Log.d("Phone_Robot", "startWaitAccept");
        if (subscription == null) {
            subscription = Observable.timer(15, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            closeWaitAccept();
                            quitIMRoom();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            Log.e("Phone_Robot", "startWaitAccept error" + throwable.toString());
                        }
                    });
        }
    }

    /**
     * Cancels the pending timer and nulls the field so startWaitAccept can start a fresh one. It
     * is called when the robot joins an incoming call, by the timer itself and by onDestroy.
     */
    private void closeWaitAccept() {
        Log.d("Phone_Robot", "closeWaitAccept");
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
