/*
 * Repeats the isInvite callback of IAddNoRegister without extending it, and adds one resultOf_
 * method per named failure of the invite request.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface IAddNoRegisterView extends MvpView {
    void isInvite(String result);

    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_INVITE_FAILED();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NO_TOKEN();

    void resultOf_PHONE_WRONG_FORMAT();

    void resultOf_POST_LACK();

    void resultOf_USER_ID_ZERO();
}
