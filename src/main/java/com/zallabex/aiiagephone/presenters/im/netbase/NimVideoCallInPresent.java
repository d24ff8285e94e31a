/*
 * Handles an incoming video call. initView stores the view and caller id and subscribes to
 * EventCallResponse on the RxBus, delivered on the main thread. refuse and enterIMRoom send the
 * reply through CommunicateMsgSendCenter, and a caller_cancel event closes the call screen through
 * the view. Subscriptions are kept in a list that unRegbus cancels and empties; onDestroy also
 * runs it.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.presenters.im.VideoCallInPresent;
import com.zallabex.aiiagephone.views.viewinterface.CallInView;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 视频来电：接听时回复接受，拒接时回复拒绝，对方取消时关闭来电界面
 */
public class NimVideoCallInPresent extends VideoCallInPresent {

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    @Inject
    RxBus rxBus;
    @Inject
    Context context;

    private CallInView callInView;
    /**
     * The caller's id (CallinActivity passes the id it got under "roomid"); the refusal goes to it.
     */
    private String callerID;
    /**
     * Every initView call adds one entry, so calling it twice leaves two bus listeners until
     * unRegbus runs.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();

    @Inject
    public NimVideoCallInPresent() {
    }

    @Override
    public void initView(CallInView callInView, String callerName, String callerPortrail) {
        this.callInView = callInView;
        this.callerID = callerName;
        //注册事件总线
        regRxbus();
    }

    /**
     * 拒接：回复点击拒接，结束通话状态
     */
    @Override
    public void refuse() {
        Log.d("Phone_Robot", "refuse call from " + callerID);
        // The refusal goes to the id saved by initView; in this class the MySelfInfo calling flag
        // is cleared only here, not on accept or cancel.
        communicateMsgSendCenter.hangUpCalled(callerID);
        mySelfInfo.setIscalling(false);
    }

    /**
     * 接听：回复接受，进入房间由视频界面完成
     */
    @Override
    public void enterIMRoom(String callID) {
        Log.d("Phone_Robot", "accept call from " + callID);
        // Unlike refuse, the reply goes to the id passed in, not to callerID, and the view is told
        // at once without waiting for any answer.
        communicateMsgSendCenter.acceptCalled(callID);
        callInView.onSuccAcceptCall();
    }

    private void regRxbus() {
        Subscription rxSubscription = rxBus.toObserverable(EventCallResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCallResponse>() {
                    @Override
                    public void call(EventCallResponse eventCallResponse) {
                        handleEventRespone(eventCallResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A bus error is only logged; RxJava ends the subscription after onError,
                        // so later cancel events are no longer heard.
                        Log.w("Phone_Robot", "    NimVideoCallInPresent  rxSubscription:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscription);
    }

    private void handleEventRespone(EventCallResponse eventCallResponse) {
        // Only caller_cancel acts; every other response type is ignored while this screen is open.
        switch (eventCallResponse.getResponseType()) {
            case caller_cancel:
                // 对方已取消呼叫
                callInView.onCancelCall();
                break;
            default:
                break;
        }
    }

    public void unRegbus() {
        for (Subscription subscription : subscriptionList) {
            // Null and already-cancelled entries are skipped, and the list is emptied afterwards,
            // so a second call does nothing.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegbus();
    }
}
