/*
 * Drives a robot-function screen: after initPresenter hands it the view, it listens on the event
 * bus for call responses and market confirmations and turns them into view calls, and it runs
 * repository requests that look up, message and delete robots. Network requests run on the io
 * scheduler and most report back on the Android main thread, where they call showError, goNext or
 * deleteNext on the view. The subscriptions made in regRxbus, getRobotInfo and reLogin are kept in
 * one list that onDestroy empties through unInit. getRobotInfo and reLogin share strRobotid so
 * that a session-expiry code can log in again and repeat the same lookup.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.viewinterface.FunctionShowView;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.events.im.EventMarket;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FunctionShowPresenter extends Presenter {


    @Inject
    RxBus rxBus;

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    MySelfInfo mySelfInfo;

    @Inject
    Activity mActivity;

    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;


    /**
     * Holds the bus subscriptions and the request subscriptions from getRobotInfo and reLogin so
     * unInit can cancel them together.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * Set by initPresenter; every callback below dereferences it, so initPresenter must run before
     * any bus event or request result arrives.
     */
    private FunctionShowView functionShowView;

    /**
     * Last robot ID passed to getRobotInfo, kept so reLogin can repeat that lookup after logging
     * in again.
     */
    private String strRobotid;


    @Inject
    public FunctionShowPresenter() {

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
        // Tracked subscriptions are cancelled before the base teardown so their events and results
        // stop reaching the view.
        unInit();
        super.onDestroy();
    }

    /**
     * Stores the view before subscribing, because the bus handlers call into the view as soon as
     * an event arrives. Calling this twice registers a second pair of subscriptions, and both
     * pairs stay in the list.
     */
    public void initPresenter(FunctionShowView view) {
        functionShowView = view;
        regRxbus();

    }

    private void regRxbus() {
        // Each call-response event goes to handleEventCallResponse; bus errors are only logged.
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallResponse.class).subscribe(new Action1<EventCallResponse>() {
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

        Subscription rxSubscriptionControlRes =  rxBus.toObserverable(EventMarket.class).subscribe(new Action1<EventMarket>() {
            @Override
            public void call(EventMarket eventMarket) {
                // Only a market event whose command type is "confirm" moves the view on, passing
                // the robot ID it carries; other command types are ignored and errors on this
                // stream are dropped.
                if (eventMarket.getCommandType().equals("confirm")){
                    functionShowView.goNext(eventMarket.getRobotID());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        subscriptionList.add(rxSubscriptionControlRes);


    }


    /**
     * Builds a zero-padded author ID and shows an error on the view for the two response types
     * handled here; every other type is ignored.
     */
    private void handleEventCallResponse(EventCallResponse eventCallResponse){
        String rid = eventCallResponse.getReqAuthorID();
        // Left-pads to width six with spaces, then turns every whitespace character into a zero:
        // "123" becomes "   123" and then "000123". An ID of six or more characters gets no
        // padding.
        rid = String.format("%6s", rid).replaceAll("\\s", "0");
        switch (eventCallResponse.getResponseType()) {
            case robot_freezing: {//机器人的轮子被锁住了
                functionShowView.showError(rid + ":机器人的轮子被锁住了");
                break;
            }
            // Unlike the freezing case, this message comes from string resources and does not
            // include the robot ID.
            case robot_obstacle_enter: {
                functionShowView.showError(mActivity.getString(R.string.robot_obstacle_enter));
                break;
            }
            default: {
                break;
            }
        }

    }


    private void unInit() {
        for (Subscription subscription : subscriptionList) {
            // Entries that are null or already unsubscribed are skipped, and the list is then
            // emptied so a later registration starts from nothing.
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        subscriptionList.clear();
    }

    /**
     * Looks up the robot by number on the io scheduler and handles the returned code on the main
     * thread. Only code "600" goes on, sending a "check" market event to that robot; "624"
     * triggers reLogin, the other listed codes show an error, and any unlisted code does nothing.
     */
    public void getRobotInfo(final String strRobotid){
        this.strRobotid = strRobotid;
        subscriptionList.add(dataRepositoryClient.getRobotByNum(strRobotid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean bean) {
                        String code = bean.getCode();
                        switch (code){
                            case "600":{
                                // Leading zeros are stripped before sending, undoing the padding
                                // used elsewhere: "000123" becomes "123", and an ID made only of
                                // zeros becomes an empty string.
                                communicateMsgSendCenter
                                        .sendMarketEvent(mySelfInfo.getId(), strRobotid.replaceAll("^(0+)","")
                                                , "check", mySelfInfo.getUserID());

                                break;
                            }
                            case "602":{
                                Log.e("getrobot","缺少post参数");
                                functionShowView.showError("缺少post参数");
                                break;
                            }
                            case "603":{
                                Log.e("getrobot","日期格式错误");
                                functionShowView.showError("日期格式错误");
                                break;
                            }
                            case "611":{
                                Log.e("getrobot","机器人ID不能为0");
                                functionShowView.showError("机器人ID不能为0");
                                break;
                            }
                            case "610":{
                                Log.e("getrobot","用户ID不能为0");
                                functionShowView.showError("用户ID不能为0");
                                break;
                            }
                            case "623":{
                                Log.e("getrobot","未带身份签名");
                                functionShowView.showError("未带身份签名");
                                break;
                            }
                            case "607":{
                                Log.e("getrobot","用户登录超时");
                                functionShowView.showError("用户登录超时");
                                break;
                            }
                            case "624":{//重新登录
                                reLogin();
                                break;
                            }
                            case "601":{
                                Log.e("getrobot","sql更新数据失败");
                                functionShowView.showError("机器人号码不存在");
                                break;
                            }
                        }
                    }
                },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Any failure of the request shows the same generic network
                                // message, whatever the cause.
                                functionShowView.showError("网络连接错误，请稍后再试");
                            }
                        }));
    }


    /**
     * Logs in again with the stored ID and password; a "600" result repeats getRobotInfo for
     * strRobotid, while any other result or an error shows the network message. Since getRobotInfo
     * calls this method on "624", each time that code comes back another login is started.
     */
    private void reLogin(){
        subscriptionList.add(dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                               @Override
                               public void call(String s) {
                                   switch (s){
                                       case "600":{
                                           getRobotInfo(strRobotid);
                                           break;
                                       }
                                       default:{
                                           functionShowView.showError("网络连接错误，请稍后再试");
                                       }

                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.w("ContentValues", throwable);
                                functionShowView.showError("网络连接错误，请稍后再试");
                            }
                        }));
    }


    /**
     * When the NIM client is not logged in, nothing is sent and a single error is shown; otherwise
     * one market event goes to each selected robot, with leading zeros removed from its ID. An
     * empty list sends nothing and shows nothing.
     */
    public void sendEvent(List<String> robotShowSelectList, String commandType, String message){
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            functionShowView.showError("网络连接错误");
        }else {
            for (String s : robotShowSelectList)
            {
                Log.d("Phone_Robot", "sendMarketEvent rid is " + s + ", commandType is " + commandType);
                communicateMsgSendCenter
                        .sendMarketEvent(mySelfInfo.getId(), s.replaceAll("^(0+)","")
                                , commandType, message);
            }

        }
    }


    /**
     * Fetches the robot list on the io scheduler, decrypts it with a key built from the response
     * time, and acts only on entries whose RID equals robotID. For such a robot an admin value of
     * "1" deletes the robot itself, and any other value removes the current user from it; both
     * branches report success the same way.
     */
    public void deleteRobot(final String robotID, final int position){
        dataRepositoryClient.getRobotInfoList()
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String robotData = returnBean.getData();
                        String time = returnBean.getTime();


                        // A response without data does nothing, so the view gets neither an update
                        // nor an error.
                        if (robotData != null) {
                            List<RobotInfoBean> robotInfoBeen = RobotInfoBean.arrayRobotInfoBeanFromData(CryptAES.AES_Decrypt("00"+time, robotData));
                            for (RobotInfoBean robot : robotInfoBeen) {
                                // If several entries match, each one starts its own delete
                                // request.
                                if (robot.getRID().equals(robotID)) {
                                    if (robot.getAdmin().equals("1")){// 1 为超管 把机器人删掉
                                        // This request has no subscribeOn of its own, so it is
                                        // subscribed from the thread the outer callback runs on.
                                        dataRepositoryClient.deleteRobot(Integer.valueOf(robotID),"",Integer.valueOf(mySelfInfo.getUserID()))
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<CommonResultEntity>() {
                                                    @Override
                                                    public void call(CommonResultEntity entity) {
                                                        // A negative position skips the list update but
                                                        // still broadcasts the membership change.
                                                        if (position >= 0){
                                                            functionShowView.deleteNext(position);
                                                        }
                                                        communicateMsgSendCenter.sendRobotUpdate(robotID,"member");

                                                    }
                                                }, new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        Log.w("Phone_Robot", throwable);
                                                        functionShowView.showError("网络连接错误");
                                                    }
                                                });
                                    }else { // 普通用户 把用户自己删掉
                                        dataRepositoryClient.deleteUser(robotID,mySelfInfo.getUserID(),mySelfInfo.getUserID())
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<CommonResultEntity>() {
                                                    @Override
                                                    public void call(CommonResultEntity entity) {
                                                        // Same success handling as the admin branch: list
                                                        // update only for a non-negative position, then the
                                                        // broadcast.
                                                        if (position >= 0){
                                                            functionShowView.deleteNext(position);
                                                        }
                                                        communicateMsgSendCenter.sendRobotUpdate(robotID,"member");

                                                    }
                                                }, new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        Log.w("Phone_Robot", throwable);
                                                        functionShowView.showError("网络连接错误");
                                                    }
                                                });

                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // RxJava also routes here an exception thrown in the success callback
                        // above, such as a failed decrypt or parse.
                        throwable.printStackTrace();
                        functionShowView.showError("网络连接错误");

                    }
                });

    }







}
