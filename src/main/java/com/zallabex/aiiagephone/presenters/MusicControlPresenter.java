/*
 * Drives a music-control chat screen: a view hands itself to initPresenter, which subscribes to
 * three bus events, and the handlers turn each event into robot chat lines, title changes and
 * player navigation on that view. sendMultiMessage wraps a control payload in a custom
 * peer-to-peer message sent through the NIM SDK, and a failed send is reported back to the view.
 * startWaitAccept arms a one-shot timer held in the subscription field. A reply event, a
 * robot_sounding response, the timer itself or onDestroy cancels that timer through
 * closeWaitAccept. initPresenter must run before sendMultiMessage or startWaitAccept, because
 * their callbacks use musicControlView.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.utils.EmojiUtil;
import com.zallabex.aiiagephone.views.viewinterface.MusicControlView;
import com.zallabex.common.utils.events.EventLocalMusicControl;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.events.im.EventReplyAudioInfo;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgMusicControlByPhone;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MusicControlPresenter extends Presenter {
    @Inject
    Context context;
    @Inject
    RxBus rxBus;
    @Inject
    AudioControlInfo audioControlInfo;

    /**
     * Set only by initPresenter, and used by every bus handler, by the send callbacks and by the
     * timer callback.
     */
    private MusicControlView musicControlView;
    /**
     * Holds the three bus subscriptions made by regRxbus; unInit unsubscribes them and empties the
     * list.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * The pending timeout timer from startWaitAccept, or null when none is armed. It is kept apart
     * from subscriptionList so that a reply can cancel the timer without touching the bus
     * subscriptions.
     */
    private Subscription subscription;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    @Inject
    public MusicControlPresenter() {
    }

    /**
     * The view is stored before subscribing, so an event delivered straight away already finds a
     * view. A second call adds another three subscriptions, and each event then reaches its
     * handler twice.
     */
    public void initPresenter(MusicControlView musicControlView) {
        this.musicControlView = musicControlView;
        regRxbus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscriptions in subscriptionList. A pending wait timer is held in
        // subscription and is cancelled through closeWaitAccept.
        unInit();
        closeWaitAccept();
    }

    /**
     * 注册RX_BUS
     */
    private void regRxbus() {

        // No scheduler is set on these subscriptions, so the handlers run on whatever thread rxBus
        // emits on. Errors are only logged.
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallResponse.class)
                .subscribe(new Action1<EventCallResponse>() {
                    @Override
                    public void call(EventCallResponse eventCallResponse) {
                        handleEventCallResponse(eventCallResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);

        rxSubscriptionTouch = rxBus.toObserverable(EventReplyAudioInfo.class)
                .subscribe(new Action1<EventReplyAudioInfo>() {
                    @Override
                    public void call(EventReplyAudioInfo eventCallResponse) {
                        handleEventReplyAudioInfo(eventCallResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);

        rxSubscriptionTouch = rxBus.toObserverable(EventLocalMusicControl.class)
                .subscribe(new Action1<EventLocalMusicControl>() {
                    @Override
                    public void call(EventLocalMusicControl eventMusicControl) {
                        handleEventLocalMusicControl(eventMusicControl);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);

    }

    /**
     * Forwards the control string to the view unchanged.
     */
    private void handleEventLocalMusicControl(EventLocalMusicControl eventMusicControl) {
        String command = eventMusicControl.getControl();
        musicControlView.resultOf_handleEventLocalMusicControl(command);
    }

    /**
     * A reply ends the wait, and the timer is cancelled first so it cannot also post its timeout
     * line. The filename is either a marker or a real track name. The marker checks call equals on
     * the literal, while the resume case uses contains.
     */
    private void handleEventReplyAudioInfo(EventReplyAudioInfo eventReplyAudioInfo) {
        String filename = eventReplyAudioInfo.getFilename();
        //关闭计时
        this.closeWaitAccept();
        //恢复点击事件
        musicControlView.sendListResult(0);

        if ("&none&".equals(filename)) {
            musicControlView.robotReply(context.getString(R.string.music_control_none) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
        } else if ("&stop&".equals(filename)) {
            musicControlView.robotReply(context.getString(R.string.music_control_stop));
            musicControlView.setTitle(context.getString(R.string.music_control));
        } else if ("&pause&".equals(filename)) {
            musicControlView.robotReply(context.getString(R.string.music_control_pause));
        } else if (filename.contains("&resume&")) {
            // 需要裁剪文件名
            musicControlView.robotReply(context.getString(R.string.music_control_resume));
            // substring(8) drops the eight-character "&resume&" marker: "&resume&song.mp3" gives
            // "song.mp3", which becomes both the title suffix and the file passed to the player.
            musicControlView.setTitle(context.getString(R.string.audio_robot_playing) + filename.substring(8));
            // 丢去播放界面请求播放音频
            musicControlView.goToPlayer(filename.substring(8));
        } else if ("&wrong&".equals(filename)) {
            //不该有的控制
            musicControlView.robotReply(context.getString(R.string.music_wrong_control) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
        } else {
            // 用于增加机器人回话
            String[] startMessages = {context.getString(R.string.music_control_before_str1),
                    context.getString(R.string.music_control_before_str2)};
            // Any other name is treated as a new track. Math.random() is below 1, so
            // (int)(Math.random() * 2) yields 0 or 1 and picks one of the two opening phrases.
            // Only this branch calls saveFilename.
            musicControlView.robotReply(startMessages[(int) (Math.random() * startMessages.length)] + filename +
                    context.getString(R.string.music_control_later));
            musicControlView.setTitle(context.getString(R.string.audio_robot_playing) + filename);
            musicControlView.saveFilename(filename);
            // 丢去播放界面请求播放音频
            musicControlView.goToPlayer(filename);
        }
    }

    /**
     * Only robot_sounding is acted on, and every other response type is ignored. That case cancels
     * the timer and passes 1 to sendListResult, whereas a reply event passes 0.
     */
    private void handleEventCallResponse(EventCallResponse eventCallResponse) {
        switch (eventCallResponse.getResponseType()) {
            case robot_sounding:
                //关闭计时
                this.closeWaitAccept();
                //恢复点击事件
                musicControlView.sendListResult(1);
                musicControlView.robotReply(context.getString(R.string.audio_robot_sound) + EmojiUtil.getEmojiStringByUnicode(0x1F60B));
                break;
            default:
                break;
        }
    }

    /**
     * Skips entries that are null or already unsubscribed, then clears the list so a later
     * initPresenter starts from an empty list.
     */
    private void unInit() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    /**
     * 发送消息：操作音频控制
     *
     * @param receiveMsgRobot 接收方id
     * @param functionJSON    控制内容
     */
    public void sendMultiMessage(String receiveMsgRobot, String functionJSON) {
        // The sender id comes from mySelfInfo. The message is sent with resending off and no
        // custom config.
        BaseCommunicateMsg needSendMsg = new MsgMusicControlByPhone(
                mySelfInfo.getId(),
                receiveMsgRobot,
                functionJSON);
        sendNimC2CMultiMsg(receiveMsgRobot, needSendMsg, false, null);
    }

    /**
     * netase 单聊多媒体消息发送接口
     *
     * @param sendID   接收者ID
     * @param needSend 透传参数
     */
    private void sendNimC2CMultiMsg(String sendID, final BaseCommunicateMsg needSend, boolean isCanReSend, CustomMessageConfig config) {
        // The attachment wraps needSend, and needSend.getDesc() supplies the message text.
        // sendMessage returns at once, and the outcome arrives only through the callback below.
        ZallabexMsgAttachment zallabexMsgAttachment = ZallabexMsgAttachment.CreateZallabexMsgAttachment(needSend);
        IMMessage myMessage = MessageBuilder.createCustomMessage(sendID,
                SessionTypeEnum.P2P, needSend.getDesc(), zallabexMsgAttachment, config);
        InvocationFuture<Void> voidFuture = NIMClient.getService(MsgService.class).sendMessage(myMessage, isCanReSend);
        // Success is only logged. Failure and exception both post the same send-failed line to the
        // view, and the caller gets no result either way.
        voidFuture.setCallback(new RequestCallback<Void>() {
            /**
             * 发送成功
             * @param param  返回参数
             */
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot", "Send msg is success! msg is" + needSend.getClass());
            }

            /**
             * 发送失败
             * @param code  返回code
             */
            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "Send msg is fail! msg is" + needSend.getClass() + "error code is " + code);
                musicControlView.robotReply(context.getString(R.string.outline_audio_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }

            /**
             * 发送exception
             * @param exception  返回参数
             */
            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot", "Send msg is exception! msg is" + exception.toString());
                musicControlView.robotReply(context.getString(R.string.outline_audio_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }
        });
    }

    /**
     * 开始计时，若超时则关闭请求，恢复控制键并且增加提示
     *
     * @param timeout   超时秒数
     * @param isPlaying 未使用
     */
    public void startWaitAccept(int timeout, final boolean isPlaying) {
        // The timer counts on an io thread and delivers its single tick on the Android main
        // thread, so the view calls inside it run there.
        subscription = Observable
                .timer(timeout, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        //恢复点击事件
                        musicControlView.sendListResult(1);
                        // Reached only if nothing cancelled the timer first. startWaitAccept(10,
                        // ...) lands here ten seconds later unless a reply event or a
                        // robot_sounding response arrives before then. closeWaitAccept then clears
                        // the field, so later calls see no pending wait.
                        musicControlView.robotReply(context.getString(R.string.outline_audio_xiaowu_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
                        closeWaitAccept();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "startWaitAccept error" + throwable.toString());
                    }
                });
    }

    /**
     * 关闭接收等待
     */
    public void closeWaitAccept() {
        // Does nothing when no timer is armed, so the handlers, the timer callback and onDestroy
        // can all call it whatever the state. Setting the field to null marks that no wait is
        // pending.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

}
