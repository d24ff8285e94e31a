/*
 * Lets a user send text to a robot contact and turns the robot's answer, or its absence, into
 * results for a GenerateView; it also fetches, refreshes, adds and deletes collected talk posts
 * through DataRepositoryClient. sendMultiMessage builds a custom P2P message and sends it through
 * the NIM message service, and startWaitAccept starts a one-shot timeout. The first handled
 * EventCallResponse from RxBus, or the timeout, reports the outcome together with the collect flag
 * saved at send time. initPresenter must run before any send, event or request result, because
 * every callback writes to the view. onDestroy drops the bus subscription and the pending timer.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.utils.EmojiUtil;
import com.zallabex.aiiagephone.views.viewinterface.GenerateView;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgTalkWithRobot;
import com.zallabex.data.jsonodata.bean.CollectMessageBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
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
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GeneratePresenter extends Presenter {
    /**
     * Set only by initPresenter; every event, timer and request callback dereferences it.
     */
    private GenerateView generateView;

    /**
     * Used for result strings and for the toasts shown on send failure; filled by the members
     * injector after construction, as are the other injected fields.
     */
    @Inject
    Context context;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    RxBus rxBus;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * Pending timeout timer from startWaitAccept; null when none is waiting, and reset to null by
     * closeWaitAccept.
     */
    private Subscription subscription;

    /**
     * Bus subscriptions made by regRxbus, kept so unInit can release them.
     */
    private List<Subscription> subscriptionList= new ArrayList<>();
    private String msg;
    /**
     * Flag from the latest sendMultiMessage call, echoed back to the view with every reply or
     * timeout result.
     */
    private boolean collect;

    /**
     * No work here; injected fields are assigned only after construction, so none can be used in
     * the constructor.
     */
    @Inject
    public GeneratePresenter() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing from the bus first stops further reply events from reaching the view; the
        // timer is then cancelled so it cannot report a late failure.
        unInit();
        closeWaitAccept();
        super.onDestroy();
    }

    /**
     * Each call registers another bus subscription, and all of them stay active until onDestroy.
     */
    public void initPresenter(GenerateView generateView){
        this.generateView = generateView;
        regRxbus();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void regRxbus() {
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallResponse.class)
                .subscribe(new Action1<EventCallResponse>() {
                    @Override
                    public void call(EventCallResponse eventCallResponse) {
                        handleEventCallResponse(eventCallResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; in RxJava an error ends the subscription, so no
                        // later reply events are delivered to this presenter.
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        // Kept so that unInit can unsubscribe it during onDestroy.
        subscriptionList.add(rxSubscriptionTouch);
    }

    /**
     * Both handled response types cancel the timeout and then report a result code with the saved
     * collect flag: 0 with the success text for replymsg, 1 with the robot-sound text for
     * robot_sounding. Any other response type is ignored, and the timer keeps running.
     */
    private void handleEventCallResponse(EventCallResponse eventCallResponse) {
        switch (eventCallResponse.getResponseType()) {
            case replymsg:
                // Cancelling first stops the timeout from also firing and giving the view a
                // second, failing result.
                closeWaitAccept();
                generateView.sendListResult(0, collect);
                generateView.robotReply(context.getString(R.string.generate_success) + EmojiUtil.getEmojiStringByUnicode(0x1F603));
                break;
            case robot_sounding:
                closeWaitAccept();
                generateView.sendListResult(1, collect);
                generateView.robotReply(context.getString(R.string.generate_robot_sound)+ EmojiUtil.getEmojiStringByUnicode(0x1F60B));
                break;
        }
    }

    /**
     * Skips null entries and subscriptions that are already released; the list is cleared so a
     * later registration starts empty.
     */
    private void unInit(){
        for(Subscription subscription: subscriptionList){
            if(subscription!=null&&!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    /**
     * Wraps the text as a MsgTalkWithRobot from this user to rId and sends it without resend and
     * without a custom config. It does not start the timeout, so callers pair it with
     * startWaitAccept.
     */
    public void sendMultiMessage(String rId, String msg, boolean collect) {
        sendNimC2CMultiMsg(rId,new MsgTalkWithRobot(mySelfInfo.getId(),rId,msg),false,null, collect);
    }

    /**
     * Sending is asynchronous: the result arrives through the callback on the returned future. A
     * failure only logs and shows a toast; the view is not told, so an armed timeout still fires
     * later.
     */
    private void sendNimC2CMultiMsg(String sendID,BaseCommunicateMsg needSendMsg,boolean isCanReSend,CustomMessageConfig config, boolean collect){
        // Stored before sending so that a reply or timeout handled later reports the flag of this
        // request.
        this.collect = collect;
        ZallabexMsgAttachment zallabexMsgAttachment=ZallabexMsgAttachment.CreateZallabexMsgAttachment(needSendMsg);
        // The message description is used as the message's text content, and the attachment
        // carries the full message object.
        IMMessage message = MessageBuilder.createCustomMessage(sendID,SessionTypeEnum.P2P,needSendMsg.getDesc(),zallabexMsgAttachment,config);
        InvocationFuture<Void> callback = NIMClient.getService(MsgService.class).sendMessage(message,isCanReSend);
        callback.setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot", "Send msg is success! msg is" + needSendMsg.getClass());
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "Send msg is fail! msg is" + needSendMsg.getClass() + "error code is " + code);
                // A failure code from the service shows the bad-network toast; a thrown exception
                // shows the no-network toast instead.
                Toast.makeText(context, R.string.phone_bad_net, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot", "Send msg is exception! msg is" + exception.toString());
                Toast.makeText(context, R.string.phone_nonet, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fires once after time seconds on the io scheduler and delivers on the main thread; for
     * example, time 30 reports failure 30 s later unless a handled reply cancels it first. The
     * multi argument is not read.
     */
    public void startWaitAccept(int time, boolean multi){
        subscription = Observable.timer (time, TimeUnit.SECONDS,Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Timeout result: code 1 with the saved collect flag, followed by the
                        // generate-failed text.
                        generateView.sendListResult(1, collect);
                        generateView.robotReply(context.getString(R.string.outline_generate_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
                        // The timer has already emitted; this only clears the stored reference so
                        // later calls see no pending wait.
                        closeWaitAccept();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot","startWaitAccept error"+throwable.toString());
                    }
                });
    }

    /**
     * Safe to call repeatedly or when no timer was started, which is why both the reply handler
     * and onDestroy call it unconditionally.
     */
    public void closeWaitAccept(){
        if(subscription!=null){
            if(!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
            subscription =null;
        }
    }

    /**
     * Loads a page of collected talk posts starting at startMcID and holding msgNum entries,
     * running the request on io and the result on the main thread. Code 600 with data parses the
     * list, stores it in mySelfInfo, writes it to cache and passes it to the view. Code 600 with
     * null data, and any code without a case, produce no callback. A request error becomes
     * resultOf_no_net.
     */
    public void getCollectTalkPost(int startMcID, int msgNum){
        dataRepositoryClient.getCollectTalkPost(startMcID,msgNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        generateView.resultOf_no_net();
                    }

                    @Override
                    public void onNext(ReturnBean returnBean) {
                        String code=returnBean.getCode();
                        switch (code){
                            case "600":
                                if(returnBean.getData()!=null){
                                    List<CollectMessageBean> collectMessageList = CollectMessageBean.arrayDataBeanFromData(returnBean.getData());
                                    mySelfInfo.setCollectTalkList(collectMessageList);
                                    mySelfInfo.writeCollectTalkListToCache();
                                    generateView.resultOf_getCollectTalkPost(collectMessageList);
                                }
                                break;
                            case "601":
                                generateView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "602":
                                generateView.resultOf_POST_LACK();
                                break;
                            case "603":
                                generateView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                generateView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                generateView.resultOf_USER_ID_ZERO();
                                break;
                            // Only this loader routes 651; the refresh, add and delete handlers
                            // have no case for it.
                            case "651":
                                generateView.resultOf_NO_COLLECTION();
                                break;
                        }
                    }
                });
    }

    /**
     * Same request as getCollectTalkPost, but the list is not stored in mySelfInfo or the cache.
     * On error, or on any code other than 600, the view receives a null refresh result, so the
     * refresh always ends except in one case: 600 with null data gives no refresh callback at all.
     */
    public void getRefreshCollectTalkPost(int startMcID, int msgNum){
        dataRepositoryClient.getCollectTalkPost(startMcID,msgNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        generateView.resultOf_getRefreshCollectTalkPost(null);
                    }

                    @Override
                    public void onNext(ReturnBean returnBean) {
                        String code=returnBean.getCode();
                        switch (code){
                            case "600":
                                if(returnBean.getData()!=null){
                                    List<CollectMessageBean> collectMessageList = CollectMessageBean.arrayDataBeanFromData(returnBean.getData());

                                    generateView.resultOf_getRefreshCollectTalkPost(collectMessageList);
                                }
                                break;
                            case "601":
                                generateView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "602":
                                generateView.resultOf_POST_LACK();
                                break;
                            case "603":
                                generateView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                generateView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                generateView.resultOf_USER_ID_ZERO();
                                break;

                        }
                        // Runs after the switch, so a code such as 607 triggers both
                        // resultOf_LOGIN_OVERTIME and the null refresh result. Unlisted codes such
                        // as 651 reach only this null result.
                        if (!code.equals("600")){
                            generateView.resultOf_getRefreshCollectTalkPost(null);
                        }
                    }
                });
    }

    /**
     * Adds one message to the collection. A request failure reaches the view as resultOf_no_net.
     */
    public void collectTalkPost(String message){
        // Code 600 confirms through resultOf_collectTalkPost; codes without a case produce no
        // callback.
        dataRepositoryClient.collectTalkPost(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        generateView.resultOf_no_net();
                    }

                    @Override
                    public void onNext(ReturnBean returnBean) {
                        String code=returnBean.getCode();
                        switch (code){
                            case "600":
                                generateView.resultOf_collectTalkPost();
                                break;
                            case "601":
                                generateView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "602":
                                generateView.resultOf_POST_LACK();
                                break;
                            case "603":
                                generateView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                generateView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                generateView.resultOf_USER_ID_ZERO();
                                break;
                        }
                    }
                });
    }

    /**
     * Sends all given ids in one request; code 600 confirms through resultOf_delCollectTalkPost,
     * and other codes route as in collectTalkPost.
     */
    public void delCollectTalkPost(int mcIDs[]){
        dataRepositoryClient.delCollectTalkPost(mcIDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        generateView.resultOf_no_net();
                    }

                    @Override
                    public void onNext(ReturnBean returnBean) {
                        String code=returnBean.getCode();
                        switch (code){
                            case "600":
                                generateView.resultOf_delCollectTalkPost();
                                break;
                            case "601":
                                generateView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "602":
                                generateView.resultOf_POST_LACK();
                                break;
                            case "603":
                                generateView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                generateView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                generateView.resultOf_USER_ID_ZERO();
                                break;
                        }
                    }
                });
    }
}
