/*
 * Signs a user in through AuthHelper and reports the outcome to a LoginView. login first writes
 * the credentials into mySelfInfo, then runs the auth request on the io scheduler and handles the
 * reply string on the main thread; initPresent must have set the view before a reply arrives.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.views.viewinterface.LoginView;
import com.zallabex.common.utils.Constants;
import com.zallabex.data.entities.MySelfInfo;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginPresenter {

    LoginView view;

    @Inject
    AuthHelper authHelper;

    @Inject
    MySelfInfo mySelfInfo;


    @Inject
    public LoginPresenter()
    {

    }

    private static final String TAG = LoginPresenter.class.getSimpleName();


    public void initPresent(LoginView view)
    {
        this.view = view;
    }

    /**
     * The credentials are stored even if the login then fails, so mySelfInfo holds the last
     * attempt rather than the last success.
     */
    public void login(String strUserName, String strPassWord)
    {
        mySelfInfo.setId(strUserName);
        mySelfInfo.setPassword(strPassWord);


        authHelper.startLogin(strUserName, strPassWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        // Reply "608" goes to onLoginNoReg, Constants.TRUE to onLoginSucess, and
                        // any other string is passed as-is to onLoginNormalFail; in all three
                        // cases the loading indicator is hidden afterwards.
                        if(s.equals("608")){
                            view.onLoginNoReg();
                        }else if(s.equals(Constants.TRUE)){
                            view.onLoginSucess();
                        }else{
                            view.onLoginNormalFail(s);
                        }

                        view.hideLoading();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG,"sig信息请求成功");
                        // On an error the view receives a failure callback and the loading
                        // indicator is hidden.
                        view.onLoginNormalFail("登录失败，请稍后再试");
                        view.hideLoading();

                    }
                });

    }

}
