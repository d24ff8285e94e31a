/*
 * Loads the user's robot list for a robot-selection view and pushes it to that view. It reads the
 * local cache held by MyRobotInfo first, and goes to the repository when the cache is empty.
 * initPresenter must be called first: it stores the view, does the first load, then subscribes to
 * EventRefresh on the RxBus so each refresh event triggers a network reload. Network replies are
 * handled by their code string; a successful reply's data is AES-decrypted, parsed, cached and
 * shown, and code 624 logs in again and reloads on success. Subscriptions are collected in one
 * list and cancelled in onDestroy.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.RobotSelectView;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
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
 * The injected dependencies are set through fields after the no-argument constructor has run, so
 * none of them can be used inside the constructor.
 */
public class RobotSelectPresenter extends Presenter {

    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    MySelfInfo  mySelfInfo;
    @Inject
    RxBus mRxBus;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * Working copy of the cached robots, refilled on each getRobotData call and handed to the
     * view.
     */
    List<RobotInfoBean> robotInfoBeanList = new ArrayList<>();


    @Inject
    public RobotSelectPresenter(){

    }

    /**
     * Must be set by initPresenter before any load runs, since every result and error path calls
     * into it.
     */
    private RobotSelectView  robotSelectView;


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

         // Cancelling before the superclass teardown stops pending replies and refresh events from
         // reaching the view afterwards.
         UninitRegRxBus();

        super.onDestroy();
    }

    public void    initPresenter(RobotSelectView view){
        robotSelectView  = view;
        getRobotData();
        InitRegRxBus();
    }

    /**
     * Every subscription this presenter opens is added here so that UninitRegRxBus can cancel it.
     */
    private ArrayList<Subscription> listSubscription = new ArrayList<Subscription>();


    private void InitRegRxBus() {


         // Events are observed on an io thread, so HandleEventRefresh runs off the main thread;
         // getRobotDataFromNet then moves its own results to the main thread.
         Subscription rxSubscriptionRobotStatus = mRxBus.toObserverable(EventRefresh.class).observeOn(Schedulers.io())
                .subscribe(new Action1<EventRefresh>() {
                    @Override
                    public void call(final EventRefresh eventRefresh) {

                        HandleEventRefresh(eventRefresh);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends this bus subscription, and later refresh events are not
                        // received unless initPresenter subscribes again.
                        Log.w("Phone_Robot","    RobotSelectPresenter  rxSubscriptionTouch:"+throwable);
                    }
                });

        listSubscription.add(rxSubscriptionRobotStatus);

     }

    private void HandleEventRefresh(EventRefresh eventRefresh) {
        String reason = eventRefresh.getReason();
        Log.d("DealRobot","RobotSelectP "+reason);
        // The reason is only logged; every refresh event causes a full network reload whatever its
        // reason.
        getRobotDataFromNet();
    }

    private void UninitRegRxBus() {
        synchronized (listSubscription) {
            for(Subscription mItem:listSubscription){
                // Null entries and finished subscriptions are skipped; clearing afterwards makes a
                // second call do nothing.
                if((mItem!=null) && (!mItem.isUnsubscribed())){
                    mItem.unsubscribe();
                }
            }
            listSubscription.clear();
        }
    }


    /**
     * Refreshes the cache in MyRobotInfo, copies it and shows it; an empty copy falls back to the
     * network instead.
     */
    public void  getRobotData(){
        //获取 机器人列表
        myRobotInfo.getRobotListCache();
        // Clearing first keeps entries from an earlier call from being shown twice.
        robotInfoBeanList.clear();
        if (myRobotInfo.getArrRobotInfoBean() != null)
            robotInfoBeanList.addAll(myRobotInfo.getArrRobotInfoBean());

        if(robotInfoBeanList==null){
            getRobotDataFromNet();
        }else if ( robotInfoBeanList.isEmpty() ) {
            getRobotDataFromNet();
        }else{
            Log.d("Phone_Robot","getRobotListCache");
            robotSelectView.showCacheRobotList(robotInfoBeanList);
        }

    }

    /**
     * Each call starts its own request; for example, a reply with code 607 shows the login-timeout
     * message and leaves the cache unchanged.
     */
    public void getRobotDataFromNet() {

        Action1<ReturnBean> onNext = new Action1<ReturnBean>() {
            @Override
            public void call(ReturnBean returnBean) {

                String robotReturnCode = returnBean.getCode();
                // Codes are compared as strings, and codes not listed fall to default with no
                // update to the view.
                switch (robotReturnCode) {
                    case "600":
                        String  robotData = returnBean.getData();
                        String  time         = returnBean.getTime();
                        if(robotData!=null) {

                            // The key is the reply's own time string with two '0' characters in
                            // front, so the key is tied to each reply.
                            String mPasword = "00" +time;
                            String de = CryptAES.AES_Decrypt(mPasword, robotData);
                            List<RobotInfoBean> robotInfoBeen = RobotInfoBean.arrayRobotInfoBeanFromData(de);
                            // A null parse result leaves both the cache and the view unchanged.
                            if(robotInfoBeen!=null) {
                                // The in-memory list is replaced before writeRobotListToCache
                                // stores it, and the view is updated before the robots are told to
                                // rebuild their groups.
                                myRobotInfo.setRobotInfoBean(robotInfoBeen);
                                myRobotInfo.writeRobotListToCache();

                                robotSelectView.showRobotList(robotInfoBeen);

                                //通知所有绑定的机器人 重建各自分组
                                communicateMsgSendCenter.fixMyAllGroup();
                            }
                        }
                        break;

                    case "602":


                        robotSelectView.showError("缺少post参数");
                        break;
                    case "603":


                        robotSelectView.showError("日期格式错误");
                        break;
                    case "610":


                        robotSelectView.showError("用户ID不能为0");
                        break;
                    case "624":
                        // Code 624 starts a fresh login instead of showing an error; a successful
                        // login calls getRobotDataFromNet again.
                        reLogin();
                        break;
                    case "607":


                        robotSelectView.showError("用户登录超时");
                        break;

                    case "623":


                        robotSelectView.showError("未带身份签名");
                        break;

                    default:
                        break;

                }
            }
        };




        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();


                   Log.e("Phone_Robot","getRobotData "+throwable.toString());
                   // Any failure from the request, whatever its cause, reaches the view as the
                   // same network-failure message.
                   robotSelectView.showError("网络连接失败");



            }
        };

        // The request runs on an io thread and results come back on the main thread, so the
        // callbacks can update the view.
        Subscription subscription = dataRepositoryClient.getRobotInfoList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
        synchronized (listSubscription) {
            listSubscription.add(subscription);
        }


    }

    public void reLogin(){

        Action1<String> onNext = new Action1<String>() {

            @Override
            public void call(String mSig) {

                // Only the string 600 counts as success; any other value or an error ends the
                // attempt without telling the view.
                switch (mSig){

                    case "600":
                        getRobotDataFromNet();
                        break;

                    default:
                        break;
                }
            }
        };

        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("AESUtils", throwable);
            }
        };

        // Logs in with the current user's stored id and password.
        listSubscription.add(dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError));
    }

}
