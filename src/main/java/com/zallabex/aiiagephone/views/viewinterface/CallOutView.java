/*
 * Callbacks for an outgoing call: acceptance with an identifier, failure with a reason, an int
 * reply code, room exit, finishing and a plain message.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface CallOutView extends MvpView {
    void onAcceptCall(String identifier);

    void onCallFail(String reason);

    void onReplyMsg(int code);

    void quitRoomComplete(String message);

    void returnFinish();

    void showMessage(String message);
}
