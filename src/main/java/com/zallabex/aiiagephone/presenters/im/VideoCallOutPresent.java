/*
 * Abstract presenter contract around a CallOutView: subclasses create or enter an IM room, start
 * and cancel a timed wait for acceptance, and hang up or quit.
 */
package com.zallabex.aiiagephone.presenters.im;

import com.zallabex.aiiagephone.presenters.Presenter;
import com.zallabex.aiiagephone.views.viewinterface.CallOutView;

public abstract class VideoCallOutPresent extends Presenter {

    public abstract void initPresent(CallOutView callOutView);
    public abstract void enterIMRoom(String roomName, boolean creator);
    public abstract void createRoom(String uid, String roomName, boolean creator);
    public abstract void quitIMRoom();
    /**
     * On an abstract method, final on the parameter binds nothing, because overriding methods
     * declare their own parameter modifiers; exitTimeSec is a count of seconds.
     */
    public abstract void startWaitAccept(final int exitTimeSec);
    public abstract void closeWaitAccept();
    public abstract void hangUp();
}
