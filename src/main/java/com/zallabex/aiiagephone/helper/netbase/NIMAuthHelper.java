/*
 * Logs the user in through two stages and reports every result as one String value, not as an
 * error. First `dataRepositoryClient.loginUsesig` returns a status code, running on an IO thread
 * and observed on the Android main thread. Code "600" marks the user for relogin and chains into
 * the NIM `AuthService` login, using the id and netease token held in `mySelfInfo`. On IM success
 * the stream emits `Constants.TRUE`; every other path emits a localized message or a raw code and
 * then completes. The volatile `isLoging` flag blocks overlapping attempts: `startLogin` sets it,
 * and whichever branch produces the result clears it.
 */
package com.zallabex.aiiagephone.helper.netbase;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.common.utils.Constants;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * netbase登录认证
 */
@Singleton
public class NIMAuthHelper implements AuthHelper {
    /**
     * Volatile so that `isLoging()` callers on any thread see writes made from the main thread or
     * from SDK callbacks.
     */
    private volatile boolean isLoging = false;
    private static final String TAG = AuthHelper.class.getSimpleName();
    @Inject
    Context mContext;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    MySelfInfo mySelfInfo;
    private String m_szAndroidID;
    @Inject
    GlobalEventHandlerCenter globalEventHandlerCenter;
    @Inject
    CommunicateMsgRecvCenter msgRecvCenter;
    @Inject
    RobotStateInfo robotStateInfo;

    @Inject
    public NIMAuthHelper() {
    }


    /**
     * 启动自动登录
     *
     * @return
     */
    @Override
    public Observable<String> startAutoLogin() {
        // Reuses the stored credentials, so it meets the same `isLoging` guard as a manual login.
        return startLogin(mySelfInfo.getId(), mySelfInfo.getPassword());
    }

    /**
     * Wraps the SDK's callback login in an Observable, so the request is sent only when it is
     * subscribed, and again on each new subscription.
     */
    private Observable<String> imLogin(String identify, String userSig) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                NIMClient.getService(AuthService.class).login(new LoginInfo(identify, userSig))
                        .setCallback(new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                Log.d("Phone_Robot", "Login net base im success");
                                // Cleared before `robotStateInfo.init()` and the emission, so a
                                // subscriber reacting to `Constants.TRUE` can start another login
                                // at once.
                                isLoging = false;
                                robotStateInfo.init();
                                subscriber.onNext(Constants.TRUE);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.e("testt", "code" + code);
                                isLoging = false;
                                String errorMsg;
                                // Four SDK codes map to specific messages. Any other code falls to
                                // the default branch, which appends the raw number without a
                                // space: code 500 gives the `login_im_fail` text followed by "
                                // code500".
                                switch (code) {
                                    case 302:
                                        Log.e("Phone_Robot", "connect  netbase user password wrong IM");
                                        errorMsg = mContext.getString(R.string.im_pw_wrong);
                                        break;
                                    case 404:
                                        Log.e("Phone_Robot", "connect  netbase user not exist IM");
                                        errorMsg = mContext.getString(R.string.im_user_not_exist);
                                        break;
                                    case 408:
                                        Log.e("Phone_Robot", "connect  netbase server over time IM");
                                        errorMsg = mContext.getString(R.string.im_net_connect_overtime);
                                        break;
                                    case 415:
                                        Log.e("Phone_Robot", "cannot connect netbase IM");
                                        errorMsg = mContext.getString(R.string.im_net_cannot_connect);
                                        break;
                                    default:
                                        Log.e("Phone_Robot", "cannot connect netbase IM Code ret is" + code);
                                        errorMsg = mContext.getString(R.string.login_im_fail) + " code" + code;
                                        break;
                                }
                                subscriber.onNext(errorMsg);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                // The exception message is emitted as an ordinary value, so
                                // downstream sees it as a result string and not through `onError`.
                                isLoging = false;
                                exception.printStackTrace();
                                subscriber.onNext(exception.getMessage());
                                subscriber.onCompleted();
                            }
                        });
            }
        });
    }

    @Override
    public void imLogout() {
        // Does not touch `isLoging`.
        NIMClient.getService(AuthService.class).logout();
    }


    @Override
    public Observable<String> startLogin(String userInfo, String passWord) {
        // The flag is set when this method is called, not when the Observable is subscribed. A
        // caller that never subscribes leaves it set until `setLoging(false)` is called.
        if (!isLoging) {
            isLoging = true;
            // `subscribeOn` keeps the repository call off the main thread. `observeOn` makes the
            // `flatMap`, the `mContext` string lookups and the start of the IM login run on the
            // main thread.
            return dataRepositoryClient.loginUsesig(userInfo, passWord).
                    subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public Observable<String> call(String s) {
                            String errorMsg;
                            Log.e("testt", "errorMsg+ " + s);
                            // Only "600" continues to the IM login, and the flag stays set across
                            // that step until an `imLogin` callback clears it. Every other code
                            // ends the attempt here.
                            switch (s) {
                                case "600":
                                    // Set before the IM login and kept whatever the IM result
                                    // turns out to be.
                                    mySelfInfo.setRelogin(true);
                                    return imLogin(mySelfInfo.getId(), mySelfInfo.getNeteaseToken());
                                case "602":
                                    errorMsg = mContext.getString(R.string.post_lack);
                                    break;
                                case "603":
                                    errorMsg = mContext.getString(R.string.date_wrong_format);
                                    break;
                                case "607":
                                    errorMsg = mContext.getString(R.string.login_overtime);
                                    break;
                                case "605":
                                    errorMsg = mContext.getString(R.string.phone_wrong_format);
                                    break;
                                case "601":
                                    errorMsg = mContext.getString(R.string.sql_fail_update);
                                    break;
                                case "639":
                                    errorMsg = mContext.getString(R.string.netease_register_failure);
                                    break;
                                case "608":
                                    // Returned as the literal "608" rather than a localized text,
                                    // so callers can match it directly.
                                    errorMsg = "608";
                                    break;
                                case "606":
                                    errorMsg = mContext.getString(R.string.user_pwd_err);
                                    break;
                                default:
                                    // Unknown codes keep the raw value: "999" gives the
                                    // `login_robot_server_unkown_error` text followed by "999".
                                    errorMsg = mContext.getString(R.string.login_robot_server_unkown_error) + s;
                                    break;
                            }
                            isLoging = false;
                            return Observable.just(errorMsg);
                        }
                    }).onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                        @Override
                        public Observable<String> call(Throwable throwable) {
                            isLoging = false;
                            return Observable.just(mContext.getString(R.string.no_net));
                        }
                    });

        } else {
            // A rejected call returns at once and makes no repository request.
            return Observable.just(mContext.getString(R.string.login_robot_isloging));
        }
    }

    /**
     * 判断是否有线程正在登录
     *
     * @return
     */
    @Override
    public boolean isLoging() {
        return isLoging;
    }

    /**
     * set 是否有线程正在登录
     */
    @Override
    public void setLoging(boolean loging) {
        // Lets outside code reset the guard, for example after dropping a subscription before any
        // branch has cleared the flag.
        isLoging = loging;
    }
}
