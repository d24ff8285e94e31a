/*
 * Runs the phone-registration steps for a RegisterView: requesting a verification code, checking
 * whether a number is registered, and verifying a code. Each method starts a DataRepositoryClient
 * call on the io scheduler and receives a status string on the Android main thread. It maps that
 * string to one view callback; codes not listed are ignored, and errors go to an exception
 * callback. attachView must run before any of these methods, since every callback uses the view.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.RegisterView;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Unlike the other presenters here, this class has no superclass, so it has no lifecycle hooks.
 */
public class RegisterPresenter {
    private static final String TAG = RegisterPresenter.class.getSimpleName();
    @Inject
    DataRepositoryClient dataRepositoryClient;

    /**
     * Set by attachView and read on the main thread in every result callback.
     */
    RegisterView view;

    @Inject
    public RegisterPresenter() {
    }

    public void attachView(RegisterView view) {
        this.view = view;
    }

    /**
     * Requests a verification code for the number. 600 means the number may register and 625 means
     * sending failed; 602 and 605 go to resultOf_POST_LACK and resultOf_PHONE_WRONG_FORMAT, and
     * 646 goes to the code-limit callback. Any other string does nothing.
     */
    public void send(String strUserName) {

        dataRepositoryClient.getUserVerifi(strUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String code) {
                        switch (code) {
                            case "600"://600 手机号允许注册
                                view.resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER();
                                break;
                            case "625"://625 发送验证码失败。
                                view.resultOf_AII_SEND_VERIFICATIONCODE_FAILD();
                                break;
                            case "602"://602
                                view.resultOf_POST_LACK();
                                break;
                            case "605"://605
                                view.resultOf_PHONE_WRONG_FORMAT();
                                break;
                            case "646"://验证码限次
                                view.resultOf_IDENTIFY_FAILED_CODE_LIMIT();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    // Any thrown error, such as a network failure, reports the send exception and
                    // logs the throwable.
                    @Override
                    public void call(Throwable throwable) {
                        view.resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION();
                        Log.w(TAG, throwable);
                    }
                });
    }

    /**
     * Checks registration using only the number; code serves just to pick the callback. For 608, a
     * null code leads to the send-code path and a non-null one leads to the check-code path, while
     * 600 reports the number as already registered.
     */
    public void check(String strUserName,String code) {
        dataRepositoryClient.getUsertoCheck(strUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s) {
                            case "600"://600 手机号已注册，不允许注册动作
                                view.resultOf_AII_CHECK_RGSTERED();
                                break;
                            case "608"://608 手机号未注册
                                if(code==null){
                                    view.resultOf_AII_CHECK_UN_RGSTERED_SEND_CODE();
                                }else{
                                    view.resultOf_AII_CHECK_UN_RGSTERED_CHECK_CODE();
                                }
                                break;
                            case "602"://602
                                view.resultOf_POST_LACK();
                                break;
                            case "605"://605
                                view.resultOf_PHONE_WRONG_FORMAT();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.resultOf_AII_CHECK_EXCEPTION();
                        Log.w(TAG, throwable);
                    }
                });
    }

    /**
     * Checks the entered code against the number: 600 means success, 626 means timed out and 627
     * means a wrong code, with 602 and 605 handled as in send. A failed request reports through
     * resultOf_AII_CHECK_EXCEPTION, the same callback that check uses.
     */
    public void verify(String strUserName,String strVerificationCode) {
        dataRepositoryClient.checkUserVerifi(strUserName, strVerificationCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s) {
                            case "600":
                                view.resultOf_AII_VERIFY_OK();
                                break;
                            case "626":
                                view.resultOf_AII_VERIFY_TIMEOUT();
                                break;
                            case "627":
                                view.resultOf_AII_VERIFY_ERROR();
                                break;
                            case "602":
                                view.resultOf_POST_LACK();
                                break;
                            case "605":
                                view.resultOf_PHONE_WRONG_FORMAT();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.resultOf_AII_CHECK_EXCEPTION();
                        Log.w(TAG, throwable);
                    }
                });
    }
}
