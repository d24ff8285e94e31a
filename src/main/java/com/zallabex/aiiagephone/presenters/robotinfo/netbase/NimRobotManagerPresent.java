/*
 * Presenter for a robot-management screen. It fetches a robot's family member list from the
 * repository, decrypts it, caches it in MyRobotInfo and hands it to the view. It also removes
 * members or the whole robot, renames the robot and changes its portrait. Each request turns the
 * server's string result code into a matching view callback. Code "624" starts reLogin, which,
 * after a successful login, repeats the request named by reloginFlag using arguments saved in
 * fields. initPresent must run first because it sets the view and subscribes to refresh events;
 * onDestroy cancels the tracked subscriptions.
 */
package com.zallabex.aiiagephone.presenters.robotinfo.netbase;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.zallabex.aiiagephone.presenters.robotinfo.RobotManagerPresent;
import com.zallabex.aiiagephone.views.viewinterface.IRobotManagerView;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.common.utils.rxbus.RxBus;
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
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NimRobotManagerPresent extends RobotManagerPresent {

    /**
     * Source of every network call here. Each returned observable is subscribed on the io
     * scheduler and observed on the Android main thread, so every result callback below runs on
     * the main thread.
     */
    @Inject
    DataRepositoryClient dataRepositoryClient;
    /**
     * Set only by initPresent. Every result callback uses it without a null check, so initPresent
     * has to run before any request's result arrives.
     */
    IRobotManagerView iRobotManagerView;
    @Inject
    RxBus mRxBus;
    @Inject
    Activity mActivity;

    /**
     * Receives each successfully decrypted family list under its robot id, and is then asked to
     * write that family data to its cache.
     */
    @Inject
    MyRobotInfo myRobotInfo;

    /**
     * Supplies the current user's id for requests, and the id and password that reLogin sends.
     */
    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Told about a member's removal only after the server has answered "600", using the robot's
     * tid and the removed member's phone or id.
     */
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * Holds the refresh-bus subscription and every loadData subscription, so that UninitRegRxBus
     * can cancel them together.
     */
    private ArrayList<Subscription> listSubscription = new ArrayList<Subscription>();

    /**
     * This field, uid and mphone hold the last deletion's arguments so that reLogin can repeat the
     * call with the same values.
     */
    private RobotInfoBean robotInfoBean;

    private String uid;
    private String mphone;

    /**
     * The body is empty because all injected fields are filled in by the injector after
     * construction.
     */
    @Inject
    public NimRobotManagerPresent() {
    }

    /**
     * Subscribes to EventRefresh on the bus, and each event reloads the current robot's family.
     * Calling this twice adds two subscriptions, so every event would then reload twice.
     */
    public void InitRegRxBus() {
        Subscription rxSubscription = mRxBus.toObserverable(EventRefresh.class)
                .observeOn(Schedulers.io())
                .subscribe(new Action1<EventRefresh>() {
                    @Override
                    public void call(EventRefresh event) {
                        NimRobotManagerPresent.this.HandleEventRefresh(event);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the bus stream are only logged. After an error the
                        // subscription ends, so later refresh events are no longer handled.
                        Log.e("Phone_Robot", "    NimRobotManagerP  rxSubscriptionTouch:" + throwable);
                    }
                });
        // Kept so that UninitRegRxBus, called from onDestroy, can cancel it.
        listSubscription.add(rxSubscription);
    }

    /**
     * Unsubscribes every tracked subscription that is still active, skipping null or already
     * finished ones, then empties the list so a later InitRegRxBus starts from nothing.
     */
    public void UninitRegRxBus() {
        synchronized (listSubscription) {
            for (Subscription s : listSubscription) {
                if ((s != null) && !s.isUnsubscribed()) {
                    s.unsubscribe();
                }
            }
            listSubscription.clear();
        }
    }

    /**
     * The event's reason is only logged. The reload uses reload=true so the view gets reloadData
     * instead of loadData. Nothing happens until some request has set rid.
     */
    private void HandleEventRefresh(EventRefresh event) {
        String whytoRefresh = event.getReason();
        Log.d("DealRobot", "NimRobotManagerP " + whytoRefresh);
        if (rid != null)
            loadData(rid, true);
    }


    /**
     * Cancels the tracked subscriptions before the superclass cleans up. The deletion and update
     * requests are not stored in the list, so they are not cancelled here.
     */
    @Override
    public void onDestroy() {
        UninitRegRxBus();
        super.onDestroy();
    }

    /**
     * The view is assigned before the bus subscription is made, so a refresh event that arrives at
     * once already has a view to update.
     */
    @Override
    public void initPresent(IRobotManagerView view) {
        iRobotManagerView = view;
        InitRegRxBus();
    }


    /**
     * Saves its arguments for a possible retry, then asks the server to remove user uId from the
     * robot's family on behalf of the current user. Known codes go to the matching view method,
     * and unknown codes produce no callback. For example, "632" calls resultOf_RELATION_NOT_EXIST
     * and "624" starts a re-login.
     */
    @Override
    public void deletePerson(String uId, final String phone, final RobotInfoBean robotInfoBean) {
        this.uid = uId;
        this.mphone = phone;
        this.robotInfoBean = robotInfoBean;
        dataRepositoryClient.deleteUser(robotInfoBean.getRID(), uId, mySelfInfo.getUserID()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonResultEntity>() {
                    @Override
                    public void call(CommonResultEntity entity) {
                        switch (entity.getCode()) {
                            case "600":
                                // The view gets the stored phone. The message center is then told
                                // using the robot's tid and this call's phone.
                                iRobotManagerView.deletePerson(mphone);

                                communicateMsgSendCenter.deleteRobotFamilyMember(robotInfoBean.getTid(), phone);
                                break;
                            case "602":
                                iRobotManagerView.resultOf_POST_LACK();
                                break;
                            case "611":
                                iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                iRobotManagerView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "601":
                                iRobotManagerView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "607":
                                iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "623":
                                iRobotManagerView.resultOf_NO_TOKEN();
                                break;
                            case "632":
                                iRobotManagerView.resultOf_RELATION_NOT_EXIST();
                                break;
                            // Flag 0 makes a successful reLogin call deletePerson again with the
                            // saved uid, mphone and robotInfoBean.
                            case "624":
                                reloginFlag = 0;
                                reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors are only logged, and the view gets no callback.
                        Log.w(getClass().getSimpleName(), throwable);
                    }
                });
    }

    /**
     * Sends the same deleteUser request as deletePerson. The only differences are that success
     * calls the view's deleteOtherPerson and that "624" uses retry flag 7.
     */
    @Override
    public void deleteOtherPerson(String uId, final String phone, final RobotInfoBean robotInfoBean) {
        this.uid = uId;
        this.mphone = phone;
        this.robotInfoBean = robotInfoBean;
        dataRepositoryClient.deleteUser(robotInfoBean.getRID(), uId, mySelfInfo.getUserID()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonResultEntity>() {
                    @Override
                    public void call(CommonResultEntity entity) {
                        switch (entity.getCode()) {
                            case "600":
                                iRobotManagerView.deleteOtherPerson(mphone);
                                communicateMsgSendCenter.deleteRobotFamilyMember(robotInfoBean.getTid(), phone);
                                break;
                            case "602":
                                iRobotManagerView.resultOf_POST_LACK();
                                break;
                            case "611":
                                iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                iRobotManagerView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "601":
                                iRobotManagerView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "607":
                                iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "623":
                                iRobotManagerView.resultOf_NO_TOKEN();
                                break;
                            case "632":
                                iRobotManagerView.resultOf_RELATION_NOT_EXIST();
                                break;
                            case "624":
                                // Flag 7 makes a successful reLogin call deleteOtherPerson again
                                // with the saved uid, mphone and robotInfoBean.
                                reloginFlag = 7;
                                reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w(getClass().getSimpleName(), throwable);
                    }
                });
    }

    /**
     * Remembers the last reload argument, so a retry with flag 6 updates the view through the same
     * path, loadData or reloadData.
     */
    private boolean reload;

    /**
     * Fetches the robot's family, decrypts the data field, caches the list and shows it. It then
     * sets the view's admin state from the current user's entry. The subscription is tracked so
     * onDestroy can cancel a pending load.
     */
    @Override
    public void loadData(String rid, final boolean reload) {
        this.rid = rid;
        this.reload = reload;
        Subscription subscription = dataRepositoryClient.getRobotFamilyFromNet(rid
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        switch (returnBean.getCode()) {
                            case "600":
                                // The AES key is the response's time field with "00" in front of
                                // it. The data field is the ciphertext that
                                // arrayFamilyMemberBeanFromData parses after decryption.
                                String Key = returnBean.getTime();

                                String familyDataEncrypt = returnBean.getData();
                                List<FamilyMemberBean> familyMemberBeanList0 = FamilyMemberBean.arrayFamilyMemberBeanFromData(CryptAES.AES_Decrypt("00" + Key, familyDataEncrypt));
                                // Stored under rid and written to cache before the view is
                                // updated. Unlike getRobotFamily, this path does not check for
                                // null, so a null list is also stored and passed on.
                                myRobotInfo.setRobotsFamliybean(rid, familyMemberBeanList0);
                                myRobotInfo.writeRobotsFamilyInfoToCache();

                                // reload=false is the first display, through the view's loadData.
                                // Refresh events pass true, which calls reloadData.
                                if (!reload) {
                                    iRobotManagerView.loadData(familyMemberBeanList0);
                                } else {
                                    iRobotManagerView.reloadData(familyMemberBeanList0);
                                }
                                // Calls setAdmin(false) for each member before the current user's
                                // entry, and setAdmin(true) at that entry only if its admin value
                                // is "1". For example, with [other, self with admin "1"] the calls
                                // are false, then true. If the current user is not an admin, or is
                                // not in the list, the view only ever gets false.
                                if (familyMemberBeanList0 != null && !familyMemberBeanList0.isEmpty()) {
                                    for (int i = 0; i < familyMemberBeanList0.size(); i++) {
                                        if (familyMemberBeanList0.get(i).getUserID().equals(mySelfInfo.getUserID()) && "1".equals(familyMemberBeanList0.get(i).getAdmin())) {
                                            iRobotManagerView.setAdmin(true);
                                            break;
                                        } else {
                                            iRobotManagerView.setAdmin(false);
                                        }
                                    }
                                } else {
                                    // A null or empty list shows a short toast saying there are no
                                    // family members, and setAdmin is not called at all.
                                    Toast.makeText(mActivity, "沒有家庭成员", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            // Each error code is logged with a readable reason and then passed to
                            // the matching view callback. Code "601" has no case in this method.
                            case "602":
                                Log.e("getrobotfamily", "缺少post参数");
                                iRobotManagerView.resultOf_POST_LACK();
                                break;
                            case "611":
                                Log.e("getrobotfamily", "机器人ID不能为0");
                                iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                Log.e("getrobotfamily", "用户ID不能为0");
                                iRobotManagerView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                Log.e("getrobotfamily", "日期格式错误");
                                iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                Log.e("getrobotfamily", "用户登录超时");
                                iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "623":
                                Log.e("getrobotfamily", "未带身份签名");
                                iRobotManagerView.resultOf_NO_TOKEN();
                                break;
                            case "624":
                                // Flag 6 makes a successful reLogin call loadData again with the
                                // saved rid and reload.
                                reloginFlag = 6;
                                reLogin();
                                break;

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "nimrobotmanagerP getRobotsFamilybean " + throwable.toString());
                    }
                });
        // Added under the same lock that UninitRegRxBus holds while it cancels and clears the
        // list.
        synchronized (listSubscription) {
            listSubscription.add(subscription);
        }
    }

    /**
     * The member list last passed to deleteRobot, kept so that a retry with flag 1 can search it
     * again.
     */
    private List<FamilyMemberBean> list;

    /**
     * Looks up the current user in the given list by user id. If the user is not found, the user
     * only leaves the family through deletePerson. If the user's entry has admin "1", the whole
     * robot is deleted. Otherwise the user again only removes themselves.
     */
    @Override
    public void deleteRobot(List<FamilyMemberBean> familyMemberBeanList, RobotInfoBean robotInfoBean) {

        this.list = familyMemberBeanList;
        this.robotInfoBean = robotInfoBean;
        String rid = robotInfoBean.getRID();
        FamilyMemberBean mFamilyMemberBean = null;

        for (FamilyMemberBean fmb : familyMemberBeanList) {

            if (fmb.getUserID().equals(mySelfInfo.getUserID())) {

                mFamilyMemberBean = fmb;
                break;
            }
        }

        if (mFamilyMemberBean == null) { //mFamilyMemberBean == null，说明这个列表里面没有自己
            // mySelfInfo.getId() is passed as the phone argument, so the view's deletePerson and
            // the message center both receive that id.
            deletePerson(mySelfInfo.getUserID(), mySelfInfo.getId(), robotInfoBean);
        } else {
            if (mySelfInfo.getUserID().equals(mySelfInfo.getUserID()) && "1".equals(mFamilyMemberBean.getAdmin())) { //自己是管理员，删除机器人
                // rid and the current user id are parsed with Integer.parseInt before the request
                // is built, so a value that is not a decimal integer throws NumberFormatException
                // and nothing is sent. The relationship of the user's own entry is sent as a
                // string.
                dataRepositoryClient.deleteRobot(
                        Integer.parseInt(rid), mFamilyMemberBean.getRelationship().toString(),
                        Integer.parseInt(mySelfInfo.getUserID()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<CommonResultEntity>() {
                            @Override
                            public void call(CommonResultEntity entity) {
                                switch (entity.getCode()) {

                                    case "600":
                                        // On success the message center is told about the current
                                        // user's removal, using the robot's tid and the user's own
                                        // id, before the view drops the robot.
                                        communicateMsgSendCenter.deleteRobotFamilyMember(robotInfoBean.getTid(), mySelfInfo.getId());
                                        iRobotManagerView.deleteRobot();
                                        break;
                                    case "602":
                                        iRobotManagerView.resultOf_POST_LACK();
                                        break;
                                    case "611":
                                        iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                        break;
                                    case "610":
                                        iRobotManagerView.resultOf_USER_ID_ZERO();
                                        break;
                                    case "601":
                                        iRobotManagerView.resultOf_SQL_FAIL_UPDATE();
                                        break;
                                    case "624":
                                        // Flag 1 makes a successful reLogin call deleteRobot again
                                        // with the saved list and robotInfoBean, which repeats the
                                        // admin lookup.
                                        reloginFlag = 1;
                                        reLogin();
                                        break;
                                    // Code "633" falls back to the non-admin path, so the current
                                    // user leaves the family through deletePerson.
                                    case "633":
                                        deletePerson(mySelfInfo.getUserID(), mySelfInfo.getId(), robotInfoBean);
                                        break;
                                    case "603":
                                        iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                        break;
                                    case "607":
                                        iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                        break;
                                    case "623":
                                        iRobotManagerView.resultOf_NO_TOKEN();
                                        break;
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.w(getClass().getSimpleName(), throwable);
                            }
                        });
            } else { //如果不是管理员，那么就只能删除自己
                deletePerson(mySelfInfo.getUserID(), mySelfInfo.getId(), robotInfoBean);
            }
        }
    }

    @Override
    public void sendAllMessage() {


    }


    /**
     * Both are saved by updateRobotPortrait so that a retry with flag 2 sends the same file name
     * and data.
     */
    private String filename;
    private String data;

    /**
     * Sends updateRobot with the name argument null and with a file name and data, then maps the
     * result code to the view. updateRobotName uses the same repository call with the name set and
     * the file arguments null.
     */
    @Override
    public void updateRobotPortrait(String filename, String rid, String data) {
        this.filename = filename;
        this.rid = rid;
        this.data = data;
        dataRepositoryClient.updateRobot(
                rid,
                null,
                mySelfInfo.getUserID(),
                filename, data, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonResultEntity>() {
                    @Override
                    public void call(CommonResultEntity entity) {
                        String code = entity.getCode();
                        switch (code) {
                            case "600":
                                iRobotManagerView.resultOf_AII_UPDATE_TOUXIANG_OK();
                                break;
                            case "602":
                                iRobotManagerView.resultOf_POST_LACK();
                                break;
                            case "611":
                                iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                iRobotManagerView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "601":
                                iRobotManagerView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "607":
                                iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "623":
                                iRobotManagerView.resultOf_NO_TOKEN();
                                break;
                            case "624":
                                reloginFlag = 2;
                                reLogin();
                                break;
                            case "617":
                                // Code "617" calls resultOf_HEAD_FAIL_CREATE. It is the last case,
                                // so the missing break has no effect.
                                iRobotManagerView.resultOf_HEAD_FAIL_CREATE();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w(getClass().getSimpleName(), throwable.toString());
                    }
                });
    }

    /**
     * Saved by updateRobotName so that a retry with flag 3 sends the same name.
     */
    private String name;

    /**
     * Renames the robot through updateRobot, passing only rid, the name and the user id. Success
     * calls renameRobot, and "617" is reported with the same HEAD_FAIL_CREATE callback as the
     * portrait update.
     */
    @Override
    public void updateRobotName(String name, String rid) {
        this.name = name;
        this.rid = rid;
        dataRepositoryClient.updateRobot(
                rid,
                name,
                mySelfInfo.getUserID(),
                null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonResultEntity>() {
                    @Override
                    public void call(CommonResultEntity entity) {
                        String code = entity.getCode();
                        switch (code) {
                            case "600":
                                iRobotManagerView.renameRobot();
                                break;
                            case "602":
                                iRobotManagerView.resultOf_POST_LACK();
                                break;
                            case "611":
                                iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                iRobotManagerView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "601":
                                iRobotManagerView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "607":
                                iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "623":
                                iRobotManagerView.resultOf_NO_TOKEN();
                                break;
                            case "624":
                                // Flag 3 makes a successful reLogin call updateRobotName again
                                // with the saved name and rid.
                                reloginFlag = 3;
                                reLogin();
                                break;
                            case "617":
                                iRobotManagerView.resultOf_HEAD_FAIL_CREATE();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w(getClass().getSimpleName(), throwable.toString());

                    }
                });
    }

    /**
     * Written by loadData, updateRobotPortrait, updateRobotName, getRobotFamily and
     * getRobotFamilyRelationList. Whichever of these ran last decides which robot a refresh event
     * reloads and which rid a retry uses.
     */
    private String rid;

    /**
     * Fetches and decrypts the family like loadData, but only caches it and calls initData(rid).
     * It sets no admin state and shows no toast. A null decrypted list skips both the cache and
     * the view.
     */
    @Override
    public void getRobotFamily(String rid) {
        this.rid = rid;
        dataRepositoryClient.getRobotFamilyFromNet(rid
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        switch (returnBean.getCode()) {
                            case "600":
                                String Key = returnBean.getTime();

                                String familyDataEncrypt = returnBean.getData();
                                List<FamilyMemberBean> familyMemberBeanList0 = FamilyMemberBean.arrayFamilyMemberBeanFromData(CryptAES.AES_Decrypt("00" + Key, familyDataEncrypt));
                                if (familyMemberBeanList0 != null) {
                                    myRobotInfo.setRobotsFamliybean(rid, familyMemberBeanList0);
                                    myRobotInfo.writeRobotsFamilyInfoToCache();
                                    iRobotManagerView.initData(rid);

                                }
                                break;

                            case "602":
                                Log.e("getrobotfamily", "缺少post参数");
                                iRobotManagerView.resultOf_POST_LACK();
                                break;
                            case "611":
                                Log.e("getrobotfamily", "机器人ID不能为0");
                                iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                Log.e("getrobotfamily", "用户ID不能为0");
                                iRobotManagerView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                Log.e("getrobotfamily", "日期格式错误");
                                iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                Log.e("getrobotfamily", "用户登录超时");
                                iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "623":
                                Log.e("getrobotfamily", "未带身份签名");
                                iRobotManagerView.resultOf_NO_TOKEN();
                                break;
                            case "624":
                                // Flag 5 makes a successful reLogin call getRobotFamily again with
                                // the saved rid.
                                reloginFlag = 5;
                                reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "getRobotFamilyFromNet " + throwable.toString());
                        // A failed request still calls initData(rid), so the view is told to
                        // initialise for this robot whether or not the fetch worked.
                        iRobotManagerView.initData(rid);
                    }
                });
    }


    /**
     * Fetches and decrypts the family and hands the list straight to resultOf_SUCCESS. It does not
     * cache the list or check it for null.
     */
    @Override
    public void getRobotFamilyRelationList(String rid) {
        this.rid = rid;
        dataRepositoryClient.getRobotFamilyFromNet(rid
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        switch (returnBean.getCode()) {
                            case "600":
                                String Key = returnBean.getTime();

                                String familyDataEncrypt = returnBean.getData();
                                List<FamilyMemberBean> familyMemberBeanList0 = FamilyMemberBean.arrayFamilyMemberBeanFromData(CryptAES.AES_Decrypt("00" + Key, familyDataEncrypt));

                                iRobotManagerView.resultOf_SUCCESS(familyMemberBeanList0);
                                break;

                            case "602":
                                Log.e("getrobotfamily", "缺少post参数");
                                iRobotManagerView.resultOf_POST_LACK();
                                break;
                            case "611":
                                Log.e("getrobotfamily", "机器人ID不能为0");
                                iRobotManagerView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "610":
                                Log.e("getrobotfamily", "用户ID不能为0");
                                iRobotManagerView.resultOf_USER_ID_ZERO();
                                break;
                            case "603":
                                Log.e("getrobotfamily", "日期格式错误");
                                iRobotManagerView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                Log.e("getrobotfamily", "用户登录超时");
                                iRobotManagerView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "623":
                                Log.e("getrobotfamily", "未带身份签名");
                                iRobotManagerView.resultOf_NO_TOKEN();
                                break;
                            case "624":
                                // Flag 4 makes a successful reLogin call
                                // getRobotFamilyRelationList again with the saved rid.
                                reloginFlag = 4;
                                reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    // Transport errors are dropped here without logging, so the view gets no
                    // callback.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    // Which request to retry after a successful re-login
    private int reloginFlag = 0;

    /**
     * Logs in again with the stored id and password. Only a "600" reply acts: it repeats the
     * request named by reloginFlag, read when the reply arrives, so a later "624" from another
     * request decides what is retried. For example, updateRobotName gets "624", the flag becomes
     * 3, and login "600" calls updateRobotName(name, rid) again. Other codes and errors are not
     * retried and never reach the view.
     */
    public void reLogin() {
        dataRepositoryClient.loginUsesig(
                mySelfInfo.getId(),
                mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String code) {
                        switch (code) {
                            case "600":
                                switch (reloginFlag) {
                                    case 0:
                                        deletePerson(uid, mphone, robotInfoBean);
                                        break;
                                    case 1:
                                        deleteRobot(list, robotInfoBean);
                                        break;
                                    case 2:
                                        updateRobotPortrait(filename, rid, data);
                                        break;
                                    case 3:
                                        updateRobotName(name, rid);
                                        break;
                                    case 4:
                                        getRobotFamilyRelationList(rid);
                                        break;
                                    case 5:
                                        getRobotFamily(rid);
                                        break;
                                    case 6:
                                        loadData(rid, reload);
                                        break;
                                    case 7:
                                        deleteOtherPerson(uid, mphone, robotInfoBean);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed login is only logged. The original request is not repeated and
                        // the view is not told.
                        Log.w("ContentValues", throwable);
                    }
                });
    }
}
