/*
 * Contract for the outgoing actions of a messaging layer, covering group invites and join
 * applications, robot family membership, voice calls to robots and users, reminders and market
 * events, robot updates and control commands, and system-message bookkeeping. Most methods return
 * void, so callers get no result back from the call itself. Recent contacts and the unread
 * system-message count come back as RxJava Observables, and getGroupAllMsg returns an untyped
 * Object that callers must cast.
 */
package com.zallabex.data.communication;

import com.zallabex.common.utils.IM.RobotControlType;

import rx.Observable;

public interface CommunicateMsgSendCenter {

    /**
     * Paging is expressed as a page index plus a page size.
     */
    Object getGroupAllMsg(int pageIndex, int pageSize);

    void fixMyAllGroup();

    void inviteMemberJoinGroup(String groupId, String userId);

    /**
     * The long inviteId selects which pending invite is answered, and the reject variant also
     * carries a reason text.
     */
    void acceptJoinGroupInvite(String myId, String groupId, long inviteId);

    void rejectJoinGroupInvite(String myId, String groupId, String reason, long inviteId);

    void reqJoinRobotFamily(String rId, String reason, String reqId);

    void acceptJoinGroupApply(String rId, String groupId, long applyId);

    void rejectJoinGroupApply(String rId, String groupId, String reason, long applyId);

    void deleteRobotFamilyMember(String familyId, String deleteMemId);

    void callOutToRobot(String rId, String reason, boolean isDial);

    void callOutToUser(String userId, String reason, boolean isDial);

    void acceptCalled(String meId);

    void hangUpCalled(String meId);

    void hangUpCallerCancel(String meId);

    void busyRefuse(String meId);

    void sendAlarmRemind(String rId, String alarmTitle, String time, String content);

    void sendMarketEvent(String activeId, String cityCode, String starWeek, String starTime);

    void sendRobotUpdate(String rId, String version);

    /**
     * The action to perform is chosen by a RobotControlType value, not by a free-form string.
     */
    void controlRobotFormPhone(String rId, RobotControlType command);

    void checkRobotState(String rId, String userNickName);

    /**
     * All eleven schedule fields are passed as separate strings, so argument order must match this
     * declaration exactly.
     */
    void replyScheduleRemind(String scheduleId, String flag, String scheduleTitle, String desp, String showTime,
                             String alertTime, String scheduleCycle, String userId, String userNickName, String contact, String ownType);

    void replyMsg(String sendMsg);

    Observable<Object> getRecentContracts();

    Observable<Integer> getSysMsgUnreadCount();

    void cleanAllSysMsg();

    void setSysMsgRead(long msgId);

    void removeSystemMsg(long msgId);

}
