/*
 * Presenter that sends an invitation for a phone number with no account and maps the server's
 * answer to one callback on the attached IAddNoRegisterView. register stores its arguments, calls
 * inviteNewMember off the main thread and switches on the returned code on the main thread. Code
 * 624 routes through reLogin, which logs in again with the stored credentials and, on 600, repeats
 * register with the saved arguments. Transport errors and failed re-logins both end in
 * resultOf_INVITE_FAILED.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.IAddNoRegisterView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddNoRegisterPresent {
    @Inject
    DataRepositoryClient dataRepositoryClient;


    @Inject
    MySelfInfo mySelfInfo;


    private IAddNoRegisterView iRegisterView;
    private Context context;

    /**
     * Arguments of the last register call, kept so reLogin can resend the same invitation.
     */
    private String username;
    private String phone;
    private int uID;


    @Inject
    public AddNoRegisterPresent(){

    };

    public void attachView(Context context, IAddNoRegisterView iRegister){
        this.context = context;
        this.iRegisterView = iRegister;

    }


    /**
     * 邀请未注册的成员
     */
    public void register(String username, String phone, int uID){

        // Stored before the request. A second register call while one is pending replaces them, so
        // a retry resends the newer invitation.
        this.username = username;
        this.phone = phone;
        this.uID = uID;

        dataRepositoryClient.inviteNewMember(phone,username,uID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        // A null reply is dropped with no view callback.
                        if(s == null){
                            return;
                        }else {

                            switch (s){

                                // Code 600 passes the code string itself to isInvite. Every other
                                // listed code has its own view method, and unlisted codes are
                                // ignored.
                                case "600":
                                    iRegisterView.isInvite(s);
                                    break;

                                case "610":
                                    iRegisterView.resultOf_USER_ID_ZERO();
                                    break;

                                case "634":
                                    iRegisterView.resultOf_INVITE_FAILED();
                                    break;


                                case "603":
                                    iRegisterView.resultOf_DATE_WRONG_FORMAT();
                                    break;
                                case "605":
                                    iRegisterView.resultOf_PHONE_WRONG_FORMAT();
                                    break;
                                case "602":
                                    iRegisterView.resultOf_POST_LACK();
                                    break;
                                case "623":
                                    iRegisterView.resultOf_NO_TOKEN();
                                    break;
                                case "607":
                                    iRegisterView.resultOf_LOGIN_OVERTIME();
                                    break;
                                // Code 624 does not notify the view yet. The outcome arrives from
                                // reLogin, either as a repeated register or as
                                // resultOf_INVITE_FAILED.
                                case "624":
                                    reLogin();
                                    break;

                                default:break;

                            }

                        }


                    }
                }, new Action1<Throwable>() {
                    // Any upstream error, including one from the repository call, is reported as a
                    // failed invite.
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("register", throwable.toString());
                        iRegisterView.resultOf_INVITE_FAILED();
                    }
                });

    }

    /**
     * 重新登录
     */
    public void reLogin(){
        // Unlike register, a null reply or any code other than 600 here is reported as a failed
        // invite rather than ignored.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        if(s == null){
                            iRegisterView.resultOf_INVITE_FAILED();
                            return;
                        }

                        switch (s){

                            case "600":

                                // Resends with the saved fields; if that attempt answers 624
                                // again, the same cycle runs once more.
                                register(username, phone, uID);

                                break;

                            default:
                                iRegisterView.resultOf_INVITE_FAILED();
                                break;
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("AESUtils", throwable);
                        iRegisterView.resultOf_INVITE_FAILED();
                    }
                });

    }
}
