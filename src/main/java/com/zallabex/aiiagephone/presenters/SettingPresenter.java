/*
 * Runs the settings screen's account actions and sends each outcome to the SettingView given by
 * initPresent, which must be set before any result arrives because every handler calls it without
 * a check. checkUser resets the account at once when no robots are cached; otherwise it deletes or
 * leaves each robot and refreshes the cached list. delKnownAnswerPost deletes answers and then
 * also resets the account. Every request runs on the io scheduler and its answer is switched on by
 * code on the Android main thread. A "624" code stores a number in reloginFlag and calls reLogin,
 * which on success replays the step that number names, using rID and questionIDs when it has to
 * resend the answer deletion.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.views.viewinterface.SettingView;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingPresenter {

    /**
     * These fields are filled by SettingPresenter_MembersInjector after construction, so they are
     * still null while the constructor runs; package-private access lets the injector assign them
     * directly.
     */
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    AuthHelper authHelper;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * Receives every outcome; it is set only by initPresent and read by all result handlers.
     */
    private SettingView view ;
    /**
     * Left empty because SettingPresenter_Factory calls it and then injects the fields.
     */
    @Inject
    public SettingPresenter() {
    }

    public void logout() {
        authHelper.imLogout();
    }

    public void initPresent(SettingView view) {
        this.view = view;

    }

    /**
     * One request per robot is sent through flatMap, and each result is handled in the subscriber.
     * For each robot it picks a delete of the robot itself when the current user's family entry
     * for it has admin "1", and otherwise a request that removes the user from that robot. Each
     * "600" result triggers checkNoRobot(true) to refresh the list, and reLogin with flag 0 runs
     * this whole method again.
     */
    public void checkUser() {
        // Called for its effect on myRobotInfo; its return value is ignored and the list is read
        // from myRobotInfo on the next line.
        myRobotInfo.getRobotListCache();
        final ArrayList<RobotInfoBean> RobotList = myRobotInfo.getArrRobotInfoBean();
        // With nothing to delete, the account reset can run straight away.
        if (RobotList.isEmpty()) {
            resetUser();
            Log.e("Phone_Robot", "RobotList.isEmpty");
        } else {
            // Return value ignored; the per-robot family lists are read later with
            // getRobotsFamilybean.
            myRobotInfo.getRobotsFamilyInfoCache();
            // Maps each result to the robot whose request produced it. The subscriber looks the
            // robot up for codes "600" and "633".
            final Map<CommonResultEntity, RobotInfoBean> robotOfResult = Collections.synchronizedMap(new IdentityHashMap<CommonResultEntity, RobotInfoBean>());
            // Only the first "624" of this run starts a new login.
            final boolean[] reloginStarted = {false};
            // Each robot becomes its own request and flatMap merges them, so results can arrive in
            // any order; they are matched back to robots through robotOfResult, not by position.
            Observable.from(RobotList).subscribeOn(Schedulers.io()).flatMap(new Func1<RobotInfoBean, Observable<CommonResultEntity>>() {
                @Override
                public Observable<CommonResultEntity> call(final RobotInfoBean robotInfoBean) {
                    // When no family data is cached for this RID, list is null, no entry is found
                    // and the leave request is chosen.
                    List<FamilyMemberBean> list = myRobotInfo.getRobotsFamilybean(robotInfoBean.getRID());
                    String rID = robotInfoBean.getRID();
                    FamilyMemberBean mFamilyMemberBean = null;
                    if (list != null) {
                        for (FamilyMemberBean fmb : list) {
                            // Looks for the current user's own entry by user ID; the first match
                            // is used.
                            if (fmb.getUserID().equals(mySelfInfo.getUserID())) {
                                mFamilyMemberBean = fmb;
                                break;
                            }
                        }
                    }
                    // Example: with an admin entry, RID "12" and user ID "34", deleteRobot gets
                    // 12, the relationship text and 34; otherwise deleteUser gets the RID and the
                    // user ID twice. A non-numeric ID makes Integer.parseInt throw, and flatMap
                    // passes that to the error handler below.
                    Observable<CommonResultEntity> request = mySelfInfo.getUserID().equals(mySelfInfo.getUserID()) && mFamilyMemberBean != null && "1".equals(mFamilyMemberBean.getAdmin()) ? dataRepositoryClient.deleteRobot(Integer.parseInt(rID), mFamilyMemberBean.getRelationship().toString(), Integer.parseInt(mySelfInfo.getUserID())) : dataRepositoryClient.deleteUser(robotInfoBean.getRID(), mySelfInfo.getUserID(), mySelfInfo.getUserID());
                    return request.doOnNext(new Action1<CommonResultEntity>() {
                        @Override
                        public void call(CommonResultEntity result) {
                            // Recorded before the result reaches the subscriber, so the lookup
                            // there finds it; identity keys keep two equal-looking results from
                            // different robots apart.
                            robotOfResult.put(result, robotInfoBean);
                        }
                    });
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
                @Override
                public void call(CommonResultEntity entity) {
                    String code = entity.getCode();
                    // remove both looks the robot up and drops the entry, so the map holds only
                    // pending results; only the "600" and "633" branches read robot.
                    final RobotInfoBean robot = robotOfResult.remove(entity);
                    switch (code) {
                        case "600":
                            // Tells the robot over the message channel that this member is gone,
                            // then refreshes the list; with several robots this refresh runs once
                            // for each "600".
                            communicateMsgSendCenter.deleteRobotFamilyMember(robot.getTid(), mySelfInfo.getId());
                            checkNoRobot(true);
                            break;
                        case "607":
                            view.resultOf_LOGIN_OVERTIME();
                            break;
                        case "624":
                            // The flag array limits several "624" results of one run to a single
                            // reLogin; flag 0 makes a successful login call checkUser again, which
                            // starts a new run with its own array.
                            if (!reloginStarted[0]) {
                                reloginStarted[0] = true;
                                reloginFlag = 0;
                                reLogin();
                            }
                            break;
                        case "611":
                            view.resultOf_ROBOT_ID_ZERO();
                            break;
                        case "623":
                            view.resultOf_NO_TOKEN();
                            break;
                        case "602":
                            view.resultOf_POST_LACK();
                            break;
                        case "603":
                            view.resultOf_DATE_WRONG_FORMAT();
                            break;
                        case "610":
                            view.resultOf_USER_ID_ZERO();
                            break;
                        case "632":
                            view.resultOf_RELATION_NOT_EXIST();
                            break;
                        case "633":
                            // Not the robot's admin after all: leave it instead; the answer comes back here.
                            dataRepositoryClient.deleteUser(robot.getRID(), mySelfInfo.getUserID(), mySelfInfo.getUserID())
                                    .doOnNext(new Action1<CommonResultEntity>() {
                                        @Override
                                        public void call(CommonResultEntity result) {
                                            // Files the retry's result under the same robot, so
                                            // the outer subscriber, passed as this, can find it
                                            // when that answer arrives.
                                            robotOfResult.put(result, robot);
                                        }
                                    })
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            view.failed_reset("删除机器人失败，请重试!");
                                        }
                                    });
                            break;
                        case "601":
                            view.resultOf_SQL_FAIL_UPDATE();
                            break;
                        default:
                            break;
                    }
                }

            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // An error ends the whole merged stream, so robots whose results had not come
                    // back yet get no further handling.
                    throwable.printStackTrace();
                    Log.e("Phone_Robot", "SettingP   deleteRobots " + throwable.toString());
                    view.failed_reset("删除机器人失败，请重试!");
                }
            });
        }

    }
    /**
     * Fetches the robot list again, decrypts it and writes it to the cache. With isdelete true it
     * also reports that the robots were cleared.
     */
    private void checkNoRobot(final boolean isdelete) {
        // Runs after a successful delete (isdelete true) or after a relogin (false); the delete
        // messages appear only on the first path.
        dataRepositoryClient.getRobotInfoList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ReturnBean>() {
            @Override
            public void call(ReturnBean returnBean) {
                switch (returnBean.getCode()) {
                    case "600":

                        String robotData = returnBean.getData();
                        String time = returnBean.getTime();

                        // The key string is "00" followed by the response's time field; the
                        // decrypted text is checked for null before parsing.
                        robotData = CryptAES.AES_Decrypt("00" + time, robotData);
                        Log.e("Phone_Robot", "checkNoRobot,robotData=" + robotData);
                        // The delete flow also reports the result.
                        if (isdelete) {
                            view.failed_reset("已清空机器人!");
                        }
                        // A null result leaves the cached list unchanged.
                        if (robotData != null) {
                            List<RobotInfoBean> robotInfoBeen = RobotInfoBean.arrayRobotInfoBeanFromData(robotData);
                            myRobotInfo.setRobotInfoBean(robotInfoBeen);
                            myRobotInfo.writeRobotListToCache();
                        }
                        break;
                    case "624":
                        if (isdelete) {
                            view.failed_reset("删除机器人失败，请重试");
                        }
                        // Flag 1 makes a successful login call checkNoRobot(false), so the retry
                        // refreshes the cache without showing the delete messages again.
                        reloginFlag = 1;
                        reLogin();
                        break;
                    case "607":
                        view.resultOf_LOGIN_OVERTIME();
                        break;
                    case "623":
                        view.resultOf_NO_TOKEN();
                        break;
                    case "602":
                        view.resultOf_POST_LACK();
                        break;
                    case "603":
                        view.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "610":
                        view.resultOf_USER_ID_ZERO();
                        break;
                    default:
                        Log.e("Phone_Robot", "checkNoRobot,code=" + returnBean.getCode());
                        break;

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                Log.e("Phone_Robot", "checkNoRobot faied " + throwable.toString());
                if (isdelete) {
                    view.failed_reset("删除机器人失败，请重试");
                }
            }
        });

    }

    /**
     * Selects what reLogin replays after a successful login: 0 checkUser, 1 checkNoRobot(false), 2
     * resetUser, 3 delKnownAnswerPost; all flows share it, so the latest "624" decides.
     */
    private int reloginFlag;

    /**
     * Arguments of the last delKnownAnswerPost call, kept so reLogin with flag 3 can send the same
     * request again.
     */
    private String rID;
    private int[] questionIDs;

    /**
     * Deletes the given answers for one robot; on "600" it sends the robot an "answer" update and
     * then runs resetUser, so success is reported through that method's handler.
     */
    public void delKnownAnswerPost(String rID, int[] questionIDs) {
        this.rID = rID;
        this.questionIDs = questionIDs;
        dataRepositoryClient.delKnownAnswerPost(rID, questionIDs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ReturnBean>() {
            @Override
            public void call(ReturnBean returnBean) {
                String code = returnBean.getCode();
                switch (code) {
                    case "600":
                        communicateMsgSendCenter.sendRobotUpdate(rID, "answer");
                        resetUser();
                        break;
                    case "607":
                        view.resultOf_LOGIN_OVERTIME();
                        break;
                    case "624":
                        reloginFlag = 3;
                        reLogin();
                        break;
                    case "623":
                        view.resultOf_NO_TOKEN();
                        break;
                    case "602":
                        view.resultOf_POST_LACK();
                        break;
                    case "603":
                        view.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "610":
                        view.resultOf_USER_ID_ZERO();
                        break;
                    case "601":
                        view.resultOf_SQL_FAIL_UPDATE();
                        break;
                    case "6531":
                        view.showError("questionID不能为零为空");
                        break;
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error here only shows a message; nothing is retried and no relogin starts.
                Log.e("ContentValues", throwable.toString());
                view.showError("当前网络不可用");

            }
        });
    }

    /**
     * This request emits the bare code string rather than a bean, and that string is what the
     * switch checks.
     */
    public void resetUser() {
        dataRepositoryClient.resetUser(mySelfInfo.getUserID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String string) {
                switch (string) {
                    case "600":
                        view.success_reset();
                        break;
                    case "647":
                        view.failed_reset("账号下有机器人未删除!");
                        break;


                    case "608":
                        view.resultOf_USER_NO_EXIST();
                        break;
                    case "624":
                        reloginFlag = 2;
                        reLogin();
                        break;
                    case "607":
                        view.resultOf_LOGIN_OVERTIME();
                        break;
                    case "603":
                        view.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "602":
                        view.resultOf_POST_LACK();
                        break;
                    // Any code not listed, including "601" and "623" which other methods handle
                    // separately, is shown as a generic failure.
                    default:
                        Log.e("reset", "getCollection: return code error");
                        view.failed_reset("删除账号失败,请重新试一次");
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("reset", "删除账号失败!");
                view.failed_reset("删除账号失败,请重新试一次");
            }
        });
    }

    /**
     * Logs in again with the stored ID and password and, only on "600", replays the call chosen by
     * reloginFlag. Any other code or an error ends here with nothing replayed, and a flag outside
     * 0 to 3 also replays nothing.
     */
    public void reLogin() {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                //noinspection SwitchStatementWithoutDefaultBranch
                switch (s) {
                    case "600":
                        switch (reloginFlag) {
                            case 0:
                                checkUser();
                                break;
                            case 1:
                                checkNoRobot(false);
                                break;
                            case 2:
                                resetUser();
                                break;
                            case 3:
                                delKnownAnswerPost(rID, questionIDs);
                                break;
                        }
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("AESUtils", throwable);
            }
        });
    }
}
