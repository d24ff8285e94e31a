/*
 * Drives the phone checks of the password reset flow. checkUser asks the repository whether a
 * phone number is registered, sendcode requests a verification code, and checkcode submits the
 * phone with an entered code. Each request runs on an IO thread, receives a status string on the
 * main thread and maps it to one ForgetPasswordView callback; strings that are not listed produce
 * no callback. send, verify and check make no request and only call back into the view. attachView
 * must run first, because every callback dereferences view.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.ForgetPasswordView;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * ForgetPasswordPresenter for reset_password
 */

public class ForgetPasswordPresenter {

    private static final String TAG =ForgetPasswordPresenter.class.getSimpleName();

    @Inject
    DataRepositoryClient dataRepositoryClient;

    /**
     * Package-private and set only by attachView. Callbacks read it when they fire, so a later
     * attachView receives the results of requests still pending.
     */
    ForgetPasswordView view;

    @Inject
    public ForgetPasswordPresenter() {
    }

    public void attachView(ForgetPasswordView view){
        this.view=view;
    }

    public void send() {view.toGetVerificationCode();}

    public void verify() { view.toVerify_VerificationCode();  }

    public void check() {view.toCheck();}

    /**
     * Only five strings are mapped; any other answer is ignored, and a null answer makes the
     * switch throw a NullPointerException. The phone is sent as given; no format check happens
     * here, and a bad format comes back as 605.
     */
    public void sendcode(final String phone){

        dataRepositoryClient.getUserVerifi(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s){
                            case "600":
                                view.resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER();
                                break;
                            case "602":
                                view.resultOf_POST_LACK();
                                break;
                            case "605":
                                view.resultOf_PHONE_WRONG_FORMAT();
                                break;
                            case "646":
                                view.resultOf_IDENTIFY_FAILED_CODE_LIMIT();
                                break;
                            case "625":
                                view.resultOf_AII_SEND_VERIFICATIONCODE_FAILD();
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures in the request reach this handler instead of the switch. The
                        // view gets an exception callback of its own, separate from the coded send
                        // failures.
                        view.resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION();
                        Log.w(TAG, throwable);
                    }
                });

    }

    /**
     * Sends the phone together with the entered code. 627 and 626 map to separate view callbacks,
     * and any other unmapped answer is dropped.
     */
    public void checkcode(final String phone, String code){

        dataRepositoryClient.checkUserVerifi(phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s){
                            case "600":
                                view.resultOf_AII_VERIFY_OK();
                                break;
                            case "602":
                                view.resultOf_POST_LACK();
                                break;
                            case "605":
                                view.resultOf_PHONE_WRONG_FORMAT();
                                break;
                            case "627":
                                view.resultOf_AII_VERIFY_ERROR();
                                break;
                            case "626":
                                view.resultOf_AII_VERIFY_TIMEOUT();
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Uses the same resultOf_AII_CHECK_EXCEPTION callback as checkUser, so the
                        // view cannot tell which of the two requests failed.
                        view.resultOf_AII_CHECK_EXCEPTION();
                        Log.w(TAG, throwable);
                    }
                });

    }

    /**
     * Only phone goes to the repository; code is never sent and only chooses which callback a 600
     * answer produces. Example: checkUser(phone, null) answered 600 gives
     * resultOf_AII_CHECK_RGSTERED_SEND_CODE, while any non-null code gives
     * resultOf_AII_CHECK_RGSTERED_CHECK_CODE.
     */
    public void checkUser(final String phone,final String code){

        dataRepositoryClient.getUsertoCheck(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s){
                            case "600":
                                if (code == null)view.resultOf_AII_CHECK_RGSTERED_SEND_CODE();
                                else view.resultOf_AII_CHECK_RGSTERED_CHECK_CODE();
                                break;
                            case "602":
                                view.resultOf_POST_LACK();
                                break;
                            case "605":
                                view.resultOf_PHONE_WRONG_FORMAT();
                                break;
                            // 608 gives the same callback whether or not code was null.
                            case "608":
                                view.resultOf_AII_CHECK_UN_RGSTERED();
                                break;
                            default:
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
