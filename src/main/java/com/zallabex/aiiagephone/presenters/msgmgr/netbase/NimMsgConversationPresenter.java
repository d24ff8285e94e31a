/*
 * Turns the messaging SDK's system messages into a conversation list for a ConversationView, and
 * carries out the accept, reject, read and delete actions on those messages. getConversation loads
 * up to 50 system messages through CommunicateMsgSendCenter and keeps only the newest per sender
 * and target group. It then asks the data repository for each sender's portrait, as a user or as a
 * robot, and adds one row per answer, redrawing the view while that refresh is still current.
 * Accepting first posts the relation to the server and, on success, confirms the group apply or
 * invite through the send center. Server answers arrive on the main thread, and code 624 leads to
 * a fresh login and a retry chosen by the shared reloginFlag field.
 */
package com.zallabex.aiiagephone.presenters.msgmgr.netbase;

import android.app.Activity;
import android.util.Log;

import com.zallabex.aiiagephone.modle.data.Conversation;
import com.zallabex.aiiagephone.modle.data.NimSystemMsgItemData;
import com.zallabex.aiiagephone.presenters.msgmgr.ConversationPresenter;
import com.zallabex.aiiagephone.views.viewinterface.ConversationView;
import com.zallabex.common.utils.events.msg.EventRefreshSysMsg;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.jsonodata.bean.UserBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.tencent.open.utils.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NimMsgConversationPresenter implements ConversationPresenter {
    @Inject
    Activity activity;
    @Inject
    RxBus rxBus;
    /**
     * Supplies the user ID sent with each request, getId and getPassword for re-login, and the own
     * ID stored in every row.
     */
    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Maps robots to groups both ways: getRobotGroupID finds the group for an accepted apply, and
     * getRobotIDByGroupID turns a message's target group back into a robot ID for its row.
     */
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    DataRepositoryClient dataRepositoryClient;

    /**
     * Every messaging-SDK action here goes through this object, except one read mark in
     * handleGetNimSysMessage, which calls the SDK's SystemMessageService directly.
     */
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    /**
     * Set by initPresenter and null before it. Any load, accept or lookup that runs earlier throws
     * a NullPointerException when it reports to the view.
     */
    private ConversationView conversationView;


    /**
     * Page size for getGroupAllMsg. Messages beyond the first 50 returned from offset 0 are never
     * deduplicated, looked up or shown.
     */
    private final int GET_NIM_SYSMSG_COUNT = 50;

    private String covPortrait = "";
    private String msgPortrait = "";
    /**
     * A single instance for the presenter's whole life. getRelation clears and returns this same
     * list, so any reference returned earlier also sees the new contents.
     */
    private ArrayList<String> existRelation = new ArrayList<>();
    private boolean endLoad = false;

    private List<RecentContact> recentContactList = new ArrayList<>();
    /**
     * Holds the deduplicated messages of the latest load. getNetSysMsg searches only this list, so
     * reject and mark-read act only on messages that the latest getConversation kept.
     */
    private List<SystemMessage> systemMessageList = new ArrayList<>();

    /**
     * Holds the rows of the current refresh. Callbacks compare their own list with it by identity
     * to learn whether their refresh is still the one on screen.
     */
    private List<Conversation> conversationList = new ArrayList<>();

    /**
     * Holds only the bus subscriptions made by regRxbus, so that onDestroy can cancel them.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();


    @Inject
    public NimMsgConversationPresenter() {
    }

    /**
     * Stores the view before subscribing, because the bus handler calls it. Calling this twice
     * adds a second bus subscription, so each event refreshes the view twice until onDestroy
     * cancels both.
     */
    @Override
    public void initPresenter(ConversationView conversationView) {
        this.conversationView = conversationView;
        regRxbus();
    }

    /**
     * Each EventRefreshSysMsg on the bus triggers conversationView.refresh on the main thread.
     * Under the RxJava contract, an error ends this subscription, and later events are not
     * received until initPresenter subscribes again.
     */
    private void regRxbus() {
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventRefreshSysMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventRefreshSysMsg>() {
                               @Override
                               public void call(EventRefreshSysMsg eventCallIn) {
                                   conversationView.refresh();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                            }
                        });
        // Kept so that unregRxbus can cancel it. Without this, the bus would keep calling the view
        // after onDestroy.
        subscriptionList.add(rxSubscriptionTouch);
    }

    @Override
    public void onDestroy() {
        unregRxbus();

    }

    /**
     * Skips entries that are null or already finished. Clearing the list afterwards makes a second
     * call do nothing.
     */
    public void unregRxbus() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    /**
     * handleGetNimSysMessage only starts the lookups, so initView here gets the new list before
     * its rows arrive. When this runs on the main thread, the first initView shows an empty list,
     * because answers are delivered on that same thread. Each answered lookup then calls initView
     * again. For example, three kept messages give views of 0, then 1, 2 and 3 rows.
     */
    @Override
    public void getConversation() {
        // Each refresh fills a list of its own, so answers of an earlier refresh never add to it.
        conversationList = new ArrayList<>();
        handleGetNimSysMessage();
        conversationView.initView(conversationList);
    }


    /**
     * Passes msgID 0 on to the four-argument version. That 0 reaches acceptJoinGroupApply, and a
     * re-login retry reuses it.
     */
    @Override
    public void acceptRelation(String rid, String identify, String relation) {
        acceptRelation(rid, identify, relation, 0);
    }

    /**
     * Removes the message from the send center only when its ID is non-empty and Util.isNumeric
     * accepts it. It returns true in every case, including for an ID such as "abc", where nothing
     * is removed. Neither systemMessageList nor conversationList is changed here.
     */
    @Override
    public boolean delConversation(Conversation cov) {
        if (!cov.getMsgID().isEmpty() && Util.isNumeric(cov.getMsgID())) {
            long id = Long.parseLong(cov.getMsgID());
            communicateMsgSendCenter.removeSystemMsg(id);
        }
        return true;
    }


    /**
     * Stores its arguments in the shared fields so that reLogin with flag 0 can repeat this exact
     * call. Another accept, or a getRelation that sets rid, can overwrite them before that retry
     * runs. The server receives id, rid, relation and the own user ID, in that order.
     */
    @Override
    public void acceptRelation(final String rid, final String id, final String relation, final long msgID) {
        this.rid = rid;
        this.id = id;
        this.relation = relation;
        this.msgID = msgID;
        dataRepositoryClient.acceptRelation(id, rid, relation, mySelfInfo.getUserID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonResultEntity>() {
                    @Override
                    public void call(CommonResultEntity resEntity) {// 回调主线程
                        // Inside the callback, rid, id and msgID are this call's final parameters,
                        // which shadow the fields, so a later call cannot change them. On 600 or
                        // 630, the robot's group is looked up and the apply from id is confirmed.
                        // Codes not listed here reach only the log line below.
                        switch (resEntity.getCode()) {
                            case "600":
                            case "630":
                                String tid = myRobotInfo.getRobotGroupID(rid);
                                communicateMsgSendCenter.acceptJoinGroupApply(tid,id,msgID);
                                conversationView.sendUpdateMessage();
                                break;

                            case "602":
                                conversationView.resultOf_POST_LACK();
                                break;

                            case "605":
                                conversationView.resultOf_PHONE_WRONG_FORMAT();

                                break;
                            case "603":
                                conversationView.resultOf_DATE_WRONG_FORMAT();

                                break;
                            case "607":
                                conversationView.resultOf_LOGIN_OVERTIME();

                                break;
                            case "608":
                                conversationView.resultOf_USER_NO_EXIST();

                                break;
                            case "610":
                                conversationView.resultOf_USER_ID_ZERO();

                                break;
                            case "611":
                                conversationView.resultOf_ROBOT_ID_ZERO();

                                break;
                            case "623":
                                conversationView.resultOf_NO_TOKEN();

                                break;
                            case "624":
                                // Flag 0 makes a successful re-login repeat acceptRelation with
                                // the fields set above.
                                reloginFlag = 0;
                                reLogin();

                                break;
                            case "629":
                                conversationView.resultOf_RELATION_EMPTY();

                                break;
                            case "640":
                                conversationView.resultOf_PHONE_EMPTY();

                                break;
                        }
                        // Logs the server message for every code, including codes already handled
                        // in the switch.
                        Log.d("Phone_Robot", resEntity.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", throwable);
                    }
                });
    }

    /**
     * Posts the same relation request as acceptRelation, with MyID as the member. On success it
     * does not confirm directly: it first fetches the robot list to find the group ID. It stores
     * inivterID as well, because getMRobotInfoList reads its values from fields.
     */
    @Override
    public void acceptInvite(final String rid, final String MyID, final String relation, final long msgID, final String inivterID) {
        this.rid = rid;
        this.MyID =  MyID;
        this.relation = relation;
        this.msgID = msgID;
        this.inivterID = inivterID;
        dataRepositoryClient.acceptRelation(MyID, rid, relation, mySelfInfo.getUserID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommonResultEntity>() {
                    @Override
                    public void call(CommonResultEntity resEntity) {// 回调主线程
                        switch (resEntity.getCode()) {
                            case "600":
                            case "630":
                                // getMRobotInfoList reads rid, inivterID and msgID from the
                                // fields, not from these parameters. The values in the fields when
                                // the answer arrives are the ones used, including a rid changed
                                // meanwhile by getRelation or acceptRelation.
                                getMRobotInfoList();
                                break;

                            case "602":
                                conversationView.resultOf_POST_LACK();
                                break;

                            case "605":
                                conversationView.resultOf_PHONE_WRONG_FORMAT();

                                break;
                            case "603":
                                conversationView.resultOf_DATE_WRONG_FORMAT();

                                break;
                            case "607":
                                conversationView.resultOf_LOGIN_OVERTIME();

                                break;
                            case "608":
                                conversationView.resultOf_USER_NO_EXIST();

                                break;
                            case "610":
                                conversationView.resultOf_USER_ID_ZERO();

                                break;
                            case "611":
                                conversationView.resultOf_ROBOT_ID_ZERO();

                                break;
                            case "623":
                                conversationView.resultOf_NO_TOKEN();

                                break;
                            case "624":
                                // Flag 1 makes a successful re-login repeat the whole
                                // acceptInvite, relation post included.
                                reloginFlag = 1;
                                reLogin();

                                break;
                            case "629":
                                conversationView.resultOf_RELATION_EMPTY();

                                break;
                            case "640":
                                conversationView.resultOf_PHONE_EMPTY();

                                break;
                        }
                        Log.d("Phone_Robot", resEntity.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", throwable);
                    }
                });
    }

    /**
     * Read only by getMRobotInfoList and by reLogin's flag 1 branch.
     */
    private String inivterID;
    /**
     * On 600, decrypts the data with "00" plus the response time as key and parses it into robots.
     * For each robot whose RID equals the rid field, it accepts the invite with that robot's tid
     * and calls sendUpdateMessage. Two matches give two accepts, and no match sends nothing and
     * leaves the view untold. Null data also does nothing.
     */
    private void getMRobotInfoList() {

        dataRepositoryClient.getRobotInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean aDbResult) {
                        switch (aDbResult.getCode()) {
                            case "600":
                                String RobotData= aDbResult.getData();
                                String time = aDbResult.getTime();
                                if(RobotData != null){
                                    List<RobotInfoBean> objectFromData = RobotInfoBean.arrayRobotInfoBeanFromData(CryptAES.AES_Decrypt("00"+time,RobotData));
                                    for (RobotInfoBean robot : objectFromData) {
                                        if(robot.getRID().equals(rid)){
                                            String tid = robot.getTid();
                                            communicateMsgSendCenter.acceptJoinGroupInvite(tid,inivterID,msgID);
                                            conversationView.sendUpdateMessage();
                                        }
                                    }
                                }
                                break;
                            case "602":
                                conversationView.resultOf_POST_LACK();

                                break;

                            case "603":
                                conversationView.resultOf_DATE_WRONG_FORMAT();

                                break;
                            case "607":
                                conversationView.resultOf_LOGIN_OVERTIME();

                                break;
                            case "610":
                                conversationView.resultOf_USER_ID_ZERO();

                                break;
                            case "623":
                                conversationView.resultOf_NO_TOKEN();

                                break;
                            case "624":
                                // Flag 2 retries only this robot-list lookup, not the relation
                                // post that came before it.
                                reloginFlag = 2;
                                reLogin();

                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", throwable);

                    }
                });
    }

    /**
     * Searches systemMessageList one by one by message ID. It returns null when the ID is absent,
     * for example before the first getConversation or after a later load dropped that message.
     */
    private SystemMessage getNetSysMsg(long id) {
        if (systemMessageList != null) {
            for (SystemMessage message : systemMessageList) {
                if (message.getMessageId() == id) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * identify is not read. The group and the applicant come from the stored message's target ID
     * and sender account, with an empty string as the third argument. An unknown msgID is only
     * logged.
     */
    @Override
    public void rejectApply(String identify, long msgID) {
        SystemMessage msg = getNetSysMsg(msgID);
        if (msg == null) {
            Log.e("Phone_Robot", " cannot find sys msg， id is " + msgID);
        } else {
            communicateMsgSendCenter.rejectJoinGroupApply(msg.getTargetId(), msg.getFromAccount(), "", msgID);
        }
    }

    /**
     * Works like rejectApply: the group and the inviter are taken from the stored message, and an
     * unknown msgID is only logged.
     */
    @Override
    public void rejectInvite(String identify, long msgID) {
        SystemMessage msg = getNetSysMsg(msgID);
        if (msg == null) {
            Log.e("Phone_Robot", " cannot find sys msg， id is " + msgID);
        } else {
            communicateMsgSendCenter.rejectJoinGroupInvite(msg.getTargetId(), msg.getFromAccount(), "", msgID);
        }
    }

    /**
     * Marks a message read only when its ID is numeric, the latest load holds it and it is still
     * unread. For example, "abc" or an ID that was never loaded leaves everything unchanged.
     */
    @Override
    public void setMsgRead(Conversation cov) {
        String strId = cov.getMsgID();
        if (!strId.isEmpty()) {
            if (Util.isNumeric(strId)) {
                long id = Long.parseLong(strId);
                SystemMessage msg = getNetSysMsg(id);
                if (msg != null && msg.isUnread()) {
                    communicateMsgSendCenter.setSysMsgRead(id);
                }
            }
        }
    }


    private void handleGetNimSysMessage() {
        // Captures this refresh's list, so that callbacks keep adding to it even after a newer
        // getConversation has replaced conversationList.
        final List<Conversation> rows = conversationList;
        // The result is typed Object. Anything other than a List leaves systemMessageList empty,
        // and no rows are built.
        Object object = communicateMsgSendCenter.getGroupAllMsg(0, GET_NIM_SYSMSG_COUNT);

        // Cleared before refilling, so reject and mark-read see only this load.
        systemMessageList.clear();

        //查看返回对象是否是系统消息列表
        if (object instanceof List) {
            List<SystemMessage> list = new ArrayList<>();
            list = (List<SystemMessage>) object;
            //遍历所有的系统消息记录
            for (SystemMessage ob : list) {
                // Deduplicates by the pair of sender account and target ID. If A (time 5) comes
                // before B (same pair, time 9), A is added first, then B replaces it and A is
                // deleted. If B comes first, A is marked read and is not added.
                boolean find = false;
                for (SystemMessage systemMsg : systemMessageList) {
                    if (ob.getFromAccount().equals(systemMsg.getFromAccount())

                            && ob.getTargetId().equals(systemMsg.getTargetId())) {

                        find = true;
                        if (ob.getTime() > systemMsg.getTime()) {
                            // The remove followed by add moves the newer message to the end of the
                            // list.
                            systemMessageList.remove(systemMsg);

                            // The older duplicate is deleted from the send center's store as well,
                            // not only left out of the list.
                            communicateMsgSendCenter.removeSystemMsg(systemMsg.getMessageId());

                            systemMessageList.add(ob);
                            // 列表已修改，停止遍历
                            break;
                        } else {
                            // An older or equally old duplicate is marked read through the SDK
                            // service directly and never enters the list.
                            NIMClient.getService(SystemMessageService.class).setSystemMessageRead(ob.getMessageId());
                        }
                    }
                }
                if (!find) {
                    systemMessageList.add(ob);
                }
            }
        }

        // Starts one request per kept message. Rows are added in the order the answers arrive,
        // which need not match the list order.
        for (SystemMessage msg : systemMessageList) {
            // Sender accounts longer than six characters are looked up as users, and the rest as
            // robots. For example, "1234567" goes to getUser and "123456" goes to getRobotByNum.
            if (msg.getFromAccount().length() > 6) {
                dataRepositoryClient.getUser(msg.getFromAccount(), mySelfInfo.getUserID())   //获取对方的信息
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ReturnBean>() {
                            @Override
                            public void call(ReturnBean aDbResult) {
                                switch (aDbResult.getCode()) {
                                    case "600":
                                        String date = aDbResult.getData();
                                        String mtime = aDbResult.getTime();
                                        // The key is "00" followed by the response's time, the
                                        // same scheme used by the other lookups in this class.
                                        String result = CryptAES.AES_Decrypt("00" + mtime, date);
                                        UserBean list = UserBean.objectFromData(result);
                                        if (list != null) {
                                            String portrait = list.getPortrait();
                                            String gid = msg.getTargetId();
                                            // The row's robot ID comes from the message's target
                                            // group, not from the sender. mid is the own ID.
                                            String rid = myRobotInfo.getRobotIDByGroupID(gid);
                                            String mid = mySelfInfo.getId();

                                            rows.add(new NimSystemMsgItemData(conversationView.getConversationItemCallbackView(), msg, rid, mid, portrait));
                                            // Only a refresh that is still current redraws. A
                                            // stale answer still adds to its old list, but that
                                            // list is no longer shown.
                                            if (rows == conversationList) {
                                                conversationView.initView(rows);
                                            }
                                        }
                                        break;
                                    case "602":
                                        Log.e("getuser", "缺少post参数");

                                        break;
                                    case "603":
                                        Log.e("getuser", "日期格式错误");

                                        break;
                                    case "607":
                                        Log.e("getuser", "用户登录超时");

                                        break;
                                    case "623":
                                        Log.e("getuser", "未带身份签名");

                                        break;
                                    case "624":
                                        // reLogin has no branch for flag 5, so after this re-login
                                        // nothing is retried and this message gets no row.
                                        reloginFlag = 5;
                                        reLogin();
                                        break;
                                    case "605":
                                        Log.e("getuser", "手机号码格式错误");

                                        break;
                                    case "608":
                                        Log.e("getuser", "用户不存在");
                                        break;
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Only the throwable's cause is logged, and this message gets no
                                // row.
                                Log.e("Phone_Robot", "get portrait error, " + String.valueOf(throwable.getCause()));
                            }
                        });

            } else {
                // Passes rows along so that a robot lookup, and any retry of it, adds to this
                // refresh's list.
                getRobotByNum(msg.getFromAccount(), msg.getTargetId(), msg, rows);
            }
        }
    }

    /**
     * These fields hold the arguments that reLogin replays. Every pending request shares the
     * single set.
     */
    private String rid;
    private String id;
    private String relation;
    private String MyID;
    private long msgID;
    /**
     * Whichever 624 answer comes last decides which call reLogin repeats for every pending
     * re-login.
     */
    private int reloginFlag;
    /**
     * The rid parameter receives the sender account, and robotNum keeps it for a retry. The rid
     * local inside the callback is a different value taken from the group ID.
     */
    private void getRobotByNum(String rid, String gid, SystemMessage systemMessage, final List<Conversation> rows) {
        final String robotNum = rid;
        dataRepositoryClient.getRobotByNum(rid)   //获取机器人信息
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean aDbResult) {
                        switch (aDbResult.getCode()) {
                            case "600":
                                String date = aDbResult.getData();
                                String time = aDbResult.getTime();
                                String result = CryptAES.AES_Decrypt("00" + time, date);

                                RobotByNumBean.DataBean robotinfo = RobotByNumBean.DataBean.objectFromData(result);
                                if (robotinfo != null) {
                                    String protrait = robotinfo.getPortrait();
                                    // This local shadows the parameter and holds the robot ID
                                    // found for the message's target group.
                                    String rid = myRobotInfo.getRobotIDByGroupID(gid);
                                    String mid = mySelfInfo.getId();

                                    rows.add(new NimSystemMsgItemData(conversationView.getConversationItemCallbackView(),
                                            systemMessage, rid, mid, protrait));
                                    if (rows == conversationList) {
                                        conversationView.initView(rows);
                                    }
                                }
                                break;
                            case "603":
                                Log.e("getrobot", "日期格式错误");
                                conversationView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                Log.e("getrobot", "用户登录超时");
                                conversationView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                Log.e("getrobot", "用户ID不能为0");
                                conversationView.resultOf_USER_ID_ZERO();
                                break;
                            case "611":
                                Log.e("getrobot", "机器人ID不能为0");
                                conversationView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "623":
                                Log.e("getrobot", "未带身份签名");
                                conversationView.resultOf_NO_TOKEN();
                                break;
                            case "624":
                                // Retries through parameters instead of the shared fields, so
                                // several robot lookups waiting at once each repeat their own
                                // request.
                                reLoginForRobot(robotNum, gid, systemMessage, rows);
                                break;
                            case "602":
                                Log.e("getrobot", "缺少post参数");
                                conversationView.resultOf_POST_LACK();
                                break;
                            case "601":
                                Log.e("getrobot", "sql更新数据失败");
                                conversationView.resultOf_SQL_FAIL_UPDATE();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("Phone_Robot", "get portrait error, " + String.valueOf(throwable.getCause()));
                    }
                });
    }

    /**
     * Logs in again and, on "600", repeats getRobotByNum with the same arguments. Any other result
     * is dropped, and that message gets no row.
     */
    private void reLoginForRobot(final String rid, final String gid, final SystemMessage systemMessage, final List<Conversation> rows) {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if ("600".equals(s)) {
                            getRobotByNum(rid, gid, systemMessage, rows);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", throwable);
                    }
                });
    }

    /**
     * Sets the rid field, which also changes what getMRobotInfoList and the accept retries use. It
     * then clears existRelation and starts the family request.
     */
    @Override
    public ArrayList<String> getRelation(String RID) {
        this.rid = RID;
        existRelation.clear();
        dataRepositoryClient.getRobotFamilyFromNet(RID)    //获取机器人家庭成员
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean aDbResult) {
                        switch (aDbResult.getCode()) {
                            case "600":
                                String time = aDbResult.getTime();
                                String familydata = aDbResult.getData();
                                String data = CryptAES.AES_Decrypt("00" + time, familydata);
                                List<FamilyMemberBean> familyMemberBeanList = FamilyMemberBean.arrayFamilyMemberBeanFromData(data);
                                FamilyMemberBean listBean;
                                // Appends the toString of each member's relationship, keeping
                                // duplicates, to the list already returned to the caller.
                                for (FamilyMemberBean item : familyMemberBeanList) {
                                    listBean = item;
                                    existRelation.add(listBean.getRelationship().toString());
                                }

                                break;

                            case "602":
                                Log.e("getrobotfamily", "缺少post参数");
                                conversationView.resultOf_POST_LACK();
                                break;

                            case "603":
                                Log.e("getrobotfamily", "日期格式错误");
                                conversationView.resultOf_DATE_WRONG_FORMAT();
                                break;

                            case "607":
                                Log.e("getrobotfamily", "用户登录超时");
                                conversationView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                Log.e("getrobotfamily", "用户ID不能为0");
                                conversationView.resultOf_USER_ID_ZERO();
                                break;
                            case "611":
                                Log.e("getrobotfamily", "机器人ID不能为0");
                                conversationView.resultOf_ROBOT_ID_ZERO();
                                break;
                            case "623":
                                Log.e("getrobotfamily", "未带身份签名");
                                conversationView.resultOf_NO_TOKEN();
                                break;
                            case "624":
                                // Flag 4 makes reLogin call getRelation(rid) again, which clears
                                // and refills the same list.
                                reloginFlag = 4;
                                reLogin();
                                break;

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", throwable);
                    }
                });
        // Returns before the answer is handled. When called on the main thread, the list is still
        // empty here, because the callback is delivered on that thread.
        return existRelation;
    }

    /**
     * Acts only on "600": it repeats the call chosen by reloginFlag, using the shared fields. Any
     * other result, or an error, drops the retry. No method in this class sets flag 3.
     */
    public void reLogin() {
       dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Action1<String>() {
                   @Override
                   public void call(String s) {
                       switch (s) {

                           case "600":
                               switch (reloginFlag){
                                   case 0://同意好友添加请求
                                       // Uses the fields as they are now, which may differ from
                                       // the ones the failed call sent.
                                       acceptRelation(rid,id,relation,msgID);
                                       break;
                                   case 1://同意群聊邀约
                                       acceptInvite(rid,MyID,relation,msgID,inivterID);
                                       break;
                                   case 2://同意群聊邀约获取机器人的tid
                                       getMRobotInfoList();
                                       break;
                                   case 4://获取家庭成员称谓
                                       getRelation(rid);
                                       break;
                                   case 5://获取好友信息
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
