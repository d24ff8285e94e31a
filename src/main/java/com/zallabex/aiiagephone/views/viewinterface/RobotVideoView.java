/*
 * Callbacks for a robot video call. They cover a cancelled invitation and a multi-member invite,
 * members joining or leaving as string arrays, and adding or removing remote video members by
 * string. They also cover clearing every member and the reason the room was left.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.FamilyMemberBean;

import java.util.List;

public interface RobotVideoView extends MvpView {
    void cancelInviteView(String userid);
    void OnCallOutUserJoined();
    void memberJoinLive(String [] memberInfo);
    void memberQuiteLive(String [] memberInfo);
    void inviteMult(List<FamilyMemberBean> data);
    void clearVideoMembers();
    void addRemoteVideoMembers(String member);
    void removeRemoteVideoMembers(String member);
    void quitRoomComplete(String reason);

    void showmessage(String msg);
}
