/*
 * Splash screen callbacks for the loading indicator and the three auto-login outcomes: success, an
 * offline result, or failure with a reason.
 */
package com.zallabex.aiiagephone.views.viewinterface;

/**
 * 启动画面的View接口
 */
public interface SplashView extends MvpView {

    void showLoading();

    void hideLoading();

    void onAutoLoginSucc();

    /**
     * 自动登录不联网，得到本地凭证
     */
    void onAutoLoginUnnet();

    /**
     * 自动登录失败
     * @param err 错误原因
     */
    void onAutoLoginFail(String err);

}
