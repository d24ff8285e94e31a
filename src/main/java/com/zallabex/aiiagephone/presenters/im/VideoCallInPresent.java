/*
 * Abstract presenter contract around a CallInView: initView binds the view and the caller's name
 * and portrait, then refuse or enterIMRoom acts on a call id.
 */
package com.zallabex.aiiagephone.presenters.im;

import com.zallabex.aiiagephone.presenters.Presenter;
import com.zallabex.aiiagephone.views.viewinterface.CallInView;

public abstract class VideoCallInPresent extends Presenter {
    public abstract void initView(CallInView callInView, String callerName, String callerPortrail);
    public abstract void refuse();
    public abstract void enterIMRoom(String callID);
}
