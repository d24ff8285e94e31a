/*
 * Login contract covering loading indicator control, a login-state query, and success, failure and
 * not-registered callbacks.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface LoginView extends MvpView {
    void hideLoading();

    /**
     * This is the only method in the interface that returns a value, so implementations must
     * answer synchronously.
     */
    boolean isUserLogin();

    void navToHome();

    void onLoginNoReg();

    void onLoginNormalFail(String error);

    void onLoginSucess();

    void showLoading();
}
