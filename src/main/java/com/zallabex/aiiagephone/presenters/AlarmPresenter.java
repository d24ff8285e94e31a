/*
 * Loads, deletes and updates a robot's alarms through DataRepositoryClient on the IO scheduler and
 * delivers each result to AlarmView on the Android main thread. Each request saves its arguments
 * in fields and then reads the string code in the reply. Code 600 passes data or success to the
 * view, and the delete and update paths also send a robot update through CommunicateMsgSendCenter.
 * Code 624 records which request was running in reloginFlag, logs in again with mySelfInfo's id
 * and password, and on a 600 login result replays that request from the saved fields.
 * initPresenter must be called before any request, because every reply goes to alarmView.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.AlarmView;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CustomAlarmBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AlarmPresenter extends Presenter{


    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    @Inject
    MySelfInfo mySelfInfo;

    /**
     * The view receives every result and error, and a reply that arrives before initPresenter has
     * set it throws a NullPointerException.
     */
    private AlarmView alarmView;

    //存储一些传输的数据,以便重新登录后用
    private int reloginFlag;//用于记录哪个需要重新登录的方法
    /**
     * These saved arguments are shared by all three requests, so only the most recent call's
     * values survive, and a replay after re-login uses whatever the last call stored.
     */
    private String rID;
    private int alarmID;
    private String alarmTime;
    private int status;
    private String bell;
    private int dance;
    private String repeat;
    private String label;
    private int[] alarmIDs;
    private int position;


    @Inject
    public AlarmPresenter() {
        super();
    }

    public void initPresenter(AlarmView view) {
        alarmView = view;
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
        super.onDestroy();
    }


    //获取闹钟的所有数据
    public void getAllAlarmPost(String rID) {
        // rID is saved before the request so that reLogin can repeat the call with the same robot
        // id.
        this.rID = rID;
        // The request runs on Schedulers.io() and the reply is handled on the main thread, so the
        // view methods below run on the UI thread.
        dataRepositoryClient.getAllAlarmPost(rID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String code = returnBean.getCode();
                        // The switch works on a string code, and a code that has no case,
                        // including a null one, which would throw inside the switch, leads to no
                        // view call at all.
                        switch (code) {
                            case "600":
                                String data = returnBean.getData();
                                // A reply with null data still reports to the view, by passing a
                                // null list instead of an empty one.
                                if(data != null) {
                                    List<CustomAlarmBean> customAlarmBeanList = CustomAlarmBean.arrayCustomAlarmBeanFromData(data);
                                    alarmView.resultOf_getAllAlarmPost(customAlarmBeanList);
                                }else{
                                    alarmView.resultOf_getAllAlarmPost(null);
                                }
                                break;
                            case "611":
                                alarmView.showError("机器人ID不能为0");
                                break;
                            case "610":
                                alarmView.showError("用户ID不能为0");
                                break;
                            case "603":
                                alarmView.showError("日期格式错误");
                                break;
                            case "623":
                                alarmView.showError("未带身份签名");
                                break;
                            case "624":
                                // Flag 0 means a successful re-login will call getAllAlarmPost
                                // again with the saved rID.
                                reloginFlag = 0;
                                reLogin();
                                break;
                            case "602":
                                alarmView.showError("缺少post参数");
                                break;
                            case "607":
                                alarmView.showError("用户登录超时");
                                break;
                            case "601":
                                alarmView.showError("sql更新数据失败");
                                break;

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A transport error always shows the same network-unavailable message,
                        // whatever the throwable was.
                        throwable.printStackTrace();
                        Log.e("Phone_Robot","getAlarmData " + throwable.toString());
                        alarmView.showError("当前网络不可用");
                    }
                });
    }

    //删除闹钟
    public void delAlarmPost(String rID,int[] alarmIDs) {
        // Both the robot id and the id array are saved, so a re-login can resend the same
        // deletion.
        this.rID = rID;
        this.alarmIDs = alarmIDs;
        dataRepositoryClient.delAlarmPost(rID,alarmIDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String code = returnBean.getCode();
                        switch (code) {
                            case "600":
                                // The robot is told about the alarm change before the view hears
                                // of the successful delete.
                                communicateMsgSendCenter.sendRobotUpdate(rID,"alarm");
                                alarmView.resultOf_delAlarmPost();
                                break;
                            case "611":
                                alarmView.showError("机器人ID不能为0");
                                break;
                            case "610":
                                alarmView.showError("用户ID不能为0");
                                break;
                            case "603":
                                alarmView.showError("日期格式错误");
                                break;
                            case "623":
                                alarmView.showError("未带身份签名");
                                break;
                            case "624":
                                // Example: delAlarmPost("r1", {3, 5}) gets 624, so the flag
                                // becomes 1, reLogin runs, and after a login result of 600
                                // delAlarmPost("r1", {3, 5}) runs again from the saved fields.
                                reloginFlag = 1;
                                reLogin();
                                break;
                            case "602":
                                alarmView.showError("缺少post参数");
                                break;
                            case "607":
                                alarmView.showError("用户登录超时");
                                break;
                            case "601":
                                alarmView.showError("sql更新数据失败");
                                break;

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("ContentValues", throwable.toString());
                        alarmView.showError("当前网络不可用");
                    }
                });
    }

    //更新闹钟数据
    public void updateAlarmPost(int alarmID, final String rID, String alarmTime, int status, String bell, int dance, String repeat, String label) {
        // All eight arguments are copied into fields first, because a flag-2 replay rebuilds the
        // call from them.
        this.alarmID = alarmID;
        this.rID = rID;
        this.alarmTime = alarmTime;
        this.status = status;
        this.bell = bell;
        this.dance = dance;
        this.repeat = repeat;
        this.label = label;
        dataRepositoryClient.updateAlarmPost(alarmID,rID,alarmTime,status,bell,dance,repeat,label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String code = returnBean.getCode();
                        switch (code) {
                            // Success first sends the alarm update to the robot with rID and then
                            // tells the view.
                            case "600":
                                communicateMsgSendCenter.sendRobotUpdate(rID,"alarm");
                                alarmView.resultOf_updateAlarmPost();
                                break;
                            case "611":
                                alarmView.showError("机器人ID不能为0");
                                break;
                            case "610":
                                alarmView.showError("用户ID不能为0");
                                break;
                            case "603":
                                alarmView.showError("日期格式错误");
                                break;
                            case "623":
                                alarmView.showError("未带身份签名");
                                break;
                            case "624":
                                reloginFlag = 2;
                                reLogin();
                                break;
                            case "602":
                                alarmView.showError("缺少post参数");
                                break;
                            case "607":
                                alarmView.showError("用户登录超时");
                                break;
                            case "601":
                                alarmView.showError("sql更新数据失败");
                                break;
                            // Codes 6520 and 6521 are handled only on this path, and each shows
                            // the message given in its case.
                            case "6520":
                                alarmView.showError("闹钟已存在");
                                break;
                            case "6521":
                                alarmView.showError("alarmID不能为零为空");
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("ContentValues", throwable.toString());
                        alarmView.showError("当前网络不可用");
                    }
                });
    }

    private void reLogin() {
        // It logs in again with the id and password from mySelfInfo, and the reply is a plain
        // status string instead of a ReturnBean.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Only a 600 result repeats the saved request, and any other result ends
                        // with no view callback and no message.
                        switch (s) {
                            case "600":
                                // The repeated call saves its own arguments again and can set the
                                // flag again if it also gets 624.
                                switch (reloginFlag) {
                                    case 0:
                                        getAllAlarmPost(rID);
                                        break;
                                    case 1:
                                        delAlarmPost(rID,alarmIDs);
                                        break;
                                    case 2:
                                        updateAlarmPost(alarmID,rID,alarmTime,status,bell,dance,repeat,label);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed re-login is only logged, and the view is not told.
                        Log.w("ContentValues",throwable.toString());
                    }
                });
    }
}
