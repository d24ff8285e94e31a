/*
 * Drives an outgoing video call from the phone to a robot. createRoom first checks through the
 * data repository that the robot is in the user's robot list, then creates an AVChat room named by
 * the robot ID and sends the robot a call-out message. The robot's reply arrives as an
 * EventCallResponse on the RxBus: an accept joins the room and starts a 15-second timer, while a
 * refusal leaves the room and reports the failure to the CallOutView. The view is told the call is
 * accepted only after the robot's account has joined the room, reported by the AVChatStateObserver
 * callback onUserJoined, and, when room creation returned the repeat code, only once the accept
 * has also arrived. initPresent must run before a call, since it registers the observer, builds
 * the SDK options from SharedPreferences and subscribes to the bus; onDestroy undoes all three and
 * cancels the timer.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.presenters.im.VideoCallOutPresent;
import com.zallabex.aiiagephone.views.viewinterface.CallOutView;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 视频通话
 */

public class NimVideoCallOutPresent extends VideoCallOutPresent implements AVChatStateObserver{

    /**
     * Injected collaborators: the bus delivers the robot's call responses, the repository serves
     * the robot list and login, and the send center carries call-out and hang-up messages to the
     * robot.
     */
    @Inject
    RxBus rxBus;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    Context context;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * Pending wait timer from startWaitAccept, or null when none is held; startWaitAccept only
     * starts a new timer while this is null.
     */
    private Subscription subscription;
    /**
     * Bus subscriptions made by regRxbus, all cancelled and removed by unRegbus.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * SDK options created empty in the constructor and filled by updateAVChatOptionalConfig during
     * initPresent; enterIMRoom passes them to joinRoom, so initPresent has to run first.
     */
    private AVChatOptionalConfig avChatOptionalConfig;
    /**
     * Settings read by configFromPreference; those that updateAVChatOptionalConfig uses are copied
     * into the options object.
     */
    private boolean serverRecordAudio;
    private boolean serverRecordVideo;
    private boolean videoAutoRotate;
    private boolean videoAutoCrop;
    private boolean videoFpsReported;
    private boolean autoCallProximity;
    private int videoQuality;
    private int videoMaxBitrate;
    private int videoHwEncoderMode;
    private int videoHwDecoderMode;
    private int audioEffectAecMode;
    private int audioEffectNsMode;
    private int deviceDefaultRotation;
    private int deviceRotationOffset;
    private boolean defaultFrontCamera;
    /**
     * Kept for handleEventRespone, which joins the room under this ID on accept, and for reLogin,
     * which repeats createRoom with it.
     */
    private String robotId;//临时存下ID

    /**
     * Prefix of the extra text passed when creating a room; the caller's user ID is appended, so a
     * user ID of 42 gives "Create room by 42".
     */
    private static final String extraMessage = "Create room by ";

    private String UserId = null;
    /**
     * Room ID used by hang-up, leave and joinRoom, and compared with joined accounts in
     * onUserJoined. It is set to the robot ID in createRoomConformed and to the room ID in
     * enterIMRoom; until either runs it stays null and hangUp does nothing.
     */
    private String sessionID = null;
    private boolean isLookModel = false;

    /**
     * Call-progress flags read by enterVieo: the robot's account has joined, room creation
     * returned 417, the robot accepted, and the view has been told of the accept. Once set to true
     * they stay true for the life of the presenter.
     */
    private boolean isUserJoinde = false;
    private boolean isRepeatReq = false;
    private boolean isAccept = false;
    private boolean isEnterVieo = false;

    /**
     * Set in initPresent; every later result, refusal and timeout is reported to it.
     */
    private CallOutView callOutView;

    @Inject
    public NimVideoCallOutPresent() {
        avChatOptionalConfig = new AVChatOptionalConfig();
    }

    public void unRegbus() {
        // Entries already unsubscribed are skipped, and clearing the list afterwards makes a
        // second call do nothing.
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The wait timer is stopped first so it cannot fire a hang-up after teardown; then bus
        // events and SDK state callbacks stop reaching this presenter.
        closeWaitAccept();
        unRegbus();
        AVChatManager.getInstance().observeAVChatState(this, false);

    }

    @Override
    public void createRoom(final String robotId, String UserId, boolean isLookModel) {
        // The arguments are kept so reLogin can repeat this same request after a 624 response.
        this.robotId = robotId;
        this.UserId = UserId;
        this.isLookModel = isLookModel;
        // The list is fetched off the main thread and handled on it, since every outcome goes to
        // the view.
        dataRepositoryClient.getRobotInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        // Response codes are strings: 600 carries the robot list, 624 triggers a
                        // login and retry, the other listed codes show a message, and any other
                        // code is ignored.
                        switch (returnBean.getCode()) {
                            case "600":
                                String robotData = returnBean.getData();
                                String time = returnBean.getTime();
                                // A missing data field ends handling without telling the view.
                                if (robotData != null) {
                                    // The data is AES-decrypted with a key made of a fixed prefix
                                    // and the response time, then parsed; a null parse result also
                                    // ends handling silently.
                                    List<RobotInfoBean> robotInfoBeen = RobotInfoBean.arrayRobotInfoBeanFromData(CryptAES.AES_Decrypt("00" + time, robotData));
                                    if (robotInfoBeen == null) return;
                                    ArrayList<RobotInfoBean> midList = new ArrayList<RobotInfoBean>(robotInfoBeen);
                                    // The index outlives the loop so the test below can tell a
                                    // match from none: a break leaves i below the size, while no
                                    // match leaves it equal. With three robots and no match i ends
                                    // at 3 and the call fails; an empty list fails too, since 0 >=
                                    // 0.
                                    int i = 0;
                                    for (; i < midList.size(); i++) {
                                        RobotInfoBean infoBean = midList.get(i);
                                        if (infoBean.getRID().equals(robotId)) {
                                            createRoomConformed(robotId, UserId, isLookModel);
                                            break;
                                        }
                                    }
                                    // 列表中没有该机器人
                                    if (i >= midList.size()) {
                                        callOutView.onCallFail(context.getString(R.string.not_family_member));
                                    }
                                }
                                break;
                            case "602":
                                callOutView.showMessage("缺少post参数");
                                break;
                            case "610":
                                callOutView.showMessage("用户ID不能为0");
                                break;
                            case "603":
                                callOutView.showMessage("日期格式错误");
                                break;
                            case "607":
                                callOutView.showMessage("用户登录超时");
                                break;
                            case "624":
                                reLogin();  //重新登录后重试
                                break;
                            case "623":
                                callOutView.showMessage("未带身份签名");
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request, network or otherwise, shows the
                        // connection-failed message.
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "getRobotData " + throwable.toString());
                        //通知网络错误
                        callOutView.showMessage(context.getString(R.string.net_connect_failed));
                    }
                });
    }

    private void createRoomConformed(final String robotId, final String UserId, final boolean isLookModel) {
        // The robot ID doubles as room ID and session ID, so onUserJoined later recognises the
        // joined account equal to the robot ID.
        this.sessionID = robotId;
        this.UserId = UserId;
        this.isLookModel = isLookModel;
        // Without observeOn, the result handler runs on whichever thread the Observable emits
        // from.
        createNimRoom(robotId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // 200 is the wrapper's own success value. 417, a repeat request, still
                        // sends the call-out, but isRepeatReq then makes enterVieo wait for an
                        // explicit accept as well. Any other code, or an error, clears the calling
                        // flag.
                        switch (integer) {
                            case 200://成功
                                Log.d("Phone_Robot", "NIM_NET_SUCCESS  code is" + integer);
                                communicateMsgSendCenter.callOutToRobot(sessionID, sessionID, isLookModel);
                                break;
                            case 417://重复请求
                                Log.d("Phone_Robot", "NIM_NET_REPEAT_REQ code is" + integer);
                                communicateMsgSendCenter.callOutToRobot(sessionID, sessionID, isLookModel);
                                isRepeatReq = true;
                                break;
                            default:
                                Log.e("Phone_Robot", "Error call out, error code is" + integer);
                                mySelfInfo.setIscalling(false);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("RX", "Throwable call out, error code is" + throwable.toString());
                        mySelfInfo.setIscalling(false);
                    }
                });
    }

    @Override
    public void initPresent(CallOutView view) {
        // Registers for SDK state events such as onUserJoined; onDestroy removes the registration.
        AVChatManager.getInstance().observeAVChatState(this, true);

        // Settings come from a private preference file and are copied into the SDK options here,
        // which is why this must precede any enterIMRoom.
        SharedPreferences preferences = context.getSharedPreferences("NIM_VIDEO_CONFIG", Context.MODE_PRIVATE);
        configFromPreference(preferences);
        updateAVChatOptionalConfig();

        // The view is stored before the bus subscription starts, so bus events never see it unset.
        this.callOutView = view;
        //注册事件总线
        regRxbus();
    }

    @Override
    public void hangUp() {
        // With a session ID, the robot is told the caller cancelled and the room is left; the view
        // then hears back through quitRoomComplete.
        if (sessionID != null) {
            communicateMsgSendCenter.hangUpCallerCancel(sessionID);
            quitIMRoom();
        }
    }

    @Override
    public void enterIMRoom(final String roomID, final boolean isLookModel) {
        // Stored before joining so later leave and hang-up calls target this room.
        this.sessionID = roomID;

        // Success is only logged, because the accept path waits for onUserJoined; failure or an
        // exception clears the calling flag.
        AVChatManager.getInstance().joinRoom(roomID, AVChatType.VIDEO, avChatOptionalConfig, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                Log.d("Phone_Robot", "Enter room success, room ID is " + roomID);
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "Enter room fail, room ID is " + roomID + "  code is " + code);
                mySelfInfo.setIscalling(false);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot", "Enter room exception, room ID is " + roomID);
                mySelfInfo.setIscalling(false);
            }
        });
    }

    private void configFromPreference(SharedPreferences preferences) {
        // Booleans fall back to their defaults when the key is absent. Numeric settings are stored
        // as strings and parsed; quality, codec and audio effect values are parsed unguarded, so
        // non-numeric text there throws NumberFormatException.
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
        // Audio effect modes default to 2, which updateAVChatOptionalConfig maps to the platform
        // built-in priority mode.
        audioEffectAecMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_aec_key), "2"));
        audioEffectNsMode = Integer.parseInt(preferences.getString(context.getString(R.string.nrtc_setting_voe_audio_ns_key), "2"));
        String maxBitrate = preferences.getString(context.getString(R.string.nrtc_setting_vie_max_bitrate_key), "0");
        // TextUtils.isDigitsOnly is true for an empty string, hence the separate isEmpty test;
        // text such as "-5" or "1.5" also falls back to "0".
        if (!TextUtils.isDigitsOnly(maxBitrate) || TextUtils.isEmpty(maxBitrate)) {
            maxBitrate = "0";
        }
        videoMaxBitrate = Integer.parseInt(maxBitrate);
        String rotation = preferences.getString(context.getString(R.string.nrtc_setting_other_device_default_rotation_key), "0");
        // Same fallback to 0 as the bitrate.
        if (!TextUtils.isDigitsOnly(rotation) || TextUtils.isEmpty(rotation)) {
            rotation = "0";
        }
        deviceDefaultRotation = Integer.parseInt(rotation);
        String fixedOffset = preferences.getString(context.getString(R.string.nrtc_setting_other_device_rotation_fixed_offset_key), "0");
        // Same fallback to 0 as the bitrate.
        if (!TextUtils.isDigitsOnly(fixedOffset) || TextUtils.isEmpty(fixedOffset)) {
            fixedOffset = "0";
        }
        deviceRotationOffset = Integer.parseInt(fixedOffset);
    }

    private void updateAVChatOptionalConfig() {
        // Each setter returns the same options object, so the chain fills one config.
        avChatOptionalConfig.enableCallProximity(autoCallProximity)
                .enableVideoRotate(videoAutoRotate)
                .enableServerRecordAudio(serverRecordAudio)
                .enableServerRecordVideo(serverRecordVideo)
                .setDefaultFrontCamera(defaultFrontCamera)
                .setVideoQuality(2)//如果需要其他画质请直接修改数字
                .enableVideoFpsReported(videoFpsReported)
                .setDefaultDeviceRotation(deviceDefaultRotation)
                .setDeviceRotationFixedOffset(deviceRotationOffset);

        // A bitrate of 0, the default, leaves the option unset; a positive setting is multiplied
        // by 1024, so 800 becomes 819200.
        if (videoMaxBitrate > 0) {
            avChatOptionalConfig.setVideoMaxBitrate(videoMaxBitrate * 1024);
        }

        // Preference values 0, 1 and 2 choose disable, SDK built-in priority and platform built-in
        // priority; any other number leaves the option unset. The noise suppression switch below
        // uses the same mapping.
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
            default:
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
            default:
                break;
        }
        // Codec modes map 0 to automatic, 1 to software and 2 to hardware, for the encoder and
        // decoder alike; any other number leaves the option unset.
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
            default:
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
            default:
                break;
        }

        // The client joins in the normal role, not as audience.
        avChatOptionalConfig.enableAudienceRole(false);
    }

    private void handleError(int retCode) {
    }

    /**
     * Wraps the SDK callback in an Observable that emits one code and completes: 200 on success,
     * the SDK's code on failure, and an error on exception. The room is created only when the
     * Observable is subscribed.
     */
    private Observable<Integer> createNimRoom(final String robotID) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // The room is named by the robot ID, and the extra text names the calling user.
                AVChatManager.getInstance().createRoom(robotID, extraMessage + mySelfInfo.getUserID(), new AVChatCallback<AVChatChannelInfo>() {
                    @Override
                    public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                        subscriber.onNext(200);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailed(int code) {
                        subscriber.onNext(code);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        subscriber.onError(exception);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * 注册接收事件
     */
    private void regRxbus() {
        // Events are handled on the main thread, and the subscription is kept so unRegbus can
        // cancel it. An error ends this subscription, after which no further call responses are
        // handled.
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
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscription);
    }

    private void handleEventRespone(EventCallResponse eventCallResponse) {
        // Response types not listed here are ignored.
        switch (eventCallResponse.getResponseType()) {
            case accept:
                // The room is joined under the stored robot ID, and isAccept is set before
                // enterVieo reads it. The old timer is closed first because startWaitAccept does
                // nothing while one is held; this gives a fresh 15-second limit that hangs up on
                // expiry.
                enterIMRoom(robotId, isLookModel);
                isAccept = true;
                closeWaitAccept();  //关闭等待接通
                startWaitAccept(15);  //设置接通的倒计时
                enterVieo(); //进入视频
                break;
            case busy_refuse:
                // Each refusal leaves the room before the view gets the matching refusal message.
                quitIMRoom();
                callOutView.onCallFail(context.getString(R.string.im_call_refused_busy));
                break;
            case click_refuse:
                quitIMRoom();
                callOutView.onCallFail(context.getString(R.string.im_call_refused_click));
                break;
            case overtime_refuse:
                quitIMRoom();
                callOutView.onCallFail(context.getString(R.string.im_call_refused_overtime));
                break;
        }
    }

    private void quitIMRoom(final String reason) {
        // Success, failure and exception all end in quitRoomComplete with the same reason, so the
        // view hears back whatever the SDK reports; the public overload passes a null reason.
        AVChatManager.getInstance().leaveRoom(this.sessionID, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d("Phone_Robot", "quit IMRoom success, room ID is " + sessionID);
                callOutView.quitRoomComplete(reason);
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "quit IMRoom fail, room ID is " + sessionID + "  code is " + code);
                callOutView.quitRoomComplete(reason);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("Phone_Robot", "quit IMRoom exception, room ID is " + sessionID);
                callOutView.quitRoomComplete(reason);
            }
        });
    }

    @Override
    public void quitIMRoom() {
        Log.d("Phone_Robot", "quitIMRoom calloutP");
        quitIMRoom(null);
    }

    /**
     * 等待应答的定时器
     */
    @Override
    public void startWaitAccept(int time) {

        // Only one timer is held at a time: a call while one is held does nothing. A timer that
        // has fired also stays in the field until closeWaitAccept clears it, so callers close
        // before starting. On expiry it hangs up on the main thread and asks the view to finish.
        if (subscription == null) {
            subscription = Observable.timer(time, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            Log.d("Phone_Robot", "时间到，挂掉电话");
                            hangUp();  //超时挂断
                            callOutView.returnFinish();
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

    @Override
    public void closeWaitAccept() {
        // With no timer held this does nothing; clearing the field lets the next startWaitAccept
        // create a new timer.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }



    //---------------------------------------AVCHATSTATEOBSERVER-----------------------------------
    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {
        // Most state callbacks below only log or do nothing; onUserJoined is the one that moves
        // the call forward.
        Log.d("Phone_Robot", " onTakeSnapshotResult " + account);
    }

    @Override
    public void onConnectionTypeChanged(int netType) {

        Log.d("Phone_Robot", " onConnectionTypeChanged " + netType);
    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {
        //忽略
    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {
        //忽略
    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {
        //忽略
    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {
        Log.d("Phone_Robot", " onFirstVideoFrameAvailable " + account);
    }

    @Override
    public void onVideoFpsReported(String account, int fps) {
        Log.d("Phone_Robot", " onVideoFpsReported " + account + " " + fps);
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile) {
        Log.d("Phone_Robot", " onJoinedChannel " + code);
    }

    @Override
    public void onLeaveChannel() {
        Log.d("Phone_Robot", " onLeaveChannel ");

    }

    @Override
    public void onUserJoined(String account) {
        Log.d("Phone_Robot", " onUserJoined " + account);
        // Only the account equal to the session ID counts as the robot joining; other joiners are
        // only logged.
        if (account.equals(sessionID)) {
            isUserJoinde = true;
            enterVieo();
        }
    }

    @Override
    public void onUserLeave(String account, int event) {
        Log.d("Phone_Robot", " onUserLeave " + account + " " + event);
    }

    @Override
    public void onProtocolIncompatible(int status) {
        Log.d("Phone_Robot", " onProtocolIncompatible " + status);
    }

    @Override
    public void onDisconnectServer() {
        Log.d("Phone_Robot", " onDisconnectServer ");
    }

    @Override
    public void onNetworkQuality(String user, int value) {
        Log.d("Phone_Robot", " onNetworkQuality " + user + " " + value);
    }

    @Override
    public void onCallEstablished() {
        Log.d("Phone_Robot", " onCallEstablished ");
    }

    @Override
    public void onDeviceEvent(int code, String desc) {
        Log.d("Phone_Robot", " onDeviceEvent " + code + " " + desc);
    }

    @Override
    public void onFirstVideoFrameRendered(String user) {
        Log.d("Phone_Robot", " onFirstVideoFrameRendered " + user);
    }

    @Override
    public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {
        Log.d("Phone_Robot", " onVideoFrameResolutionChanged " + user);
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame) {
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int device) {
        //忽略
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
        //忽略
    }

    @Override
    public void onAudioMixingEvent(int event) {
        //忽略

    }

    /**
     * Synchronized since it is reached from the accept handler and from onUserJoined, and both
     * read and set the flags; whichever call sees the required flags first tells the view.
     */
    private synchronized void enterVieo() {
        Log.d("Phone_Robot", " enterVieo ");

        // Once the view has been told, later calls only stop the wait timer.
        if (isEnterVieo) {
            closeWaitAccept();
            return;
        }

        // A room created fresh needs only the robot's account to have joined.
        if (!isRepeatReq && isUserJoinde) {
            isEnterVieo = true;
            callOutView.onAcceptCall(sessionID);
            return;
        }

        // After a 417 the accept is also required. For example, the robot joins first and nothing
        // happens; the accept event then calls this with all three flags set, and the view gets
        // onAcceptCall.
        if (isRepeatReq && isUserJoinde && isAccept) {
            isEnterVieo = true;
            callOutView.onAcceptCall(sessionID);
            return;
        }
    }

    public void reLogin() {
        // Logs in again with the stored credentials; a 600 result repeats createRoom with the
        // saved robot, user and mode, other results are ignored, and errors are only logged.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s) {
                            case "600":
                                createRoom(robotId, UserId, isLookModel);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        android.util.Log.w("AESUtils", throwable);
                    }
                });
    }
}
