/*
 * Looks up a robot by the number the user typed and routes the server's answer to an
 * InputRobotidView. getRobotInfo fetches on the io scheduler and handles the result on the Android
 * main thread. Code "600" decrypts the payload and passes the parsed robot to the view, the listed
 * error codes show a message, and "624" calls reLogin. reLogin signs in again with the stored user
 * id and password and, on "600", repeats the lookup for the number saved in strRobotid.
 * initPresenter must be called first, because every callback writes to the view it sets.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;
import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.InputRobotidView;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InputRobotidPresenter{
    @Inject
    Activity context;
    @Inject
    RxBus mRxBus;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    private InputRobotidView mInputRobotidView;

    @Inject
    public InputRobotidPresenter(){
    }

    /**
     * Stores the view that all later results and errors go to. Call it before getRobotInfo or
     * reLogin, because their callbacks use this field without a null check.
     */
    public void initPresenter(InputRobotidView inputRobotidView) {
        mInputRobotidView = inputRobotidView;
    }

    /**
     * Answers from the robot list held locally in MyRobotInfo, with no network call.
     */
    public boolean isExistRobot(String serialanumber){
        return myRobotInfo.isExistRobot(serialanumber);
    }

    /**
     * Last number passed to getRobotInfo, kept so reLogin can repeat that lookup after a fresh
     * login.
     */
    private String strRobotid;
    public void getRobotInfo(String serialanumber) {
        strRobotid = serialanumber;
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can update the view directly.
        dataRepositoryClient.getRobotByNum(serialanumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        switch (returnBean.getCode()){
                            case "600":{
                                // payload is AES-encrypted with a key built from the response time
                                String strData = returnBean.getData();
                                String strTime = returnBean.getTime();
                                // The decryption key is the response's own time string with the
                                // literal "00" in front, so each response carries what is needed
                                // to decrypt it.
                                String strJson = "00" + strTime;
                                String dataJson = CryptAES.AES_Decrypt(strJson, strData);
                                // If parsing returns null, goNext is skipped and no error is shown
                                // either, so the screen stays as it was.
                                RobotByNumBean.DataBean robotinfo = RobotByNumBean.DataBean.objectFromData(dataJson);
                                if (robotinfo != null) {
                                    mInputRobotidView.goNext(robotinfo);
                                }
                            }break;
                            // Code 601 logs a database-update failure but tells the user that the
                            // robot number does not exist.
                            case "601":
                                Log.e("getrobot", "sql更新数据失败");
                                mInputRobotidView.showError("机器人号码不存在");
                            break;
                            case "602":
                                Log.e("getrobot", "缺少post参数");
                                mInputRobotidView.showError("缺少post参数");
                                break;
                            case "603":
                                Log.e("getrobot", "日期格式错误");
                                mInputRobotidView.showError("日期格式错误");
                                break;
                            case "607":
                                Log.e("getrobot", "用户登录超时");
                                mInputRobotidView.showError("用户登录超时");
                                break;
                            case "610":
                                Log.e("getrobot", "用户ID不能为0");
                                mInputRobotidView.showError("用户ID不能为0");
                                break;
                            case "611":
                                Log.e("getrobot", "机器人ID不能为0");
                                mInputRobotidView.showError("机器人ID不能为0");
                                break;
                            case "623":
                                Log.e("getrobot", "未带身份签名");
                                mInputRobotidView.showError("未带身份签名");
                                break;
                            // 624 shows no error; it logs in again, and reLogin repeats this
                            // lookup for strRobotid if the login succeeds.
                            case "624":
                                reLogin();
                                break;
                            // Any code not listed above is ignored, leaving the view unchanged.
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the request end here and show the generic network error instead
                    // of any server code.
                    @Override
                    public void call(Throwable throwable) {
                        mInputRobotidView.showError("网络连接错误，请稍后再试");
                    }
                });
    }

    /**
     * Logs in with the id and password held in MySelfInfo. Only a "600" result retries
     * getRobotInfo with the saved strRobotid; any other result is dropped without telling the
     * user.
     */
    public void reLogin() {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s) {
                            case "600": {
                                getRobotInfo(strRobotid);
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable is logged as a warning before the user sees the network
                        // error.
                        Log.w("ContentValues", throwable);
                        mInputRobotidView.showError("网络连接错误，请稍后再试");
                    }
                });
    }
}
