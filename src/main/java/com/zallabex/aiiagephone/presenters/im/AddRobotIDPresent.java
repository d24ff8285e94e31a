/*
 * Abstract presenter contract: a subclass binds an AddRobotView through initPresent, then sends a
 * join request built from four string arguments.
 */
package com.zallabex.aiiagephone.presenters.im;

import com.zallabex.aiiagephone.presenters.Presenter;
import com.zallabex.aiiagephone.views.viewinterface.AddRobotView;

public abstract class AddRobotIDPresent extends Presenter {
    public abstract void initPresent(AddRobotView addRobotView);
    public abstract void sendReqJoinRobotMsg(String reqID, String robotID, String reqRegionId, String reqMsg);
}
