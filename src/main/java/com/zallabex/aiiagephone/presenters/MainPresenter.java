/*
 * Presenter for the main screen. It passes RxBus events to an IMainView, or opens other screens
 * through Navigator, and it fetches robot details from DataRepositoryClient. initPresenter must be
 * called first, since it sets the view and subscribes to five event types; onDestroy cancels those
 * subscriptions. getRobotInfo decrypts and parses the server reply for the view and maps server
 * codes to error messages. Code 624 leads to reLogin, which on success repeats the request for the
 * id kept in strRobotid.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;

import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.viewinterface.IMainView;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.common.utils.events.EventShowConversation;
import com.zallabex.common.utils.events.im.EventAlarmRemind;
import com.zallabex.common.utils.events.im.EventScheduleRemind;
import com.zallabex.common.utils.events.msg.EventRefreshSysMsg;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainPresenter extends Presenter {

    /**
     * Null until initPresenter runs; every bus callback and request result calls into it.
     */
    private IMainView mIMainView;
    /**
     * Injected, but initPresenter replaces it with the Activity passed in, and that one is what
     * Navigator receives.
     */
    @Inject Activity context;
    @Inject DataRepositoryClient dataRepositoryClient;
    @Inject UpdataInfo updataInfo;
    @Inject MySelfInfo mySelfInfo;
    @Inject RxBus mRxBus;

    /**
     * Holds every subscription made by InitRegRxBus so that UninitRegRxBus can cancel them
     * together.
     */
    private ArrayList<Subscription> listSubscription=new ArrayList();

    private Dialog dialog;

    @Inject
    public MainPresenter(){
    }

    /**
     * The view and context are assigned before subscribing because the callbacks use both. Each
     * call subscribes again, so calling it twice without UninitRegRxBus delivers each event twice.
     */
    public void initPresenter(IMainView iMainView, Activity context) {
        this.mIMainView = iMainView;
        this.context = context;
        InitRegRxBus();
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cancelled first, so that no bus event reaches the view during or after
        // teardown.
        UninitRegRxBus();
        super.onDestroy();
    }

    /**
     * Called from the EventRefresh subscription, which observes on Schedulers.io(), so
     * mIMainView.refresh runs on an io thread and not on the main thread.
     */
    private void HandleEventRefresh(EventRefresh eventRefresh) {
        String reason = eventRefresh.getReason();
        Log.d("DealRobot",  "MainP " + reason);
        mIMainView.refresh();
    }

    /**
     * The five subscriptions use different threads. The system-message and show-conversation
     * events are observed on the main thread, refresh events on io, and the alarm and schedule
     * reminders on whichever thread posted them. Each error handler only logs, and under RxJava an
     * error ends that one subscription.
     */
    public void InitRegRxBus() {
        Subscription rxSubscription = mRxBus.toObserverable(EventRefreshSysMsg.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventRefreshSysMsg>() {
            @Override
            public void call(EventRefreshSysMsg eventRefreshSysMsg) {
                mIMainView.changeMessageIcon();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Logs only the cause; when the throwable has no cause, String.valueOf writes
                // "null".
                Log.e("Phone_Robot",String.valueOf(throwable.getCause()));
            }
        });
        listSubscription.add(rxSubscription);

        rxSubscription = mRxBus.toObserverable(EventRefresh.class).observeOn(Schedulers.io()).subscribe(new Action1<EventRefresh>() {
            @Override
            public void call(EventRefresh eventRefresh) {
                HandleEventRefresh(eventRefresh);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("Phone_Robot","    MainPresenter  rxSubscriptionTouch:" + throwable);
            }
        });
        listSubscription.add(rxSubscription);

        // No observeOn here, so handleEventAlarmRemind runs on the thread that posted the event to
        // the bus.
        rxSubscription=mRxBus.toObserverable(EventAlarmRemind.class).subscribe(new Action1<EventAlarmRemind>() {
            @Override
            public void call(EventAlarmRemind eventAlarmRemind) {
                handleEventAlarmRemind(eventAlarmRemind);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot","    HardwarePresenter  rxSubscriptionTouch:" + throwable);
            }
        });
        listSubscription.add(rxSubscription);

        rxSubscription=mRxBus.toObserverable(EventScheduleRemind.class).subscribe(new Action1<EventScheduleRemind>() {
            @Override
            public void call(EventScheduleRemind eventScheduleRemind) {
                handleEventScheduleRemind(eventScheduleRemind);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot","    HardwarePresenter  rxSubscriptionTouch:" + throwable);
            }
        });
        listSubscription.add(rxSubscription);

        rxSubscription=mRxBus.toObserverable(EventShowConversation.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventShowConversation>() {
            @Override
            public void call(EventShowConversation eventShowConversation) {
                mIMainView.showConversation();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot","    MainPresenter  EventShowConversation:" + throwable);
            }
        });
        listSubscription.add(rxSubscription);
    }


    /**
     * Copies the robot id and the alarm id, label and time into a Bundle under the flag value 101,
     * then opens the dialog activity with the Activity set by initPresenter.
     */
    public void handleEventAlarmRemind(EventAlarmRemind eventAlarmRemind) {
        Log.d("DealRobot", "MainP handleEventAlarmRemind");
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 101);
        bundle.putString("robot_id", eventAlarmRemind.getRobotID());
        bundle.putString("alarm_id", eventAlarmRemind.getAlarmID());
        bundle.putString("alarm_label", eventAlarmRemind.getAlarmLabel());
        bundle.putString("alarm_time", eventAlarmRemind.getAlarmTime());
        Navigator.navigateToDialogActivity(context, bundle);
    }

    public void handleEventScheduleRemind(EventScheduleRemind eventScheduleRemind) {
        Log.d("DealRobot", "MainP handleEventScheduleRemind");
        // Clears the pending reminder stored in mySelfInfo before navigating. The event object
        // itself travels in the Bundle as a Serializable under "schedule_item".
        mySelfInfo.setPendingEventScheduleRemind(null);
        Bundle bundle = new Bundle();
        bundle.putSerializable("schedule_item", eventScheduleRemind);
        Navigator.navigateToScheduleInForm(context, bundle);
    }


    /**
     * Skips null and already-cancelled entries. The list is then cleared, so a later InitRegRxBus
     * starts from empty.
     */
    public void UninitRegRxBus(){
        for(Subscription x:listSubscription){
            if(x!=null && !x.isUnsubscribed())
                x.unsubscribe();
        }
        listSubscription.clear();
    }

    /**
     * Last robot id requested; reLogin uses it to repeat the request after a successful login.
     */
    private String strRobotid;

    /**
     * The request runs on an io thread and the reply is handled on the main thread. This
     * subscription is not added to listSubscription.
     */
    public void getRobotInfo(String robot_id) {
        strRobotid = robot_id;
        dataRepositoryClient.getRobotByNum(robot_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String strcode = returnBean.getCode();
                        // Only the listed codes are handled; a reply with any other code is
                        // ignored without telling the view.
                        switch (strcode) {
                            case "600":
                                String strdata = returnBean.getData();
                                String time = returnBean.getTime();
                                // The decryption key argument is the response's time string with
                                // "00" in front; the encrypted payload is the response's data
                                // field.
                                String data = CryptAES.AES_Decrypt("00" + time, strdata);
                                RobotByNumBean.DataBean robotinfo = RobotByNumBean.DataBean.objectFromData(data);
                                // If the decrypted text does not parse into a DataBean, the view
                                // is not told anything.
                                if (null != robotinfo) {
                                    mIMainView.goNext(robotinfo);
                                }
                                break;
                            case "601":
                                Log.e("getrobot", "sql更新数据失败");
                                mIMainView.showError("sql更新数据失败");
                                break;
                            case "602":
                                Log.e("getrobot", "缺少post参数");
                                mIMainView.showError("缺少post参数");
                                break;
                            case "603":
                                Log.e("getrobot", "日期格式错误");
                                mIMainView.showError("日期格式错误");
                                break;
                            case "607":
                                Log.e("getrobot", "用户登录超时");
                                mIMainView.showError("用户登录超时");
                                break;
                            case "623":
                                Log.e("getrobot", "未带身份签名");
                                mIMainView.showError("未带身份签名");
                                break;
                            case "611":
                                Log.e("getrobot", "机器人ID不能为0");
                                mIMainView.showError("机器人ID不能为0");
                                break;
                            case "610":
                                Log.e("getrobot", "用户ID不能为0");
                                mIMainView.showError("用户ID不能为0");
                                break;
                            case "624":
                                // Each 624 triggers a login, and when that login returns "600"
                                // another getRobotInfo call is made with the same id.
                                reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the request or its handling shows the same generic network
                        // message.
                        mIMainView.showError("网络连接错误，请稍后再试");
                    }
                });

    }


    public void reLogin(){
        // Logs in with the id and password stored in mySelfInfo. Only the reply "600" leads
        // anywhere, by retrying getRobotInfo; other replies are dropped without telling the view.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s){
                            case "600":
                                getRobotInfo(strRobotid);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w(ContentValues.TAG,throwable);
                        mIMainView.showError("网络连接错误，请稍后再试");
                    }
                });

    }
}
