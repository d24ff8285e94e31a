/*
 * Login contract: login with user id and password and automatic login both return an Observable of
 * String, plus IM logout and a logging-in flag.
 */
package com.zallabex.aiiagephone.helper;

import rx.Observable;

public interface AuthHelper {
    Observable<String> startLogin(String userId, String password);

    Observable<String> startAutoLogin();

    void imLogout();

    boolean isLoging();

    void setLoging(boolean isLoging);

}
