/*
 * Receives messages from the NIM instant-messaging SDK and turns them into events on the app's
 * RxBus. startListen registers one observer each for incoming messages, system messages and custom
 * notifications, plus the custom attachment parser, and stopListen unregisters the observers; the
 * isInited flag keeps repeated calls from registering or unregistering twice. Incoming message
 * batches are filtered, then each message is dispatched by type. Custom messages are checked
 * against server time on an IO thread, may update reminder state in MySelfInfo, and have their
 * payload event posted on the main thread. Team-related system messages post a system-message
 * refresh event.
 */
package com.zallabex.aiiagephone.msgcenter.netbase;

import android.util.Log;

import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexAttachParser;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.CustomMsgType;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.common.utils.events.base.BaseRxEvent;
import com.zallabex.common.utils.events.im.EventAlarmRemind;
import com.zallabex.common.utils.events.im.EventScheduleRemind;
import com.zallabex.common.utils.events.msg.EventRefreshSysMsg;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NimCommunicateMsgRecvCenter implements CommunicateMsgRecvCenter {

    /**
     * These fields are set after construction by NimCommunicateMsgRecvCenter_MembersInjector, so
     * they must stay non-private and are null until injection has run; every event post goes
     * through rxBus.
     */
    @Inject
    RxBus rxBus;

    @Inject
    MySelfInfo mySelfInfo;

    @Inject
    DataRepositoryClient dataRepositoryClient;


    /**
     * Does nothing itself; the factory calls it and only then fills the injected fields, so no
     * injected field may be used here.
     */
    @Inject
    public  NimCommunicateMsgRecvCenter(){

    }

    @Override
    public void startListen() {
        // Guard so a second startListen does not register the same observers again; the true
        // argument in each call below registers, while stopListen passes false.
        if(!isInited) {
            isInited = true;
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new ZallabexAttachParser());
            NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, true);
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customMessageObserver,true);
        }
    }

    private boolean isInited = false;

    /**
     * For a batch of more than one message, it first scans for a Called_Response custom message
     * and, if one is present, removes every Call_Out custom message from the same list, so a
     * call-out and a call response in one batch are never both handled. Example: a batch of
     * [Call_Out, Called_Response, text] dispatches only Called_Response and text. A single-message
     * batch skips this filtering, and a null or empty batch is ignored.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    if (messages.size() > 1) {
                        boolean isFindCalledRes = false;
                        for (IMMessage message : messages) {
                            if (message.getMsgType() == MsgTypeEnum.custom) {
                                // Custom attachments are cast to ZallabexMsgAttachment, which relies
                                // on the parser registered in startListen producing that type.
                                ZallabexMsgAttachment msg = (ZallabexMsgAttachment) message.getAttachment();
                                if (msg != null && msg.getMsgType() == CustomMsgType.Called_Response.getValue()) {
                                    isFindCalledRes = true;
                                }
                            }
                        }
                        // Removals are collected first and applied afterwards because removing
                        // from the list inside a for-each over it would throw
                        // ConcurrentModificationException.
                        List<IMMessage> imToRemoveMessageList = new ArrayList<IMMessage>();
                        for (IMMessage message : messages) {
                            if (isFindCalledRes) {
                                if (message.getMsgType() == MsgTypeEnum.custom) {
                                    ZallabexMsgAttachment msg = (ZallabexMsgAttachment) message.getAttachment();
                                    if (msg != null && msg.getMsgType() == CustomMsgType.Call_Out.getValue()) {
                                        Log.d("Phone_Robot", "cannot deal call in and cancel call same time");
                                        imToRemoveMessageList.add(message);
                                    }
                                }
                            }
                        }
                        for (IMMessage message : imToRemoveMessageList) {
                            Log.d("Phone_Robot", "delete invalid msg");
                            messages.remove(message);
                        }
                    }
                    // Each remaining message is dispatched in list order, on the thread that
                    // invokes this observer.
                    for (IMMessage message : messages) {
                        onRecvIMMMsg(message);
                    }
                }
            };

    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage systemMessage) {
            onRecvSystemNotify(systemMessage);
        }
    };

    Observer<CustomNotification> customMessageObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            onRecvCustomNotify(customNotification);
        }
    };

    /**
     * 接收IM消息入口
     * @param imMessage
     */
    private void onRecvIMMMsg(IMMessage imMessage) {
        Log.d("DealRobot","onRecvIMMMsg");
        Log.d("Phone_Robot","Msg from "+imMessage.getSessionId()+"theadname:"+Thread.currentThread().getName()+", MsgType is "+imMessage.getMsgType());
        // Custom messages go through the time check in onRecvCustomMsg, notification messages post
        // an EventRefresh, and every other type is only logged.
        MsgTypeEnum msgTypeEnum = imMessage.getMsgType();
        switch (msgTypeEnum)
        {
            case custom:
                onRecvCustomMsg(imMessage);
                break;
            case notification:
                rxBus.send(new EventRefresh("改变机器人数量"));
                break;
            default:break;
        }

    }

    private void onRecvCustomMsg(IMMessage imMessage)
    {
        // The attachment is read once and captured by both callbacks below; it may be null, and
        // each use checks for that.
        ZallabexMsgAttachment msg = (ZallabexMsgAttachment)imMessage.getAttachment();
        // The time check and any MySelfInfo updates run on an IO thread because of subscribeOn,
        // while the boolean result is handled on the Android main thread, where the payload event
        // is posted.
        Observable.just(imMessage)
                .map(new Func1<IMMessage, Boolean>() {
                    @Override
                    public Boolean call(IMMessage imMessage) {

                        boolean isInTime = false;
                        long serverLongTime = 0;
                        // Server time is handled in seconds, as the fallback below shows; a value
                        // of 0 is treated as unknown and replaced by the device clock.
                        serverLongTime =  dataRepositoryClient.getServerLongTime();

                        if(serverLongTime == 0) {
                            serverLongTime =  System.currentTimeMillis()/1000;
                        }
                        // Alarm reminders get a wider window than other messages: the message
                        // time, treated as milliseconds and converted to seconds, must be under
                        // 300 s from server time in either direction. Example: with server time
                        // 1,000,000 s, a message time of 1,000,299,000 ms gives a gap of 299 and
                        // is accepted, while 1,000,300,000 ms gives 300 and is rejected.
                        if( msg!=null &&  msg.getMsgType() == CustomMsgType.Alarm_Remind.getValue()){
                            if (Math.abs(imMessage.getTime() / 1000 - serverLongTime)  < 300) {
                                isInTime = true;
                                Log.d("DealRobot","imMessage.getMsgType().equals(CustomMsgType.Alarm_Remind)");
                                if (msg.getData() != null) {
                                    // An accepted alarm payload is stored in MySelfInfo both as
                                    // the current reminder and in its reminder collection, on the
                                    // IO thread, before any event is posted. The cast assumes an
                                    // Alarm_Remind payload converts to EventAlarmRemind.
                                    EventAlarmRemind msgSend = (EventAlarmRemind) msg.getData().toRxEvent();

                                    mySelfInfo.setEventAlarmRemind(msgSend);
                                    mySelfInfo.addEventAlarmReminds(msgSend);
                                }
                            }
                            else
                            {
                                isInTime = false;
                                Log.d("DealRobot","imMessage.getMsgType().equals(CustomMsgType.Alarm_Remind) time out");
                            }
                        }
                        else if( msg!=null && msg.getMsgType() == CustomMsgType.Schedule_Control.getValue()) {

                            if (Math.abs(imMessage.getTime() / 1000 - serverLongTime) < 30) {
                                isInTime = true;
                                Log.d("DealRobot", "recv Schedule_Control msg");
                                if (msg.getData() != null) {
                                    EventScheduleRemind msgSend = (EventScheduleRemind) msg.getData().toRxEvent();
                                    // A schedule reminder is only stored as pending in MySelfInfo
                                    // here; the event itself is posted later by the subscriber.
                                    mySelfInfo.setPendingEventScheduleRemind
                                            (msgSend);
                                }
                            } else {
                                isInTime = false;
                                Log.d("DealRobot", "miss Schedule_Control msg");
                            }
                        }
                        else{
                            if(Math.abs(imMessage.getTime()/1000 - serverLongTime) < 30){
                                isInTime = true;
                                Log.d("DealRobot","imMessage");
                                if(msg!=null) {
                                    Log.d("DealRobot", "dealing msgType = " + msg.getMsgType());
                                }
                            }
                            else
                            {
                                isInTime = false;
                                Log.d("DealRobot","imMessage time out");
                                if(msg!=null) {
                                    Log.d("DealRobot", "missed msgType = " + msg.getMsgType());
                                }
                            }
                        }
                        return  isInTime;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // A false result only logs a warning; nothing is posted for an expired message.
                if(!aBoolean) {
                    Log.w("Phone_Robot","recv im msg is time over, invalid !!!");
                }
                else {
                    if (msg != null && msg.getData() != null) {
                        // toRxEvent is called again here instead of reusing the object built in
                        // the map step, and a null event is skipped.
                        BaseRxEvent msgSend = msg.getData().toRxEvent();
                        if (msgSend != null) {
                            sendRxEvent(msgSend);
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors thrown in the map step, including a failed cast, arrive here and are only
                // logged, so no event is posted.
                Log.e("Phone_Robot", "recv im msg time check failed", throwable);
            }
        });




    }


    /**
     * 判断是否是我的消息
     */
    private boolean isMyMessage(IMMessage imMessage)
    {
        return true;
    }
    /**
     * Only the four team application and invitation types post an EventRefreshSysMsg, after
     * logging attach, content and status; other system message types are ignored.
     */
    private  void onRecvSystemNotify(SystemMessage systemMessage) {
        switch (systemMessage.getType()) {
            case ApplyJoinTeam:
                Log.d("Phone_Robot","recv msg join team "+systemMessage.getAttach() + ". content is " + systemMessage.getContent()+"\n statue "+systemMessage.getStatus());
                sendRxEvent(new EventRefreshSysMsg());
                break;
            case RejectTeamApply:
                Log.d("Phone_Robot","recv msg reject team apply "+systemMessage.getAttach() + ". content is " + systemMessage.getContent()+"\n statue "+systemMessage.getStatus());
                sendRxEvent(new EventRefreshSysMsg());
                break;
            case TeamInvite:
                Log.d("Phone_Robot","recv msg team invite "+systemMessage.getAttach() + ". content is " + systemMessage.getContent()+"\n statue "+systemMessage.getStatus());
                sendRxEvent(new EventRefreshSysMsg());
                break;
            case DeclineTeamInvite:
                Log.d("Phone_Robot","recv msg decline team invite " +systemMessage.getAttach() + ". content is " + systemMessage.getContent()+"\n statue "+systemMessage.getStatus());
                sendRxEvent(new EventRefreshSysMsg());
                break;
            default:break;
        }
    }

    private void  onRecvCustomNotify(CustomNotification  customNotification)
    {
        // Matches on the notification's content string; "refresh_image" and all other content lead
        // to no action.
        switch (customNotification.getContent()) {
            case "refresh_image":
                break;
            default:break;
        }
    }

    /**
     * 检查信息有效期
     * @param imMessage 消息实例
     * @return true有效，false过期
     */
    private boolean checkMsgTime(IMMessage imMessage)
    {
        // Uses the same 30 s window as onRecvCustomMsg, but it is measured against MySelfInfo's
        // server time instead of the repository's, with no fallback when that time is 0.
        return Math.abs(imMessage.getTime() / 1000 - mySelfInfo.getServerTime()) < 30;
    }

    private void sendRxEvent(BaseRxEvent baseRxEvent)
    {
        // Null events are dropped instead of being sent to the bus.
        if(baseRxEvent!=null)
            rxBus.send(baseRxEvent);
    }

    @Override
    public void stopListen() {
        // Only unregisters after startListen has registered; clearing isInited afterwards lets a
        // later startListen register again.
        if(isInited) {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new ZallabexAttachParser());
            NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, false);
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customMessageObserver,false);
            isInited = false;
        }
    }

}
