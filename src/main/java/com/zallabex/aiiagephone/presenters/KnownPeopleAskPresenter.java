/*
 * Runs the four server requests behind a robot's list of per-person question-and-answer entries:
 * fetch all, delete, add and update. Each public method saves its arguments into fields, sends the
 * request on the io scheduler and handles the ReturnBean code on the Android main thread, passing
 * results or a fixed message to the KnownPeopleAskView. When a reply carries "624" the method
 * records which request it was in reloginFlag and calls reLogin, which logs in again with the
 * credentials in mySelfInfo and, on "600", calls the same method again with the saved fields.
 * initPresenter must be called before any request, since every callback writes to the view.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.KnownPeopleAskView;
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

public class KnownPeopleAskPresenter extends Presenter {
    /**
     * Set by initPresenter; every success and error callback dereferences it, so it must be
     * non-null before any request completes.
     */
    private KnownPeopleAskView knownPeopleAskView;


    /**
     * The fields from rID to preSet hold the arguments of the most recent request so reLogin can
     * repeat it; any later call to a request method overwrites them, and a pending replay then
     * uses the newer values.
     */
    private String rID;
    private String name;
    private String question;
    private String beenID;
    private String answer;
    private String timeStart;
    private String timeEnd;
    private int status;
    private int beenStatus;
    private int timeStatus;
    private int questionID;
    /**
     * Ids sent together in one delete request, kept with position for the replay after re-login.
     */
    private int[] questionIDs;
    /**
     * Row index given to delKnownAnswerPost and handed back unchanged to the view on success; the
     * presenter does nothing else with it.
     */
    private int position;
    // Which request to repeat after a successful re-login (0 get, 1 delete, 2 add, 3 update)
    private int reloginFlag;
    /**
     * Never sent to the server: it is passed unchanged to resultOf_addKnownAnswerPost and kept
     * only so the add can be replayed.
     */
    private boolean preSet;


    /**
     * Supplies the id and password that reLogin sends; this class only reads it.
     */
    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Source of every request Observable used in this presenter.
     */
    @Inject
    DataRepositoryClient dataRepositoryClient;
    /**
     * Told after each successful delete, add or update, with the robot id and the string "answer",
     * before the view is updated.
     */
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * The three annotated fields are filled after construction, so they are still null while this
     * constructor runs.
     */
    @Inject
    public KnownPeopleAskPresenter(){
    }

    /**
     * Callbacks read this field when they fire, so replacing the view later redirects the replies
     * of requests still pending.
     */
    public void initPresenter(KnownPeopleAskView view){
        this.knownPeopleAskView = view;
    }


    /**
     * The lifecycle overrides add nothing beyond the Presenter behaviour.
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
     * On "600" the data string is parsed into a list of CustomAnswerBean; when the data is null
     * the view receives null rather than an empty list, so the view has to handle both.
     */
    public void getAllKnownAnswerPost(String rID){
        this.rID = rID;
        // The request runs on the io scheduler and the reply is observed on the main thread, so
        // the view calls below happen on the UI thread.
        dataRepositoryClient.getAllKnownAnswerPost(rID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {

                        // Each listed failure code maps to one fixed message; a code that is not
                        // listed falls to default and produces no view callback at all.
                        switch (returnBean.getCode()){
                            case "600":
                                String answersData = returnBean.getData();
                                if(answersData!=null){
                                    List<CustomAnswerBean> customAnswerBeanList = CustomAnswerBean.arrayCustomAnswerBeanFromData(answersData);
                                    knownPeopleAskView.resultOf_getAllKnownAnswerPost(customAnswerBeanList);
                                }else{
                                    knownPeopleAskView.resultOf_getAllKnownAnswerPost(null);
                                }
                                break;

                            case "601":
                                knownPeopleAskView.showError("sql更新数据失败");
                                break;
                            case "602":
                                knownPeopleAskView.showError("缺少post参数");
                                break;
                            case "603":
                                knownPeopleAskView.showError("日期格式错误");
                                break;

                            case "607":
                                knownPeopleAskView.showError("用户登录超时");
                                break;
                            case "610":
                                knownPeopleAskView.showError("用户ID不能为0");
                                break;
                            case "611":
                                knownPeopleAskView.showError("机器人ID不能为0");
                                break;
                            case "623":
                                knownPeopleAskView.showError("未带身份签名");
                                break;
                            case "624":
                                // The flag is set before reLogin so that a successful login
                                // replays this fetch with the saved rID.
                                reloginFlag = 0;
                                reLogin();

                                break;
                            default:
                        }


                    }
                }, new Action1<Throwable>() {
                    // Any error signalled by the Observable ends here: it is logged and the view
                    // gets the same fixed message used for every transport error.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot","getAnswersData "+throwable.toString());
                        knownPeopleAskView.showError("当前网络不可用");
                    }
                });

    }

    /**
     * Deletes the entries in questionIDs for robot rID; on "600" it notifies
     * communicateMsgSendCenter first and then asks the view to remove the row at position, and it
     * has its own failure code "6531".
     */
    public void delKnownAnswerPost(String rID, int[] questionIDs,int position){
        this.rID = rID;
        this.questionIDs = questionIDs;
        this.position = position;
        dataRepositoryClient.delKnownAnswerPost(rID,questionIDs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {

                        switch (returnBean.getCode()){
                            case "600":
                                // Inside the callbacks rID and position are the method parameters
                                // captured at call time, not the fields, so a later request cannot
                                // change what this reply reports.
                                communicateMsgSendCenter.sendRobotUpdate(rID,"answer");
                                knownPeopleAskView.delKnownAnswerPost(position);
                                break;

                            case "601":
                                knownPeopleAskView.showError("sql更新数据失败");
                                break;
                            case "602":
                                knownPeopleAskView.showError("缺少post参数");
                                break;
                            case "603":
                                knownPeopleAskView.showError("日期格式错误");
                                break;

                            case "607":
                                knownPeopleAskView.showError("用户登录超时");
                                break;
                            case "610":
                                knownPeopleAskView.showError("用户ID不能为0");
                                break;
                            case "623":
                                knownPeopleAskView.showError("未带身份签名");
                                break;
                            case "624":
                                // Flag 1 makes the replay call delKnownAnswerPost again with the
                                // saved questionIDs and position.
                                reloginFlag = 1;
                                reLogin();

                                break;
                            case "6531":
                                knownPeopleAskView.showError("questionID不能为零为空");
                                break;
                            default:

                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("ContentValues",throwable.toString());
                        knownPeopleAskView.showError("当前网络不可用");
                    }
                });

    }

    /**
     * Adds an entry for robot rID; all ten request arguments and preSet are saved before sending,
     * because a "624" reply replays this call from the fields, and "6530" has its own fixed
     * message.
     */
    public void addKnownAnswerPost(String rID, String beenID, String answer,
                                   String name,String question, String timeStart,
                                   String timeEnd,int status,int beenStatus,
                                   int timeStatus ,boolean preSet){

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
        this.preSet = preSet;

        dataRepositoryClient.addKnownAnswerPost(rID,
                beenID, answer, name,
                question, timeStart,
                timeEnd,status,
                beenStatus, timeStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        switch (returnBean.getCode()){
                            case "600":
                                communicateMsgSendCenter.sendRobotUpdate(rID,"answer");
                                // preSet here is the captured parameter, so the view gets the flag
                                // from the call that made this request.
                                knownPeopleAskView.resultOf_addKnownAnswerPost(preSet);
                                break;

                            case "601":
                                knownPeopleAskView.showError("sql更新数据失败");
                                break;

                            case "602":
                                knownPeopleAskView.showError("缺少post参数");
                                break;

                            case "603":
                                knownPeopleAskView.showError("日期格式错误");
                                break;
                            case "607":
                                knownPeopleAskView.showError("用户登录超时");
                                break;
                            case "610":
                                knownPeopleAskView.showError("用户ID不能为0");
                                break;
                            case "611":
                                knownPeopleAskView.showError("机器人ID不能为0");
                                break;
                            case "623":
                                knownPeopleAskView.showError("未带身份签名");
                                break;
                            case "624":
                                // Flag 2 replays the add with every saved field, preSet included.
                                reloginFlag = 2;
                                reLogin();

                                break;
                            case "6530":
                                knownPeopleAskView.showError("识人知问已存在");
                                break;
                            default:
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("ContentValues",throwable.toString());
                        knownPeopleAskView.showError("当前网络不可用");
                    }
                });

    }

    /**
     * Updates entry questionID for robot rID with the same fields as an add; it handles both
     * "6530" and "6531", and a "624" reply stores flag 3 for the replay.
     */
    public void updateKnownAnswerPost(int questionID,String rID, String beenID, String answer,
                                      String name,String question, String timeStart,
                                      String timeEnd,int status,int beenStatus,
                                      int timeStatus){

        // preSet is left as it was, because update does not take it.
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
        dataRepositoryClient.updateKnownAnswerPost(questionID,rID,
                beenID, answer, name,
                question, timeStart,
                timeEnd,status,
                beenStatus, timeStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        switch (returnBean.getCode()){
                            case "600":
                                communicateMsgSendCenter.sendRobotUpdate(rID,"answer");
                                knownPeopleAskView.resultOf_updateKnownAnswerPost();
                                break;

                            case "601":
                                knownPeopleAskView.showError("sql更新数据失败");
                                break;

                            case "602":
                                knownPeopleAskView.showError("缺少post参数");
                                break;

                            case "603":
                                knownPeopleAskView.showError("日期格式错误");
                                break;
                            case "607":
                                knownPeopleAskView.showError("用户登录超时");
                                break;
                            case "610":
                                knownPeopleAskView.showError("用户ID不能为0");
                                break;
                            case "611":
                                knownPeopleAskView.showError("机器人ID不能为0");
                                break;
                            case "623":
                                knownPeopleAskView.showError("未带身份签名");
                                break;
                            case "624":
                                reloginFlag = 3;
                                reLogin();

                                break;
                            case "6530":
                                knownPeopleAskView.showError("识人知问已存在");
                                break;
                            case "6531":
                                knownPeopleAskView.showError("questionID不能为零为空");
                                break;

                            default:

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("ContentValues",throwable.toString());
                        knownPeopleAskView.showError("当前网络不可用");
                    }
                });

    }

    /**
     * Only a "600" reply leads anywhere: it reads reloginFlag and repeats the matching request
     * from the saved fields; any other reply is ignored, so the original request gets no further
     * view callback.
     */
    private void reLogin(){

        dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s){
                            case "600":
                                // Example: an update answered with "624" set reloginFlag to 3, so
                                // this branch calls updateKnownAnswerPost with questionID, rID and
                                // the nine other saved values, and that call stores them again.
                                switch (reloginFlag){
                                    case 0:
                                        getAllKnownAnswerPost(rID);
                                        break;
                                    case 1:
                                        delKnownAnswerPost(rID,questionIDs,position);
                                        break;
                                    case 2:
                                        addKnownAnswerPost(rID, beenID, answer,
                                                name, question, timeStart,
                                                timeEnd,status,beenStatus,
                                                timeStatus, preSet);
                                        break;
                                    case 3:
                                        updateKnownAnswerPost(questionID,
                                                rID,beenID, answer, name, question, timeStart,
                                                timeEnd,status,beenStatus,timeStatus);
                                        break;
                                    default:
                                }
                                break;
                            default:

                        }


                    }
                }, new Action1<Throwable>() {
                    // A failure of the login call itself reaches the view as the transport-error
                    // message, and the pending request is not repeated.
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("ContentValues",throwable.toString());
                        knownPeopleAskView.showError("当前网络不可用");
                    }
                });


    }


}
