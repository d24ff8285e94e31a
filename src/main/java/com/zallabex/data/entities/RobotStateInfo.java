/*
 * Tracks an online-state string per robot ID. init subscribes to EventCallResponse on the RxBus,
 * runs one check at once and starts a 10-second ticker. Each check reloads the cached robot list,
 * marks every robot "0" and sends a state query for it with the user's id. An is_online response
 * whose author ID matches a robot in the last loaded list marks that robot "1", so "1" lasts only
 * until the next check unless the robot answers again. unInit cancels both subscriptions, after
 * which init can run again.
 */
package com.zallabex.data.entities;

import android.content.Context;
import android.util.Log;

import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@Singleton
public class RobotStateInfo {
    private Context context;
    private RxBus mRxBus;
    /**
     * Holds the bus subscriptions made by InitRegRxBus so UninitRegRxBus can cancel them.
     */
    private List<Subscription> listSubscription = new ArrayList<>();
    /**
     * Guards init and unInit so repeated calls of either do nothing.
     */
    private volatile boolean isInited = false;
    /**
     * Robot ID to state: "0" once a check is sent, "1" after an is_online reply; getRobotState and
     * setRobotState synchronize on this object.
     */
    private HashMap<String,String> robotState = new HashMap<>();
    private CommunicateMsgSendCenter communicateMsgSendCenter;
    private MySelfInfo mySelfInfo;
    private MyRobotInfo myRobotInfo;
    /**
     * Replaced on each checkRobotState; replies are matched against this list.
     */
    private List<RobotInfoBean> robotInfoBeanList ;
    private Subscription subscription;
    public RobotStateInfo( CommunicateMsgSendCenter communicateMsgSendCenter,RxBus rxBus,Context context,MySelfInfo mySelfInfo,MyRobotInfo myRobotInfo){
        this.communicateMsgSendCenter = communicateMsgSendCenter;
        this.mRxBus = rxBus;
        this.context = context;
        this.mySelfInfo = mySelfInfo;
        this.myRobotInfo = myRobotInfo;
    }

    public void init(){
        if(!isInited){
            isInited = true;
            InitRegRxBus();
            checkRobotState();
            startCheckState();
        }
    }
    private void InitRegRxBus() {
        Subscription rxSubscription = mRxBus.toObserverable(EventCallResponse.class)
                .observeOn(Schedulers.io()).
                        subscribe(new Action1<EventCallResponse>() {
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
        listSubscription.add(rxSubscription);
    }
    private void handleEventCallResponse(EventCallResponse eventCallResponse) {
        switch (eventCallResponse.getResponseType()) {
            case is_online:
                myRobotInfo.getRobotListCache();
                String rId = eventCallResponse.getReqAuthorID();
                // Read into a local so a concurrent checkRobotState replacing the field cannot
                // swap the list mid-loop; when the list is null the reply is dropped.
                List<RobotInfoBean> robotInfoBeans = robotInfoBeanList;
                if(robotInfoBeans != null)
                for(RobotInfoBean robotInfoBean : robotInfoBeans){
                    // With loaded robots r1 and r2, an is_online reply from r2 sets r2 to "1" and
                    // leaves r1 at "0".
                    if(robotInfoBean.getRID().equals(rId)){
                        setRobotState(robotInfoBean.getRID(),"1");
                    }
                }
                break;
        }

    }
    private void checkRobotState(){
        myRobotInfo.getRobotListCache();
        robotInfoBeanList = myRobotInfo.getArrRobotInfoBean();
        // With no cached robots nothing is reset and no query is sent.
        if(robotInfoBeanList != null && !robotInfoBeanList.isEmpty())
            for(RobotInfoBean robotInfoBean : robotInfoBeanList){
                // The reset comes before the query so a fast reply's "1" is not overwritten by
                // this "0".
                setRobotState(robotInfoBean.getRID(),"0");
                communicateMsgSendCenter.checkRobotState(robotInfoBean.getRID(),mySelfInfo.getId());
            }
    }
    public void startCheckState(){
        if(subscription == null) {
            subscription = Observable
                    .interval(10, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    checkRobotState();
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                }
                            },
                            new Action0() {
                                @Override
                                public void call() {
                                }
                            }
                    );
        }
    }
    public void unInit(){
        if(isInited){
            isInited = false;
            UninitRegRxBus();
            stopCheckState();
        }
    }
    private void stopCheckState(){
        if(subscription != null){
            subscription.unsubscribe();
            // Nulling the field lets a later startCheckState create a new ticker.
            subscription = null;
        }
    }

    private void UninitRegRxBus() {
        for (Subscription x : listSubscription) {
            if (x != null && !x.isUnsubscribed())
                x.unsubscribe();
        }
        // Cleared so a later init starts from an empty list.
        listSubscription.clear();
    }
    public synchronized String getRobotState(String robotID){
        return robotState.get(robotID);
    }
    public synchronized void setRobotState(String robotID,String state){
        robotState.put(robotID,state);
    }
    /**
     * Returns the live map itself, not a copy, so later state changes show through it.
     */
    public HashMap<String,String> getRobotStateHashMap(){
        return robotState;
    }
}
