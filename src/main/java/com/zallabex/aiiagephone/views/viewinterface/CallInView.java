/*
 * Two callbacks for an incoming call, cancelled or accepted; it does not extend MvpView.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface CallInView {
    void onCancelCall();

    void onSuccAcceptCall();
}
