/*
 * Listens on the RxBus for incoming-call and update events after init, and handles both on the io
 * scheduler. An incoming call is first acknowledged to the caller. If MySelfInfo already reports a
 * call in progress, the caller then gets a busy refusal. Otherwise the calling flag is set and the
 * call-in screen is opened with the user, room and robot names. An update event opens the dialog
 * activity with flag 100 and the update type, and unInit cancels the subscriptions so a later init
 * can register again.
 */
package com.zallabex.aiiagephone.helper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.common.utils.events.im.EventCallIn;
import com.zallabex.common.utils.events.im.EventUpdate;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Singleton
public class GlobalEventHandlerCenter {
    private final Context context;
    /**
     * Holds the bus subscriptions made by regRxbus so unInit can cancel them; unInit empties it.
     */
    private List<Subscription> subscriptionList;
    private final RxBus rxBus;
    private final CommunicateMsgSendCenter communicateMsgSendCenter;
    private final MySelfInfo mySelfInfo;
    private final UpdataInfo updataInfo;

    /**
     * Lets init register the subscriptions only once. unInit resets it, so calling init
     * after unInit registers them again.
     */
    private volatile boolean isInited = false;

    public GlobalEventHandlerCenter(CommunicateMsgSendCenter communicateMsgSendCenter, RxBus rxBus, Context context, MySelfInfo mySelfInfo,UpdataInfo updataInfo) {
        this.communicateMsgSendCenter = communicateMsgSendCenter;
        this.rxBus = rxBus;
        this.subscriptionList = new ArrayList<>();
        this.context = context;
        this.mySelfInfo = mySelfInfo;
        this.updataInfo = updataInfo;
    }

    public void init() {
        if (!isInited) {
            isInited = true;
            regRxbus();
        }
    }

    /**
     * Both handlers run on Schedulers.io, off the posting thread. The error handlers only log, and
     * in RxJava an error ends that subscription, so no more events of that type arrive until
     * unInit and init run again.
     */
    private void regRxbus() {
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallIn.class)
                .observeOn(Schedulers.io())
                .subscribe(new Action1<EventCallIn>() {
                    @Override
                    public void call(EventCallIn eventCallIn) {
                        handleEventCallIn(eventCallIn);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);

        rxSubscriptionTouch = rxBus.toObserverable(EventUpdate.class)
                .observeOn(Schedulers.io())
                .subscribe(new Action1<EventUpdate>() {
                    @Override
                    public void call(EventUpdate eventUpdate) {
                        handleEventUpdate(eventUpdate);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);
    }

    private void handleEventUpdate(EventUpdate eventUpdate) {
        Bundle bundle = new Bundle();
        // The dialog activity always receives flag 100 on this path, together with the update type
        // taken from the event.
        bundle.putInt("flag", 100);
        bundle.putInt("update_type",eventUpdate.getUpdateType());
        Navigator.navigateToDialogActivity(context,bundle);
    }

    public void unInit() {
        for (Subscription subscription : subscriptionList) {
            // Skips null entries and ones already unsubscribed.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Clearing the list and resetting the flag lets a later init subscribe afresh without
        // keeping dead subscriptions.
        subscriptionList.clear();
        isInited = false;
    }

    private void handleEventCallIn(EventCallIn eventCallIn) {
        Log.d("Phone_Robot", "handleEventCallIn success");
        // 收到新消息，返回receive确认
        communicateMsgSendCenter.replyMsg(eventCallIn.getCallerID());

        // The acknowledgement above is sent in both branches. Setting the flag before the launch
        // means a second call arriving meanwhile is refused as busy, and the catch clears the flag
        // if the launch throws.
        if (mySelfInfo.getIscalling()) {
            // 如果已经在通话，返回busy拒绝
            communicateMsgSendCenter.busyRefuse(eventCallIn.getCallerID());
        } else {
            // 如果当前不在通话状态，设置iscalling为true，并唤醒callin activity
            mySelfInfo.setIscalling(true);
            try {
                Bundle bundle = new Bundle();
                String callerID = eventCallIn.getCallerID();
                String robotname = eventCallIn.getRoomName();
                String userid = mySelfInfo.getId();
                bundle.putString("userid", userid);
                // roomid carries the caller ID, while the event's room name goes under robotname.
                bundle.putString("roomid", callerID);
                bundle.putString("robotname", robotname);

                // The launch uses the context held by MySelfInfo; this local shadows the context
                // field injected in the constructor.
                Context context = mySelfInfo.getContext();
                Navigator.navigateToCallInActivity(context, bundle);
            } catch (Exception ex) {
                ex.printStackTrace();
                // 无法启动callin Activity时，重置iscalling状态
                Log.e("Phone_Robot", "Cannot launch CallIn activity");
                mySelfInfo.setIscalling(false);
            }
        }
    }
}
