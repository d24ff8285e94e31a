/*
 * Drives a screen that previews custom alarm voices. The caller first hands over the view through
 * initPresenter, which also subscribes to EventCallResponse events on the injected RxBus.
 * testListen wraps the text in a MsgTalkWithRobot, sends it as a custom peer-to-peer IM message
 * and shows a toast on failure. onDestroy unsubscribes every stored bus subscription, so
 * initPresenter and onDestroy are meant to be paired.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.views.viewinterface.AlarmCustomVoiceView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgTalkWithRobot;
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

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class AlarmCustomVoicePresenter extends Presenter {
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    Context context;
    @Inject
    RxBus rxBus;
    private AlarmCustomVoiceView alarmCustomVoiceView;
    /**
     * This holds every bus subscription made in regRxbus, so that unInit can release them all
     * together.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();


    @Inject
    public AlarmCustomVoicePresenter() {
        super();
    }

    /**
     * The view must be set here before the presenter is used, and each call registers one more bus
     * subscription.
     */
    public void initPresenter(AlarmCustomVoiceView view) {
        alarmCustomVoiceView = view;
        regRxbus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The parent's onDestroy runs first, and then the bus subscriptions are dropped so that later
     * events cannot reach a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unInit();
    }



    //发送测试语音
    public void testListen(String rId, String msg) {
        // The message is sent with resending turned off and a null config, and the id from
        // mySelfInfo goes into the message body.
        sendNimC2CMsg(rId, new MsgTalkWithRobot(mySelfInfo.getId(), rId, msg), false, null);
    }

    private void sendNimC2CMsg(final String sendID, final BaseCommunicateMsg needSendMsg, boolean isCanReSend, CustomMessageConfig msgConf) {

        // The message object is wrapped as an attachment, and its getDesc() text becomes the
        // message's description for the P2P session addressed to sendID.
        ZallabexMsgAttachment zallabexMsgAttachment = ZallabexMsgAttachment.CreateZallabexMsgAttachment(needSendMsg);
        IMMessage message = MessageBuilder.createCustomMessage(sendID, SessionTypeEnum.P2P,
                needSendMsg.getDesc(), zallabexMsgAttachment, msgConf);

        // sendMessage returns at once, and the result arrives later through the callback set
        // below.
        InvocationFuture<Void> callback = NIMClient.getService(MsgService.class).sendMessage(message, isCanReSend);
        callback.setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                Log.d("Phone_Robot", "Send msg is success! msg is" + needSendMsg.getClass());

            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "Send msg is fail! msg is" + needSendMsg.getClass() + "error code is " + code);
                // Codes 408, 416 and 417 each get their own toast text, and any other code gets
                // the generic failure toast.
                switch (code) {
                    case 408:
                        CustomToast.showToast(context, "客户端请求超时，操作失败");
                        break;
                    case 416:
                        CustomToast.showToast(context, "操作太频繁，请稍后再试");
                        break;
                    case 417:
                        CustomToast.showToast(context, "重复操作，操作失败");
                        break;
                    default:
                        CustomToast.showToast(context, "操作失败");
                        break;
                }

            }

            @Override
            public void onException(Throwable exception) {

                // An exception, unlike a failure code, always shows the no-network string
                // resource.
                exception.printStackTrace();
                Log.e("Phone_Robot", "Send msg is exception! msg is" + exception.toString());
                CustomToast.showToast(context, R.string.phone_nonet);

            }
        });
    }

    private void regRxbus() {
        // Only EventCallResponse events are observed, and each one is handled by
        // handleEventCallResponse.
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallResponse.class)
                .subscribe(new Action1<EventCallResponse>() {
                    @Override
                    public void call(EventCallResponse event) {
                        handleEventCallResponse(event);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        // In RxJava 1 an onError ends the stream, so after this warning the
                        // subscription gets no more events until initPresenter subscribes again.
                        Log.w("Phone_Robot", "    AlarmCustomVoicePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);
    }

    private void handleEventCallResponse(EventCallResponse eventCallResponse) {
        // Only the robot_sounding response type does anything here, which is to show a toast;
        // every other type is ignored.
        switch (eventCallResponse.getResponseType()) {
            case robot_sounding:
                CustomToast.showToast(context, R.string.generate_robot_sound);
                break;
        }
    }

    private void unInit() {
        for (Subscription subscription : subscriptionList) {
            // Null entries and subscriptions that have already ended are skipped, so calling this
            // twice does no harm.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // The list is cleared so that a later initPresenter starts from an empty set.
        subscriptionList.clear();
    }



}
