/*
 * Runs the automatic login at app start. setView stores the view and context. startAutoLogin
 * checks the saved id and password in MySelfInfo and, when both exist, subscribes to AuthHelper's
 * login on the io scheduler. The string result, delivered on the main thread, picks one of three
 * view callbacks. onDestroy cancels a pending login, and setView must come first because every
 * path calls the view.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.views.viewinterface.SplashView;
import com.zallabex.common.utils.Constants;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 启动画面：用保存的账号密码自动登录（服务器，然后云信）
 */
public class SplashPresenter extends Presenter {

    private static final String TAG = SplashPresenter.class.getSimpleName();

    @Inject
    MySelfInfo mySelfInfo;

    @Inject
    UpdataInfo updataInfo;

    @Inject
    AuthHelper loginHelper;

    private SplashView view;
    private Context context;
    /**
     * Held only so onDestroy can cancel a login still running; it stays null when startAutoLogin
     * returned early.
     */
    private Subscription subscription;

    @Inject
    public SplashPresenter() {
    }

    public void setView(SplashView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Logs in with the credentials the activity has just read from the cache. Without a saved
     * account or password the login screen opens at once (onAutoLoginFail(null), no toast).
     */
    public void startAutoLogin() {
        if (TextUtils.isEmpty(mySelfInfo.getId()) || TextUtils.isEmpty(mySelfInfo.getPassword())) {
            Log.d(TAG, "no saved user");
            view.onAutoLoginFail(null);
            return;
        }
        // Shown only after the credential check, so the early return needs no hideLoading.
        view.showLoading();
        subscription = loginHelper.startAutoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        view.hideLoading();
                        // Constants.TRUE means success, and a result equal to the no_net string
                        // resource means the server was unreachable; any other string is passed on
                        // as the failure message.
                        if (Constants.TRUE.equals(s)) {
                            view.onAutoLoginSucc();
                        } else if (context.getString(R.string.no_net).equals(s)) {
                            // 连不上服务器：用本地保存的信息进入主界面
                            view.onAutoLoginUnnet();
                        } else {
                            view.onAutoLoginFail(s);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "auto login " + throwable);
                        view.hideLoading();
                        // getMessage may be null, and the view then gets it just as in the
                        // no-saved-user case.
                        view.onAutoLoginFail(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps the callbacks from reaching a view that is being destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
