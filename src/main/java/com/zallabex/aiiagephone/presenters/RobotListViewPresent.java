/*
 * Loads the user's robot list and each robot's family members for a RobotListView, first from the
 * MyRobotInfo cache and otherwise from the network through DataRepositoryClient, decrypting each
 * successful payload with CryptAES before parsing it. Network results are stored back in
 * MyRobotInfo and its cache, shown on the view, announced on the RxBus as EventRefreshSysMsg, and
 * followed by a group repair call on CommunicateMsgSendCenter. Callers must call setmRobotListView
 * before loading, because the callbacks report to that view, and onDestroy to drop the bus and
 * refresh subscriptions. When a request answers "624", reLogin signs in again and replays the
 * request recorded in reloginFlag.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.views.viewinterface.RobotListView;
import com.zallabex.common.utils.events.EventRefresh;
import com.zallabex.common.utils.events.msg.EventRefreshSysMsg;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RobotListViewPresent extends Presenter {

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    Activity mContext;
    @Inject
    RxBus rxBus;
    @Inject
    GlobalEventHandlerCenter globalEventHandlerCenter;

    @Inject
    RobotStateInfo robotStateInfo;
    @Inject
    CommunicateMsgRecvCenter msgRecvCenter;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Holds the list last taken from MyRobotInfo by getRobotData; no other method here reads or
     * writes it.
     */
    private List<RobotInfoBean> robotInfoBeanList=new ArrayList<>();
    private RobotListView mRobotListView;
    /**
     * The list most recently passed to getRobotsFamilybeanFromNet, kept so reLogin can repeat the
     * family fetch for the same robots when reloginFlag is 2.
     */
    private List<RobotInfoBean> result;
    /**
     * Names the request that reLogin repeats after a successful login: 0 is
     * refreshRobotDataFromNet, 1 is getRobotDataFromNet, 2 is getRobotsFamilybeanFromNet; each
     * "624" branch sets it just before calling reLogin.
     */
    private int reloginFlag;
    /**
     * Bus subscriptions opened by initRxbus; unInitRxbus unsubscribes and empties it.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * Only the latest refresh request is held here, so onDestroy can cancel it; the requests
     * started by the other load methods are not kept.
     */
    private Subscription refreshSubscription;

    @Inject
    public RobotListViewPresent() {
        super();

    }

    /**
     * Attaching a view also registers the bus listener, so calling this twice without unInitRxbus
     * in between leaves two subscriptions and changeMessageIcon runs twice for each event.
     */
    public void setmRobotListView(RobotListView robotListView) {
        mRobotListView = robotListView;
        initRxbus();
    }

    private void initRxbus() {

        // Events are moved to the main thread before touching the view; this presenter itself
        // sends EventRefreshSysMsg after saving a new robot list, so its own view receives it too.
        Subscription rxSubscription = rxBus.toObserverable(EventRefreshSysMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventRefreshSysMsg>() {
                    @Override
                    public void call(EventRefreshSysMsg eventRefreshSysMsg) {
                        mRobotListView.changeMessageIcon();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only the cause is logged, so a throwable without a cause logs "null";
                        // after an error RxJava ends this subscription and later events no longer
                        // reach the view.
                        Log.e("Phone_Robot", String.valueOf(throwable.getCause()));
                    }
                });
        subscriptionList.add(rxSubscription);
    }

    /**
     * Null and already unsubscribed entries are skipped; clearing the list lets a later
     * setmRobotListView start from an empty set.
     */
    public void unInitRxbus() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();

    }

    /**
     * Prefers the cached list and goes to the network only when the cache yields nothing.
     */
    public void getRobotData() {

        // The cache must be loaded into MyRobotInfo first; getArrRobotInfoBean then returns what
        // that load stored.
        myRobotInfo.getRobotListCache();
        robotInfoBeanList = myRobotInfo.getArrRobotInfoBean();
        // A null list and an empty list both count as a cache miss and lead to
        // getRobotDataFromNet.
        if (robotInfoBeanList != null && !robotInfoBeanList.isEmpty()) {
            // 在缓存中取到
            Log.d("Phone_Robot", "getRobotListCache");
            //显示机器人列表
            mRobotListView.showRobotList(robotInfoBeanList);
            //刷新家庭成员
            getRobotsFamilybean(robotInfoBeanList);
            // On the cached path the group repair runs only while the NIM client reports LOGINED;
            // the network paths call it without this check.
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                communicateMsgSendCenter.fixMyAllGroup();//修复自己加入或退出的机器人讨论组
            }
        } else {
            //在本地缓存没有，在网络得到机器人列表
            getRobotDataFromNet();
        }
    }

    /**
     * A non-empty cached family map is used as it is and only logged; a null or empty map triggers
     * one network request per robot in the given list.
     */
    private void getRobotsFamilybean(List<RobotInfoBean> robotInfoBeen) {
        myRobotInfo.getRobotsFamilyInfoCache();
        HashMap<String, List<FamilyMemberBean>> robotsFamilyInfo = myRobotInfo.getRobotsFamilyInfo();
        if (robotsFamilyInfo != null && !robotsFamilyInfo.isEmpty()) {
            Log.d("Phone_Robot", "getRobotsFamilyInfoCache");
        } else {
            //在本地缓存没有，在网络得到家庭成员
            getRobotsFamilybeanFromNet(robotInfoBeen);
        }

    }

    /**
     * Unlike getRobotDataFromNet, this rewrites the cache, sends the bus event and redraws the
     * view only when the server list differs from the stored one, while the family fetch and group
     * repair run on every successful response.
     */
    public void refreshRobotDataFromNet() {
        refreshSubscription = dataRepositoryClient.getRobotInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {

                        switch (returnBean.getCode()) {
                            case "600":
                                String data = returnBean.getData();
                                String time = returnBean.getTime();
                                if (data != null) {
                                    // The key is built by prefixing the response's time field with
                                    // "00"; getRobotDataFromNet and getRobotsFamilybeanFromNet
                                    // derive it the same way.
                                    String jsonLoginInfo = CryptAES.AES_Decrypt("00" + time, data);
                                    List<RobotInfoBean> robotInfoBeen = RobotInfoBean.arrayRobotInfoBeanFromData(jsonLoginInfo);
                                    if (robotInfoBeen != null) {
                                        boolean isNeedRefresh = false;
                                        List<RobotInfoBean> robotInfoBeenOld = myRobotInfo.getArrRobotInfoBean();
                                        // A different length means a change; otherwise robots are
                                        // compared position by position, so the same robots in
                                        // another order also count as a change. Example: old
                                        // [A(p1,"x"), B(p2,"y")] against new [A(p1,"x"),
                                        // B(p3,"y")] has equal sizes, index 0 matches, and index 1
                                        // differs in portrait, so isNeedRefresh becomes true.
                                        if (robotInfoBeenOld.size() != robotInfoBeen.size()) {
                                            isNeedRefresh = true;
                                        } else {
                                            // The loop does not stop at the first difference; once
                                            // set, the flag stays true for the remaining
                                            // positions.
                                            for (int i = 0; i < robotInfoBeenOld.size(); i++) {
                                                String newPortrait = robotInfoBeen.get(i).getPortrait();
                                                String oldPortrait = robotInfoBeenOld.get(i).getPortrait();
                                                // A portrait that goes from null to a value, from a
                                                // value to null, or to a different value is each a
                                                // change.
                                                if (oldPortrait == null && newPortrait != null) {
                                                    isNeedRefresh = true;
                                                } else if (newPortrait == null && oldPortrait != null) {
                                                    isNeedRefresh = true;
                                                } else if (newPortrait != null && oldPortrait != null && !newPortrait.equals(oldPortrait)) {
                                                    isNeedRefresh = true;
                                                } else if (!robotInfoBeen.get(i).getRobotname().equals(robotInfoBeenOld.get(i).getRobotname())) {
                                                    isNeedRefresh = true;
                                                }
                                            }
                                        }
                                        if (isNeedRefresh) {    //有刷新才存储 顺便写入本地
                                            myRobotInfo.setRobotInfoBean(robotInfoBeen);
                                            myRobotInfo.writeRobotListToCache();
                                            // Sent after setRobotInfoBean, so a listener that
                                            // reads MyRobotInfo on this event sees the new list.
                                            rxBus.send(new EventRefreshSysMsg());//消息列表取新的机器人ID
                                            mRobotListView.showRobotList(robotInfoBeen);
                                        }
                                        // Family members are fetched again even when the robot
                                        // list is unchanged.
                                        getRobotsFamilybeanFromNet(robotInfoBeen);
                                        communicateMsgSendCenter.fixMyAllGroup();//修复自己加入或退出的机器人讨论组
                                    }
                                }
                                break;
                            // Each error code below only shows its message on the view; codes not
                            // listed here are ignored without any message.
                            case "602":
                                // 改变视图状态
                                mRobotListView.showError("缺少post参数");
                                break;
                            case "610":
                                // 改变视图状态
                                mRobotListView.showError("用户ID不能为0");
                                break;
                            case "603":
                                // 改变视图状态
                                mRobotListView.showError("日期格式错误");
                                break;
                            case "607":
                                // 改变视图状态
                                mRobotListView.showError("用户登录超时");
                                break;
                            case "624":
                                // 重新登入
                                Log.e("Phone_Robot", "refreshRobotDataFromNet WRONG_IDENTITY");
                                // Flag 0 makes a successful reLogin repeat this refresh and not
                                // the first load.
                                reloginFlag = 0;
                                reLogin();
                                break;
                            case "623":
                                // 改变视图状态
                                mRobotListView.showError("未带身份签名");
                                break;
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "getRobotData " + throwable.toString());

                    }
                });
    }

    /**
     * Always replaces the stored robot list with the server's, without comparing it to the old one
     * first.
     */
    public void getRobotDataFromNet() {
        dataRepositoryClient.getRobotInfoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {

                        switch (returnBean.getCode()) {
                            case "600":
                                String data = returnBean.getData();
                                String time = returnBean.getTime();
                                if (data != null) {
                                    String jsonLoginInfo = CryptAES.AES_Decrypt("00" + time, data);
                                    List<RobotInfoBean> robotInfoBeen = RobotInfoBean.arrayRobotInfoBeanFromData(jsonLoginInfo);
                                    // A list that fails to parse is handed to the view as null,
                                    // and the cache, the bus event, the family fetch and the group
                                    // repair are all skipped.
                                    if (robotInfoBeen == null) {
                                        mRobotListView.showRobotList(robotInfoBeen);
                                    } else {
                                        myRobotInfo.setRobotInfoBean(robotInfoBeen);
                                        myRobotInfo.writeRobotListToCache();
                                        rxBus.send(new EventRefreshSysMsg());//消息列表取新的机器人ID
                                        mRobotListView.showRobotList(robotInfoBeen);
                                        getRobotsFamilybeanFromNet(robotInfoBeen);
                                        communicateMsgSendCenter.fixMyAllGroup();//修复自己加入或退出的机器人讨论组
                                    }
                                }
                                break;
                            case "602":
                                // 改变视图状态
                                mRobotListView.showError("缺少post参数");
                                break;
                            case "610":
                                // 改变视图状态
                                mRobotListView.showError("用户ID不能为0");
                                break;
                            case "603":
                                // 改变视图状态
                                mRobotListView.showError("日期格式错误");
                                break;
                            case "607":
                                // 改变视图状态
                                mRobotListView.showError("用户登录超时");
                                break;
                            case "624":
                                // 重新登入
                                Log.e("Phone_Robot", "getRobotDataFromNet WRONG_IDENTITY");
                                // Flag 1 makes a successful reLogin repeat this first load.
                                reloginFlag = 1;
                                reLogin();
                                break;
                            case "623":
                                // 改变视图状态
                                mRobotListView.showError("未带身份签名");
                                break;
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "getRobotData " + throwable.toString());

                    }
                });
    }

    @Override
    public void onDestroy() {
        unInitRxbus();
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        // Drops the references to the Activity and the view last, after the subscriptions are
        // ended.
        mContext = null;
        mRobotListView = null;
    }

    /**
     * Sends one family request per robot; flatMap merges them, so responses arrive in completion
     * order and not in list order.
     */
    private void getRobotsFamilybeanFromNet(final List<RobotInfoBean> result) {
        // Saved before any request starts so a "624" reply can replay the fetch for this same
        // list.
        this.result = result;
        if (result == null) {
            // A null list clears the stored family data through setRobotsFamliybean(null, null)
            // and makes no request.
            myRobotInfo.setRobotsFamliybean(null, null);
        } else {
            // Under flatMap an error from any one robot's request ends the whole stream, so
            // responses that have not yet arrived are dropped.
            Observable.from(result)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<RobotInfoBean, Observable<ReturnBean>>() {
                        @Override
                        public Observable<ReturnBean> call(RobotInfoBean robotInfoBean) {

                            return dataRepositoryClient.getRobotFamilyFromNet(robotInfoBean.getRID());

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ReturnBean>() {
                        @Override
                        public void call(ReturnBean returnBean) {

                            switch (returnBean.getCode()) {
                                case "600":
                                    String time = returnBean.getTime();
                                    String data = returnBean.getData();
                                    String str = CryptAES.AES_Decrypt("00" + time, data);
                                    // An empty decrypted payload shows an error and returns from
                                    // this response only; responses for the other robots are still
                                    // handled.
                                    if (TextUtils.isEmpty(str)) {
                                        Log.e("getrobotfamily", "str=" + str);
                                        mRobotListView.showError("家庭成员数据为空");
                                        return;
                                    }
                                    List<FamilyMemberBean> familyMemberBeanList = FamilyMemberBean.arrayFamilyMemberBeanFromData(str);
                                    // Each member list is stored under the robot ID of its first
                                    // member, not under the RID that was requested.
                                    myRobotInfo.setRobotsFamliybean(familyMemberBeanList.get(0).getRobotID(), familyMemberBeanList);
                                    // The family cache is written only once the map holds as many
                                    // entries as there are robots: with 3 robots, the first two
                                    // responses only fill the map and the third triggers the
                                    // write.
                                    if (myRobotInfo.getRobotsFamilyInfo().size() == (myRobotInfo.getArrRobotInfoBean().size())) {
                                        myRobotInfo.writeRobotsFamilyInfoToCache();
                                    }
                                    break;
                                case "602":
                                    Log.e("getrobotfamily", "缺少post参数");
                                    mRobotListView.showError("缺少post参数");
                                    break;
                                case "611":
                                    Log.e("getrobotfamily", "机器人ID不能为0");
                                    mRobotListView.showError("机器人ID不能为0");
                                    break;
                                case "603":
                                    Log.e("getrobotfamily", "日期格式错误");
                                    mRobotListView.showError("日期格式错误");
                                    break;
                                case "607":
                                    Log.e("getrobotfamily", "用户登录超时");
                                    mRobotListView.showError("用户登录超时");
                                    break;
                                case "610":
                                    Log.e("getrobotfamily", "用户ID不能为0");
                                    mRobotListView.showError("用户ID不能为0");
                                    break;
                                case "624":
                                    // 重新登入
                                    Log.e("Phone_Robot", "getRobotsFamilybeanFromNet WRONG_IDENTITY");
                                    // Flag 2 makes reLogin repeat the family fetch, using the list
                                    // saved in result.
                                    reloginFlag = 2;
                                    reLogin();
                                    break;
                                case "623":
                                    // 改变视图状态
                                    Log.e("getrobotfamily", "未带身份签名");
                                    mRobotListView.showError("未带身份签名");
                                    break;
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            Log.e("Phone_Robot", "robotlistviewP   getRobotsFamilybean " + throwable.toString());

                        }
                    });
        }
    }

    /**
     * Signs in again with the stored id and password; only code "600" repeats the request named by
     * reloginFlag, while any other code does nothing and an error is only logged.
     */
    public void reLogin() {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String code) {
                        switch (code) {
                            case "600":
                                // A flag value other than 0, 1 or 2 repeats nothing.
                                switch (reloginFlag) {
                                    case 0:
                                        refreshRobotDataFromNet();
                                        break;
                                    case 1:
                                        getRobotDataFromNet();
                                        break;
                                    case 2:
                                        getRobotsFamilybeanFromNet(result);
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

    /**
     * Same sign-in as reLogin, but on "600" it reinitialises robotStateInfo and broadcasts an
     * EventRefresh carrying the login_success string instead of repeating a request.
     */
    public void reLoginZallabexServer() {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d("Phone_Robot", "reLoginZallabexServer onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Phone_Robot", "reLoginZallabexServer onError");
                    }

                    @Override
                    public void onNext(String code) {
                        Log.d("Phone_Robot", "reLoginZallabexServer onNext" + code);
                        switch (code) {
                            case "600":
                                // State is reset before the broadcast, so listeners of
                                // EventRefresh already see the fresh robotStateInfo.
                                robotStateInfo.init();
                                rxBus.send(new EventRefresh(mContext.getResources().getString(R.string.login_success)));
                                break;
                            // Every code from here down only shows its message on the view;
                            // unlisted codes fall through silently.
                            case "602":
                                mRobotListView.showError("缺少post参数");
                                break;
                            case "603":
                                mRobotListView.showError("日期格式错误");
                                break;
                            case "607":
                                mRobotListView.showError("用户登录超时");
                                break;
                            case "605":
                                mRobotListView.showError("手机号码格式错误");
                                break;
                            case "601":
                                mRobotListView.showError("sql更新数据失败");
                                break;
                            case "639":
                                mRobotListView.showError("网易注册失败");
                                break;
                            case "608":
                                mRobotListView.showError("用户不存在");
                                break;

                            case "606":
                                mRobotListView.showError("用户密码错误");
                                break;

                        }
                    }
                });
    }

    /**
     * Same sign-in and error handling as reLoginZallabexServer, but on "600" it goes on to log
     * into the NIM client with the stored id and token.
     */
    public void reLoginAllServer() {

        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Log.d("Phone_Robot", "reLoginZallabexServer onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Phone_Robot", "reLoginZallabexServer onError");
                    }

                    @Override
                    public void onNext(String code) {
                        Log.d("Phone_Robot", "reLoginZallabexServer onNext" + code);
                        switch (code) {
                            case "600":
                                NimLogin(mySelfInfo.getId(), mySelfInfo.getNeteaseToken());
                                break;
                            case "602":
                                mRobotListView.showError("缺少post参数");
                                break;
                            case "603":
                                mRobotListView.showError("日期格式错误");
                                break;
                            case "607":
                                mRobotListView.showError("用户登录超时");
                                break;
                            case "605":
                                mRobotListView.showError("手机号码格式错误");
                                break;
                            case "601":
                                mRobotListView.showError("sql更新数据失败");
                                break;
                            case "639":
                                mRobotListView.showError("网易注册失败");
                                break;
                            case "608":
                                mRobotListView.showError("用户不存在");
                                break;

                            case "606":
                                mRobotListView.showError("用户密码错误");
                                break;

                        }
                    }
                });
    }

    /**
     * Starts the NIM login asynchronously; success and failure callbacks do nothing, and only an
     * exception is printed.
     */
    private void NimLogin(String neteaseID, String neteaseToken) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(neteaseID, neteaseToken))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
    }
}
