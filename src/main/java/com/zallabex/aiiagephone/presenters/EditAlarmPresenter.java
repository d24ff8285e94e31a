/*
 * Sends alarm add, update and delete requests through the data repository on an IO thread, and
 * turns each returned status code into one call on the attached EditAlarmView on the main thread.
 * Each request method first copies its arguments into fields. When the server answers 624, the
 * private reLogin signs in again with the stored id and password and replays the request kind
 * recorded in reloginFlag, using those same values. On code 600 the message center is told about
 * the robot before the view hears of success. initPresenter must run before any request, because
 * every callback dereferences editAlarmView.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.EditAlarmView;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditAlarmPresenter extends Presenter{
    private static final String TAG = EditAlarmPresenter.class.getSimpleName();
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Set only by initPresenter. Callbacks read this field when they fire, so calling
     * initPresenter again redirects the results of requests still in flight.
     */
    private EditAlarmView editAlarmView;
    // Request to retry after re-login: 0 = add, 1 = delete, 2 = update
    private int reloginFlag;
    /**
     * These fields hold the arguments of the most recent request so reLogin can replay it. Add and
     * update overwrite the alarm detail fields; delete sets only rID and alarmIDs.
     */
    private int alarmID;
    private String rID;
    private String alarmTime;
    private int status;
    private String bell;
    private int dance;
    private String repeat;
    private String label;
    /**
     * Stores the caller's array reference, not a copy, so changes the caller makes to it before a
     * replay reach the retried delete.
     */
    private int [] alarmIDs;

    @Inject
    public EditAlarmPresenter() {
        super();
    }

    public void initPresenter(EditAlarmView editAlarmView) {
        this.editAlarmView = editAlarmView;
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

    /**
     * The assignments must come before the repository call, because a 624 answer replays from
     * these fields rather than from the parameters. The request runs on Schedulers.io(), and the
     * result is delivered on the Android main thread, where the view methods are called.
     */
    public void addNewAlarmPost(String rID, String alarmTime, int status, String bell, int dance, String repeat, String label){
        this.rID = rID;
        this.alarmTime = alarmTime;
        this.status = status;
        this.bell = bell;
        this.dance = dance;
        this.repeat = repeat;
        this.label = label;
        dataRepositoryClient.addNewAlarmPost(rID, alarmTime, status, bell, dance, repeat, label)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ReturnBean>() {
                @Override
                public void call(ReturnBean returnBean) {
                    // The code is matched by string value. A null code makes the switch throw a
                    // NullPointerException, and any code not listed falls to default with no view
                    // call.
                    String code = returnBean.getCode();
                    switch (code){
                        case "600":
                            // Only the 600 path calls sendRobotUpdate; every other code leaves the
                            // message center untouched.
                            communicateMsgSendCenter.sendRobotUpdate(rID, "alarm");
                            editAlarmView.resultOf_addNewAlarmPost();
                            break;
                        case "602":
                            editAlarmView.resultOf_POST_LACK();
                            break;
                        case "611":
                            editAlarmView.resultOf_ROBOT_ID_ZERO();
                            break;
                        case "610":
                            editAlarmView.resultOf_USER_ID_ZERO();
                            break;
                        case "603":
                            editAlarmView.resultOf_DATE_WRONG_FORMAT();
                            break;
                        case "607":
                            editAlarmView.resultOf_LOGIN_OVERTIME();
                            break;
                        case "624":
                            // The view is told nothing here; it only hears a result once the
                            // replayed request answers. Example: an add answered 624 sets the flag
                            // to 0, the login answers 600, and addNewAlarmPost runs again with the
                            // stored rID, alarmTime, status, bell, dance, repeat and label.
                            reloginFlag = 0;
                            reLogin();
                            break;
                        case "623":
                            editAlarmView.resultOf_NO_TOKEN();
                            break;
                        case "601":
                            editAlarmView.resultOf_SQL_FAIL_UPDATE();
                            break;
                        case "6520":
                            editAlarmView.resultOf_ALARM_EXIST();
                            break;
                        case "6521":
                            editAlarmView.resultOf_ALARMID_NULL();
                            break;
                        default:
                            break;
                    }
                }
            }, new Action1<Throwable>() {
                // Errors raised by the request or on the way to the main thread arrive here
                // instead of in the switch. The view gets one generic callback, and the detail
                // goes only to the log.
                @Override
                public void call(Throwable throwable) {
                    Log.e(TAG,throwable.toString());
                    editAlarmView.resultOf_Throwable();
                }
            });
    }

    /**
     * Same flow as addNewAlarmPost, except that it also stores alarmID, reports success through
     * resultOf_updateAlarmPost and records flag 2 on a 624 answer. alarmID is written only here,
     * so a replayed update reuses the id from this call.
     */
    public void updateAlarmPost(int alarmID, String rID, String alarmTime, int status, String bell, int dance, String repeat, String label){
        this.alarmID = alarmID;
        this.rID = rID;
        this.alarmTime = alarmTime;
        this.status = status;
        this.bell = bell;
        this.dance = dance;
        this.repeat = repeat;
        this.label = label;
        dataRepositoryClient.updateAlarmPost(alarmID, rID, alarmTime, status, bell, dance, repeat, label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String code = returnBean.getCode();
                        switch (code){
                            case "600":
                                communicateMsgSendCenter.sendRobotUpdate(rID, "alarm");
                                editAlarmView.resultOf_updateAlarmPost();
                                break;
                            case "602":
                                editAlarmView.resultOf_POST_LACK();
                                break;
                            case "611":
                                editAlarmView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                editAlarmView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                editAlarmView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                editAlarmView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "624":
                                reloginFlag = 2;
                                reLogin();
                                break;
                            case "623":
                                editAlarmView.resultOf_NO_TOKEN();
                                break;
                            case "601":
                                editAlarmView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "6520":
                                editAlarmView.resultOf_ALARM_EXIST();
                                break;
                            case "6521":
                                editAlarmView.resultOf_ALARMID_NULL();
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG,throwable.toString());
                        editAlarmView.resultOf_Throwable();
                    }
                });
    }

    /**
     * Only rID and alarmIDs are stored; a delete replay reads nothing else. This switch has no
     * 6520 or 6521 branch, so those codes reach default and produce no view call.
     */
    public void delAlarmPost (String rID, int [] alarmIDs) {
        this.rID = rID;
        this.alarmIDs = alarmIDs;
        dataRepositoryClient.delAlarmPost(rID, alarmIDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String code = returnBean.getCode();
                        switch (code){
                            case "600":
                                communicateMsgSendCenter.sendRobotUpdate(rID, "alarm");
                                editAlarmView.resultOf_delAlarmPost();
                                break;
                            case "602":
                                editAlarmView.resultOf_POST_LACK();
                                break;
                            case "611":
                                editAlarmView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                editAlarmView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                editAlarmView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                editAlarmView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "624":
                                // reLogin reads flag 1 to resubmit delAlarmPost with the stored
                                // rID and alarmIDs.
                                reloginFlag = 1;
                                reLogin();
                                break;
                            case "623":
                                editAlarmView.resultOf_NO_TOKEN();
                                break;
                            case "601":
                                editAlarmView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG,throwable.toString());
                        editAlarmView.resultOf_Throwable();
                    }
                });
    }
    /**
     * Logs in with the id and password held in MySelfInfo, and replays the request that
     * reloginFlag selects only when the login answers 600. Any other login answer is dropped, and
     * a login error is only logged, so in both cases the view never learns how the original
     * request ended.
     */
    private void reLogin() {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(),
                mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s) {
                            case "600":
                                // The flag is read when the login answers, not when reLogin was
                                // called, so a 624 from another request in between changes which
                                // request is replayed. The replay goes through the same result
                                // switch, so a further 624 starts another re-login.
                                switch (reloginFlag){
                                    case 0:
                                        addNewAlarmPost(rID, alarmTime, status, bell, dance, repeat, label);
                                        break;
                                    case 1:
                                        delAlarmPost(rID, alarmIDs);
                                        break;
                                    case 2:
                                        updateAlarmPost(alarmID, rID, alarmTime, status, bell, dance, repeat, label);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w(TAG,throwable);
                    }
                });
    }
}
