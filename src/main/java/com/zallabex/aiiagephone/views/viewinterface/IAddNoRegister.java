/*
 * Single isInvite callback taking a result string; it is not an MvpView subtype.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface IAddNoRegister {
    void isInvite(String result);
}
