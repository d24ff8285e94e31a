/*
 * Drives the robot-management screen: initPresenter binds the RobotManageView, shows the robot
 * list from the local cache or fetches it from the server, and subscribes to EventRefresh so every
 * refresh event starts a new server fetch. Server calls go through DataRepositoryClient on the io
 * scheduler and report back on the Android main thread, where response codes become view updates
 * or error messages. Successful payloads are AES-decrypted with a key made of "00" followed by the
 * response time. Code 624 calls reLogin, which retries the interrupted request selected by
 * reloginFlag once login returns "600"; list-fetch and event-bus subscriptions are cancelled in
 * onDestroy.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.RobotManageView;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * RobotManagePresenter层——负责处理UI层的数据，协调UI显示
 */
public class RobotManagePresenter extends Presenter {
    @Inject
    DataRepositoryClient dataRepositoryClient;  //mvp  v—p-m

    /**
     * Set only in initPresenter; every response callback uses it, so no request may be started
     * before initPresenter has run.
     */
    private RobotManageView robotManageView;

    @Inject
    RxBus mRxBus;

    /**
     * Holds the subscriptions cancelled in onDestroy; getRobotDataFromNet adds to it under a lock
     * because HandleEventRefresh can call it from an io thread.
     */
    private ArrayList<Subscription> listSubscription= new ArrayList<Subscription>();

    @Inject
    MyRobotInfo myRobotInfo;

    @Inject
    MySelfInfo mySelfInfo;


    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;


    @Inject
    public RobotManagePresenter(){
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
        // Unsubscribing first stops the refresh listener and any pending list fetch from reaching
        // the view once the presenter is destroyed.
        UninitRegRxBus();
        super.onDestroy();
    }

    public void initPresenter(RobotManageView robotManageView){
        this.robotManageView = robotManageView;

        // The view is assigned above before this call because a cache hit calls showCacheRobotList
        // immediately.
        getRobotData();

        InitRegRxBus();
    }


    private void InitRegRxBus(){
        // observeOn(Schedulers.io()) means HandleEventRefresh runs off the main thread; under
        // RxJava rules an error ends the subscription, so after the logged error no further
        // refresh events arrive.
        Subscription rxSubscription = mRxBus.toObserverable(EventRefresh.class)
                .observeOn(Schedulers.io())
                .subscribe(new Action1<EventRefresh>() {
                    @Override
                    public void call(EventRefresh eventRefresh) {
                        HandleEventRefresh(eventRefresh);
                    }
                },
                        new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    RobotManagerPresenter  rxSubscriptionTouch:" +throwable);
                    }
                });
        listSubscription.add(rxSubscription);

    }

    /**
     * The event's reason is only logged; every refresh event triggers a full server fetch whatever
     * its reason.
     */
    private void HandleEventRefresh(EventRefresh eventRefresh) {
        String strEventDetail = eventRefresh.getReason();
        Log.d("DealRobot","RobotManagerP "+strEventDetail);

        getRobotDataFromNet();
    }

    private void UninitRegRxBus(){
        // Locked because getRobotDataFromNet may add to the list from another thread while it is
        // being walked; clearing it afterwards drops the cancelled entries.
        synchronized (listSubscription) {
            for (Subscription subscription : listSubscription){
                if (subscription != null && !subscription.isUnsubscribed()){
                    subscription.unsubscribe();
                }
            }
            listSubscription.clear();
        }
    }

    // 这个方法获取用户存储在本手机中的机器人列表，没有缓存时从服务器获取
    public void getRobotData(){
        myRobotInfo.getRobotListCache();

        List<RobotInfoBean> arrRobotInfoBean = myRobotInfo.getArrRobotInfoBean();
        // A null list and an empty list are treated alike, so a user whose cached list has no
        // robots hits the server on every call.
        if (arrRobotInfoBean == null || arrRobotInfoBean.isEmpty()){
            getRobotDataFromNet();
        }else {
            Log.d("Phone_Robot", "getRobotListCache");
            robotManageView.showCacheRobotList(arrRobotInfoBean);
        }


    }

    // 这个方法从服务器获取用户拥有的机器人列表
    public void getRobotDataFromNet(){
        // Work runs on the io scheduler and results are observed on the main thread, so the switch
        // below may touch the view directly.
        Subscription subscription = dataRepositoryClient.getRobotInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        // Codes not listed fall into default and are silently ignored, leaving the
                        // view unchanged.
                        switch (returnBean.getCode()){
                            case "600":
                                String strData = returnBean.getData();
                                String strTime = returnBean.getTime();
                                if (strData != null){
                                    // The decryption key is "00" followed by the response's time
                                    // field; a null parsed list leaves the cache, the view and the
                                    // groups unchanged.
                                    List<RobotInfoBean> arrRobotInfoBean = RobotInfoBean.arrayRobotInfoBeanFromData(CryptAES.AES_Decrypt("00"+strTime,strData));
                                    if (arrRobotInfoBean != null){
                                        // The in-memory list and the cache are updated before the
                                        // view is shown, so a later getRobotData reads the same
                                        // list from the cache.
                                        myRobotInfo.setRobotInfoBean(arrRobotInfoBean);
                                        myRobotInfo.writeRobotListToCache();
                                        robotManageView.showRobotList(arrRobotInfoBean);

                                        communicateMsgSendCenter.fixMyAllGroup();
                                    }
                                }

                                break;
                            case "602":
                                robotManageView.showError("缺少post参数");
                                break;
                            case "610":
                                robotManageView.showError("用户ID不能为0");
                                break;
                            case "603":
                                robotManageView.showError("日期格式错误");
                                break;
                            case "607":
                                robotManageView.showError("用户登录超时");
                                break;
                            case "624":
                                // Flag 0 tells reLogin to retry the list fetch after a successful
                                // login.
                                reloginFlag = 0;
                                reLogin();
                                break;
                            case "623":
                                robotManageView.showError("未带身份签名");
                                break;
                            default:
                                break;
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "getRobotData "+throwable.toString());
                        // Any transport or parsing failure shows the same generic network-error
                        // message, regardless of cause.
                        robotManageView.showError("网络连接错误，请稍后再试");
                    }
                }
        );
        // Added only after subscribe returns; locked because this method can run on an io thread
        // via HandleEventRefresh.
        synchronized (listSubscription) {
            listSubscription.add(subscription);
        }
    }

    // 这个方法获取机器人详细信息
    private String strRobotid;
    public void getRobotInfo(String strRobotid){
        this.strRobotid = strRobotid;
        // This subscription is not added to listSubscription, so onDestroy does not cancel it.
        dataRepositoryClient.getRobotByNum(strRobotid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean bean) {

                        String code = bean.getCode();
                        // There is no default branch, so a code outside the listed cases does
                        // nothing.
                        switch (code){
                            case "611":
                                Log.e("getrobot","机器人ID不能为0");
                                robotManageView.showError("机器人ID不能为0");
                                break;
                            case "610":
                                Log.e("getrobot","用户ID不能为0");
                                robotManageView.showError("用户ID不能为0");
                                break;
                            case "603":
                                Log.e("getrobot","日期格式错误");
                                robotManageView.showError("日期格式错误");
                                break;
                            case "607":
                                Log.e("getrobot","用户登录超时");
                                robotManageView.showError("用户登录超时");
                                break;
                            case "624":
                                // Flag 1 tells reLogin to retry getRobotInfo with the stored
                                // strRobotid.
                                reloginFlag = 1;
                                reLogin();
                                break;
                            case "623":
                                Log.e("getrobot","未带身份签名");
                                robotManageView.showError("未带身份签名");
                                break;
                            case "600":
                                String data = bean.getData();
                                String time = bean.getTime();

                                // Decrypted with the same "00" plus time key used for the robot
                                // list.
                                String result = CryptAES.AES_Decrypt("00" + time, data);

                                RobotByNumBean.DataBean robotinfo = RobotByNumBean.DataBean.objectFromData(result);

                                // The view moves on only when the decrypted text parses into a
                                // robot object; otherwise nothing is shown.
                                if (robotinfo != null) {
                                    robotManageView.goNext(robotinfo);
                                }

                                break;
                            case "601":
                                Log.e("getrobot","sql更新数据失败");
                                robotManageView.showError("sql更新数据失败");
                                break;
                            case "602":
                                Log.e("getrobot","缺少post参数");
                                robotManageView.showError("缺少post参数");
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        robotManageView.showError("网络连接错误，请稍后再试");
                    }
                });
    }



    /**
     * Shared by both requests: 0 retries the list fetch, 1 retries the robot detail; the last 624
     * received decides which retry runs.
     */
    private int reloginFlag;
     public void reLogin(){

        // Logs in again with the stored id and password; any result other than "600" ends the
        // attempt silently, and errors are only logged.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        switch (s){
                            case "600":
                                // 重新登录成功后重试之前的请求
                                switch (reloginFlag){
                                    case 0:
                                        getRobotDataFromNet();
                                        break;
                                    case 1:
                                        getRobotInfo(strRobotid);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("ContentValues", throwable);
                    }
                });
    }


}
