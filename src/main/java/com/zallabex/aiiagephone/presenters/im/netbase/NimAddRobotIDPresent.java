/*
 * Concrete presenter that turns a join request into a message sent through the injected
 * CommunicateMsgSendCenter, taking the sender id from the injected MySelfInfo.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import com.zallabex.aiiagephone.presenters.im.AddRobotIDPresent;
import com.zallabex.aiiagephone.views.viewinterface.AddRobotView;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;

import javax.inject.Inject;

public class NimAddRobotIDPresent extends AddRobotIDPresent {
    @Inject MySelfInfo mySelfInfo;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    @Inject
    public NimAddRobotIDPresent() {

    }

    @Override
    public void initPresent(AddRobotView addRobotView) {

    }

    @Override
    public void sendReqJoinRobotMsg(String reqID, String robotID, String reqRegionId, String reqMsg) {
        // Passes reqRegionId, the id read from mySelfInfo and reqMsg, in that order, to
        // reqJoinRobotFamily.
        communicateMsgSendCenter.reqJoinRobotFamily(reqRegionId, mySelfInfo.getId(), reqMsg);
    }
}
