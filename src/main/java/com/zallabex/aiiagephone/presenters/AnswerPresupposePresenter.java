/*
 * Sends add, update and fetch-all requests for a robot's question-and-answer entries through
 * DataRepositoryClient, running them on the io scheduler and delivering results on the Android
 * main thread to the AnswerPresupposeView given to initPresenter. Each result is routed by its
 * string code: "600" reports success to the view, and add and update first notify
 * communicateMsgSendCenter. Most other listed codes show an error text. On "624" the request
 * records which kind it was in reloginFlag and calls reLogin, which logs in again and replays that
 * request from the arguments each request copies into fields. initPresenter must run before any
 * request, because every callback uses the view.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.AnswerPresupposeView;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CustomAnswerBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AnswerPresupposePresenter extends Presenter {

    /**
     * Used as the log tag by add, update and reLogin; getAllKnownAnswerPost's error path logs
     * under its own fixed tag instead.
     */
    private static final String TAG = AnswerPresupposePresenter.class.getSimpleName();

    /**
     * The injected fields stay null until the members injector runs after construction, so
     * requests must not be made on a presenter built with plain new.
     */
    @Inject
    MySelfInfo mySelfInfo;

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * Set only by initPresenter; if a request completes before it is set, the first view call
     * throws a NullPointerException.
     */
    private AnswerPresupposeView answerPresupposeView;

    /**
     * Empty so that the factory can construct the presenter and then let the members injector fill
     * the fields.
     */
    @Inject
    public AnswerPresupposePresenter(){

    }

    public void initPresenter(AnswerPresupposeView answerPresupposeView){
        this.answerPresupposeView = answerPresupposeView;
    }


    /**
     * These lifecycle overrides only call the superclass and do not cancel running subscriptions,
     * so a response can still reach the view after onPause or onDestroy.
     */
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
     * 添加知识问答
     */
    public void addKnownAnswerPost(String rID, String beenID, String answer, String name, String question,
                                   String timeStart, String timeEnd, int status, int beenStatus, int timeStatus){
        // Copying every argument into fields lets reLogin repeat this exact add (reloginFlag 0)
        // after a new login.
        this.rID = rID;
        this.beenID = beenID;
        this.answer = answer;
        this.name = name;
        this.question = question;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.status = status;
        this.beenStatus = beenStatus;
        this.timeStatus = timeStatus;
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the view methods below are always called on the UI thread.
        dataRepositoryClient.addKnownAnswerPost(rID, beenID, answer, name, question, timeStart, timeEnd, status, beenStatus, timeStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean resultBean) {
                        // A code not listed in this switch matches no case, and the view then gets
                        // no callback at all.
                        switch (resultBean.getCode()){
                            //添加知识问答成功
                            case "600":
                                // Success notifies the robot with this rID and the tag "answer"
                                // before the view is told, so the robot is informed even if the
                                // view callback fails.
                                communicateMsgSendCenter.sendRobotUpdate(rID,"answer");
                                answerPresupposeView.resultOf_addKnownAnswerPost();
                                break;
                            //sql更新数据失败
                            case "601":
                                answerPresupposeView.showError("sql更新数据失败");
                                break;
                            //缺少post参数
                            case "602":
                                answerPresupposeView.showError("缺少post参数");
                                break;
                            //机器人ID不能为0
                            case "611":
                                answerPresupposeView.showError("机器人ID不能为0");
                                break;
                            //用户ID不能为0
                            case "610":
                                answerPresupposeView.showError("用户ID不能为0");
                                break;
                            //日期格式错误
                            case "603":
                                answerPresupposeView.showError("日期格式错误");
                                break;
                            //识人问答已存在
                            case "6530":
                                answerPresupposeView.showError("识人知问已存在");
                                break;
                            //用户登录超时
                            case "607":
                                answerPresupposeView.showError("用户登录超时");
                                break;
                            //签名失效，重新登录后重试
                            case "624":
                                // Flag 0 makes reLogin replay addKnownAnswerPost with the stored
                                // fields.
                                reloginFlag = 0;
                                reLogin();
                                break;
                            //未带身份签名
                            case "623":
                                answerPresupposeView.showError("未带身份签名");
                                break;

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request or its transport ends here and is shown to
                        // the user as the network-unavailable message.
                        Log.e(TAG, throwable.toString());
                        answerPresupposeView.showError("当前网络不可用");
                    }
                });
    }

    /**
     * 更新知识问答
     */
    public void updateKnownAnswerPost(int questionID,String rID, String beenID, String answer, String name, String question,
                                   String timeStart, String timeEnd, int status, int beenStatus, int timeStatus){
        // questionID is stored only here, because only the update replay (reloginFlag 1) needs it.
        this.questionID = questionID;
        this.rID = rID;
        this.beenID = beenID;
        this.answer = answer;
        this.name = name;
        this.question = question;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.status = status;
        this.beenStatus = beenStatus;
        this.timeStatus = timeStatus;
        dataRepositoryClient.updateKnownAnswerPost(questionID,rID, beenID, answer, name, question, timeStart, timeEnd, status, beenStatus, timeStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean resultBean) {
                        // Same code table as the add request, plus "6531" for a zero or empty
                        // questionID.
                        switch (resultBean.getCode()){
                            //更新知识问答成功
                            case "600":
                                communicateMsgSendCenter.sendRobotUpdate(rID,"answer");
                                answerPresupposeView.resultOf_updateKnownAnswerPost();
                                break;
                            //sql更新数据失败
                            case "601":
                                answerPresupposeView.showError("sql更新数据失败");
                                break;
                            //缺少post参数
                            case "602":
                                answerPresupposeView.showError("缺少post参数");
                                break;
                            //机器人ID不能为0
                            case "611":
                                answerPresupposeView.showError("机器人ID不能为0");
                                break;
                            //用户ID不能为0
                            case "610":
                                answerPresupposeView.showError("用户ID不能为0");
                                break;
                            //日期格式错误
                            case "603":
                                answerPresupposeView.showError("日期格式错误");
                                break;
                            //识人问答已存在
                            case "6530":
                                answerPresupposeView.showError("识人知问已存在");
                                break;
                            //用户登录超时
                            case "607":
                                answerPresupposeView.showError("用户登录超时");
                                break;
                            //questionID不能为零为空
                            case "6531":
                                answerPresupposeView.showError("questionID不能为零为空");
                                break;
                            //未带身份签名
                            case "623":
                                answerPresupposeView.showError("未带身份签名");
                                break;
                            //签名失效，重新登录后重试
                            case "624":
                                // Flag 1 makes reLogin replay updateKnownAnswerPost, including the
                                // stored questionID.
                                reloginFlag = 1;
                                reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, throwable.toString());
                        answerPresupposeView.showError("当前网络不可用");
                    }
                });
    }
    /**
     * 获取全部知识问答
     */
    public void getAllKnownAnswerPost(String rID){
        // Only rID is stored, since the fetch replay (reloginFlag 2) takes no other argument.
        this.rID = rID;
        dataRepositoryClient.getAllKnownAnswerPost(rID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean resultBean) {
                        switch (resultBean.getCode()){
                            //获取知识问答成功
                            case "600":
                                // With code "600" but no data, the view receives null rather than
                                // an empty list, so it must handle null.
                                String answersData = resultBean.getData();
                                if(answersData!=null){
                                    // The data string is parsed into beans by
                                    // CustomAnswerBean.arrayCustomAnswerBeanFromData before it is
                                    // handed to the view.
                                    List<CustomAnswerBean> customAnswerBeanList = CustomAnswerBean.arrayCustomAnswerBeanFromData(answersData);
                                    answerPresupposeView.resultOf_getAllKnownAnswerPost(customAnswerBeanList);
                                }else{
                                    answerPresupposeView.resultOf_getAllKnownAnswerPost(null);
                                }
                                break;
                            //sql更新数据失败
                            case "601":
                                answerPresupposeView.showError("sql更新数据失败");
                                break;
                            //缺少post参数
                            case "602":
                                answerPresupposeView.showError("缺少post参数");
                                break;
                            //机器人ID不能为0
                            case "611":
                                answerPresupposeView.showError("机器人ID不能为0");
                                break;
                            //用户ID不能为0
                            case "610":
                                answerPresupposeView.showError("用户ID不能为0");
                                break;
                            //日期格式错误
                            case "603":
                                answerPresupposeView.showError("日期格式错误");
                                break;
                            //用户登录超时
                            case "607":
                                answerPresupposeView.showError("用户登录超时");
                                break;
                            //未带身份签名
                            case "623":
                                answerPresupposeView.showError("未带身份签名");
                                break;
                            //签名失效，重新登录后重试
                            case "624":
                                // Flag 2 makes reLogin replay getAllKnownAnswerPost with the
                                // stored rID.
                                reloginFlag = 2;
                                reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike the other two requests, this path also prints the stack trace and
                        // logs under the fixed tag "Phone_Robot".
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "getAnswersData " + throwable.toString());
                        answerPresupposeView.showError("当前网络不可用");
                    }
                });

    }


    /**
     * All three requests share these fields and each call overwrites them, so a replay after
     * re-login always uses the arguments of the most recent call.
     */
    private String rID;
    private String beenID;
    private String answer;
    private String name;
    private String question;
    private String timeStart;
    private String timeEnd;
    private int status;
    private int beenStatus;
    private int timeStatus;

    /**
     * Holds the last value passed to updateKnownAnswerPost; add and fetch leave it untouched.
     */
    private int questionID;

    //更新sig的情况
    //0表示添加动作重新登录
    //1表示更新动作重新登录
    //2表示获取数据重新登录
    private int reloginFlag;
    /**
     * Logs in again with the stored id and password, then repeats the request that reloginFlag
     * selects. Only login code "600" leads to a retry. Any other code shows the login-timeout
     * message, and login errors show the network-unavailable message. If a repeated request
     * gets 624 again, it calls this method again.
     */
    private void reLogin(){
        //签名过期
        //重新登录
        dataRepositoryClient.loginUsesig(
                mySelfInfo.getId(),
                mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    // Runs on the main thread, as the request callbacks do, so the replay starts
                    // from the main thread and again subscribes on the io scheduler.
                    @Override
                    public void call(String loginCode) {
                        switch (loginCode){
                            case "600":
                                // reloginFlag is only ever set to 0, 1 or 2 by the 624 branches,
                                // so one of these cases always matches. The replayed call copies
                                // the same stored values back into the fields.
                                switch (reloginFlag){
                                    case 0:
                                        addKnownAnswerPost(rID, beenID, answer, name, question, timeStart, timeEnd, status, beenStatus, timeStatus);
                                        break;
                                    case 1:
                                        updateKnownAnswerPost(questionID, rID, beenID, answer, name, question, timeStart, timeEnd, status, beenStatus, timeStatus);
                                        break;
                                    case 2:
                                        getAllKnownAnswerPost(rID);
                                        break;
                                }
                                break;
                            // Any login code other than "600" ends the retry without repeating the
                            // original request.
                            default:
                                answerPresupposeView.showError("用户登录超时");
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Login errors are logged at warn level, unlike the request errors, which
                        // use error level.
                        Log.w(TAG, throwable.toString());
                        answerPresupposeView.showError("当前网络不可用");
                    }
                });
    }

}
