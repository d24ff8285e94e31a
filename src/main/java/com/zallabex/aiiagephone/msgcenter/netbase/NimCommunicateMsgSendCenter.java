/*
 * Implements CommunicateMsgSendCenter on top of the NIM SDK. Call, robot-control, reminder, update
 * and market messages are wrapped as custom attachments and sent point-to-point. Team membership
 * changes and system-message bookkeeping go through TeamService and SystemMessageService. Most
 * sends go through one of two private helpers that build the IMMessage and attach an asynchronous
 * callback; one helper toasts failures and the other only logs. The injected mySelfInfo and
 * myRobotInfo supply the local user's ids and the robot-to-team mapping. rxBus carries
 * EventRefreshSysMsg after a stored system message changes status or is deleted.
 */
package com.zallabex.aiiagephone.msgcenter.netbase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.common.utils.IM.RobotControlType;
import com.zallabex.common.utils.events.msg.EventRefreshSysMsg;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgAlarmRemind;
import com.zallabex.data.entities.msgenities.MsgCallOut;
import com.zallabex.data.entities.msgenities.MsgCheckRobotState;
import com.zallabex.data.entities.msgenities.MsgControlRobotFormPhone;
import com.zallabex.data.entities.msgenities.MsgMarket;
import com.zallabex.data.entities.msgenities.MsgResponseCall;
import com.zallabex.data.entities.msgenities.MsgRobotUpdate;
import com.zallabex.data.entities.msgenities.MsgScheduleRemind;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class NimCommunicateMsgSendCenter implements CommunicateMsgSendCenter {

    /**
     * Used to post EventRefreshSysMsg after a team application or invitation is answered, or after
     * removeSystemMsg deletes a system message.
     */
    @Inject
    RxBus rxBus;

    /**
     * Supplies the local id, nickname and user id placed into outgoing payloads;
     * deleteRobotFamilyMember also compares its id with reqUserID to choose between quitting and
     * removing.
     */
    @Inject
    MySelfInfo mySelfInfo;

    /**
     * Read only by fixMyAllGroup, which treats a team whose robot id lookup is empty as one the
     * local user should leave.
     */
    @Inject
    MyRobotInfo myRobotInfo;

    /**
     * Three configs set up once in the constructor: configOffline has enableHistory turned off,
     * configNoPush has enablePush turned off, and configNoPushAndOffline has both turned off.
     */
    private  CustomMessageConfig configOffline = new CustomMessageConfig();
    private  CustomMessageConfig configNoPush  = new CustomMessageConfig();
    private  CustomMessageConfig configNoPushAndOffline = new CustomMessageConfig();

    /**
     * Kept so the failure callbacks of sendNimC2CMsg can show a CustomToast after the send call
     * itself has returned.
     */
    Context mcontext;
    /**
     * Each config starts from the SDK's own field values, and only the named flags are set to
     * false here.
     */
    @Inject
    public NimCommunicateMsgSendCenter(Context context) {
        mcontext = context;
        configOffline.enableHistory = false;
        configNoPush.enablePush = false;
        configNoPushAndOffline.enableHistory = false;
        configNoPushAndOffline.enablePush = false;
    }

    /**
     * Wraps needSendMsg in an ZallabexMsgAttachment and sends it as a P2P custom message to sendID.
     * getDesc() supplies the message text. isCanReSend is passed straight to sendMessage as its
     * resend flag. Failures are logged and also shown to the user as a toast.
     */
    private void sendNimC2CMsg(String sendID,final BaseCommunicateMsg needSendMsg,boolean isCanReSend,CustomMessageConfig config){
        // The whole needSendMsg object travels inside the attachment, while getDesc() is passed
        // separately as the message's text content.
        ZallabexMsgAttachment zallabexMsgAttachment = ZallabexMsgAttachment.CreateZallabexMsgAttachment(needSendMsg);
        IMMessage message = MessageBuilder.createCustomMessage(sendID, SessionTypeEnum.P2P, needSendMsg.getDesc(), zallabexMsgAttachment,config);
        // sendMessage returns at once. The outcome arrives later through the callback set below,
        // so callers of this method get no result and cannot tell whether the send worked.
        InvocationFuture<Void> callback = NIMClient.getService(MsgService.class).sendMessage(message,isCanReSend);
        callback.setCallback(new com.netease.nimlib.sdk.RequestCallback<Void>(){
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot","Send msg is success! msg is" + String.valueOf(needSendMsg.getClass()));
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot","Send msg is fail! msg is" + String.valueOf(needSendMsg.getClass()) + "error code is " +code);
                // Codes 408, 416 and 417 each get their own toast text; any other code gets the
                // generic failure toast. Every failure is also logged above with the message class
                // and the code.
                if(code == 408)
                    CustomToast.showToast(mcontext,"客户端请求超时，操作失败");
                else if (code == 416)
                    CustomToast.showToast(mcontext,"操作太频繁，请稍后再试");
                else if(code == 417)
                    CustomToast.showToast(mcontext,"重复操作，操作失败");
                else
                    CustomToast.showToast(mcontext,"操作失败");
            }

            @Override
            public void onException(Throwable exception) {
                // An exception, as opposed to an error code, always gets the same single toast
                // whatever its cause.
                exception.printStackTrace();
                Log.e("Phone_Robot","Send msg is exception! msg is" + exception.toString());
                CustomToast.showToast(mcontext,"网络状态不佳，操作失败");
            }
        });
    }

    /**
     * Default overload used by most public senders. It sets the resend flag to false and passes a
     * null config, and it goes through the path that toasts failures.
     */
    private void sendNimC2CMsg(String sendID,final BaseCommunicateMsg needSendMsg){
        sendNimC2CMsg(sendID,needSendMsg,false,null);
    }

    @Override
    public void checkRobotState(String robotID,String ID) {
        // Uses the no-toast helper, so a failed state probe only writes to the log and the user
        // sees nothing. robotID is both the recipient and the first field of the payload.
        sendNimC2CMsgNoToast(robotID,new MsgCheckRobotState(robotID,ID),false,null);
    }

    @Override
    public void sendMarketEvent(String userId, String robotId, String commandType, String message) {
        // The message is addressed to robotId; userId travels only inside the MsgMarket payload.
        sendNimC2CMsg(robotId,new MsgMarket(userId,robotId,commandType,message));
    }


    @Override
    public void sendAlarmRemind(String robotId, String alarmId, String alarmTime, String alarmLabel) {
        // The sender id in the payload comes from mySelfInfo rather than from a parameter.
        sendNimC2CMsg(robotId,new MsgAlarmRemind(mySelfInfo.getId(),robotId,alarmId,alarmTime,alarmLabel));
    }

    @Override
    public void replyScheduleRemind(String robotID,String calendarID,String name,String date,String year,String timestart,String timeend,String advancetime,String locate,String content,String initstatus) {
        // All eleven parameters are passed into MsgScheduleRemind in the order received, and
        // robotID is also the recipient.
        sendNimC2CMsg(robotID,new MsgScheduleRemind(robotID,calendarID,name,date, year, timestart,  timeend,  advancetime,  locate,  content,  initstatus));
    }

    /**
     * Same build-and-send path as sendNimC2CMsg, but every callback only logs. It fits sends whose
     * failure should not interrupt the user with a toast.
     */
    private void sendNimC2CMsgNoToast(String sendID,final BaseCommunicateMsg needSendMsg,boolean isCanReSend,CustomMessageConfig config){
        ZallabexMsgAttachment zallabexMsgAttachment = ZallabexMsgAttachment.CreateZallabexMsgAttachment(needSendMsg);
        IMMessage message = MessageBuilder.createCustomMessage(sendID, SessionTypeEnum.P2P, needSendMsg.getDesc(), zallabexMsgAttachment,config);
        InvocationFuture<Void> callback = NIMClient.getService(MsgService.class).sendMessage(message,isCanReSend);
        callback.setCallback(new RequestCallback<Void>(){
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot","Send msg is success! msg is" + String.valueOf(needSendMsg.getClass()));
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot","Send msg is fail! msg is" + String.valueOf(needSendMsg.getClass()) + "error code is " +code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot","Send msg is exception! msg is" + exception.toString());
            }
        });
    }

    @Override
    public void callOutToRobot(@NonNull String roomID,String userID,boolean isLookModel) {
        // The payload carries the local id, the room, the look-mode flag and the local user id.
        // Here the second MsgCallOut slot holds the local id and the third holds roomID, whereas
        // callOutToUser puts roomID and the nickname in those slots.
        sendNimC2CMsg(userID,new MsgCallOut(userID,mySelfInfo.getId(),roomID,isLookModel,mySelfInfo.getUserID()));
    }

    @Override
    public void callOutToUser(@NonNull String roomID,String userID,boolean isLookModel) {
        // Passes roomID and the local nickname in the second and third MsgCallOut slots.
        sendNimC2CMsg(userID,new MsgCallOut(userID,roomID,mySelfInfo.getNickName(),isLookModel,mySelfInfo.getUserID()));
    }

    @Override
    public void acceptCalled(String callerID) {
        // acceptCalled, busyRefuse, hangUpCalled, hangUpCallerCancel and replyMsg all send
        // MsgResponseCall to the target with the local id. They differ only in the integer third
        // argument: 0, 1, 2, 4 and 5 respectively.
        sendNimC2CMsg(callerID,new MsgResponseCall(callerID,mySelfInfo.getId(),0));
    }

    @Override
    public void hangUpCalled(String refuseTargetID) {
        // Same shape as acceptCalled, with response value 2.
        sendNimC2CMsg(refuseTargetID,new MsgResponseCall(refuseTargetID,mySelfInfo.getId(),2));
    }

    @Override
    public void busyRefuse(String refuseTargetID) {
        // Same shape as acceptCalled, with response value 1.
        sendNimC2CMsg(refuseTargetID,new MsgResponseCall(refuseTargetID,mySelfInfo.getId(),1));
    }

    @Override
    public void hangUpCallerCancel(String targetID) {
        // Same shape as acceptCalled, with response value 4, sent to the party that was being
        // called.
        sendNimC2CMsg(targetID,new MsgResponseCall(targetID,mySelfInfo.getId(),4));
    }

    @Override
    public void controlRobotFormPhone(String targetRobot, RobotControlType robotControlType) {
        // robotControlType comes first in the payload, followed by the local id and the target
        // robot, which is also the recipient.
        sendNimC2CMsg(targetRobot,new MsgControlRobotFormPhone(robotControlType,mySelfInfo.getId(),targetRobot));
    }

    @Override
    public void reqJoinRobotFamily(final String groupID, final String reqUserID, String reqmsg) {
        // Applies to join team groupID with reqmsg as the application text. The outcome is only
        // logged and nothing is reported back to the caller.
        NIMClient.getService(TeamService.class).applyJoinTeam(groupID,reqmsg).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team param) {
                Log.d("Phone_Robot","Join goup msg is success! group id is " + groupID);
            }

            @Override
            public void onFailed(int code) {
                // Code 808 is logged at debug level as a success rather than an error; every other
                // code is logged as a failure.
                if(808 == code){
                    Log.d("Phone_Robot","Join goup msg is success! group id is " + groupID + "code is 808");
                }else
                    Log.e("Phone_Robot","Join goup msg is fail! group id is " + groupID + " code is " +code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot","Join goup msg is fail! group id is " + groupID + " exception is "+ exception.toString());
            }
        });
    }

    //清理群信息用户
    @Override
    public void deleteRobotFamilyMember(String robotGroupID, String reqUserID) {
        // When the target is the local user, the user leaves the team through quitTeam instead of
        // removeMember. TextUtils.equals treats two nulls as equal, so a null reqUserID with a
        // null local id also takes the quit branch.
        if(TextUtils.equals(reqUserID, mySelfInfo.getId())){
            quitRobotFamilyMember(robotGroupID,reqUserID);
        }else{
            // Removes another account from the team. The result is only logged.
            NIMClient.getService(TeamService.class).removeMember(robotGroupID, reqUserID)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            Log.d("Phone_Robot","deleteRobotFamilyMember msg is success! group id is" + robotGroupID + "req user " + reqUserID);
                        }

                        @Override
                        public void onFailed(int code) {
                            Log.e("Phone_Robot","deleteRobotFamilyMember msg is fail! group id is" + robotGroupID + "req user " + reqUserID + "code is "+ code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            exception.printStackTrace();
                            Log.e("Phone_Robot","deleteRobotFamilyMember msg is fail! group id is" + robotGroupID + "req user " + reqUserID + "code is "+ exception.toString());
                        }
                    });
        }
    }

    /**
     * Leaves robotGroupID as the signed-in account; reqUserID appears only in the log text.
     */
    private void quitRobotFamilyMember(String robotGroupID, final String reqUserID){
        NIMClient.getService(TeamService.class).quitTeam(robotGroupID)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.d("Phone_Robot","quitRobotFamilyMember msg is success! group id is" + robotGroupID + "req user " + reqUserID);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("Phone_Robot","quitRobotFamilyMember msg is fail! group id is" + robotGroupID + "req user " + reqUserID + "code is "+ code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                        Log.e("Phone_Robot","dquitRobotFamilyMember msg is fail! group id is" + robotGroupID + "req user " + reqUserID + "code is "+ exception.toString());
                    }
                });
    }

    @Override
    public void cleanAllSysMsg(){
        // Clears all stored system messages. Unlike removeSystemMsg, it posts no refresh event.
        NIMClient.getService(SystemMessageService.class).clearSystemMessages();
    }

    @Override
    public void inviteMemberJoinGroup(final String robotGroupID, final String invitedUser) {
        // addMembers takes a list, so the single invitee is wrapped in a one-element list.
        List<String> listAddUser=new ArrayList<>();
        listAddUser.add(invitedUser);
        NIMClient.getService(TeamService.class).addMembers(robotGroupID,listAddUser)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Log.d("Phone_Robot","invite goup msg is success! invitedUser id is " + invitedUser);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 810 is logged at debug level as an invite awaiting confirmation;
                        // every other code is logged as an error.
                        if(810 == code){
                            Log.d("Phone_Robot","invite goup msg is success! invitedUser id is " + invitedUser + " need confirm  ");
                        }else
                            Log.e("Phone_Robot","invite goup msg is fail!  id is " + invitedUser + " code is " +code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                        Log.e("Phone_Robot","Join goup msg is fail! invitedUse id is " + invitedUser + " exception is "+ exception.toString());
                    }
                });
    }

    @Override
    public void acceptJoinGroupApply(final String teamID, String applyUserID, final long msgID) {
        // On success the stored system message msgID is marked passed, and an EventRefreshSysMsg
        // is posted so anything listing system messages can reload.
        NIMClient.getService(TeamService.class).passApply(teamID,applyUserID).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot","acceptJoinGroupApply success  teamID id is " + teamID);
                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID,SystemMessageStatus.passed);
                rxBus.send(new EventRefreshSysMsg());
            }

            @Override
            public void onFailed(int code) {
                // Failure still updates the stored message. Code 809 marks it passed, the same as
                // a success; any other code marks it extension1. A refresh event is posted either
                // way. An exception leaves the status untouched and posts nothing.
                if(code == 809){
                    NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.passed);
                }else{
                    NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.extension1);
                }
                rxBus.send(new EventRefreshSysMsg());
                Log.e("Phone_Robot","acceptJoinGroupApply fail! teamID id is " + teamID + " code is " +code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot","acceptJoinGroupApply fail! teamID id is " + teamID + " exception is "+ exception.toString());
            }
        });
    }

    @Override
    public void rejectJoinGroupApply(final String teamID, String applyUserID, final String reason, final long msgID) {
        // Mirrors acceptJoinGroupApply but marks the message declined on success. Every failure
        // code marks it extension1, with no special 809 case.
        NIMClient.getService(TeamService.class).rejectApply(teamID,applyUserID,reason).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot","rejectJoinGroupApply success  teamID id is " + teamID);
                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.declined);
                rxBus.send(new EventRefreshSysMsg());
            }

            @Override
            public void onFailed(int code) {
                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.extension1);
                rxBus.send(new EventRefreshSysMsg());
                Log.e("Phone_Robot","rejectJoinGroupApply fail! teamID id is " + teamID + " code is " +code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot","rejectJoinGroupApply fail! teamID id is " + teamID + " exception is "+ exception.toString());
            }
        });
    }

    @Override
    public void removeSystemMsg(long msgID) {
        // Deletes the stored message first and then posts the refresh event, so a listener that
        // reloads finds it already gone.
        NIMClient.getService(SystemMessageService.class).deleteSystemMessage(msgID);
        rxBus.send(new EventRefreshSysMsg());
    }

    @Override
    public void acceptJoinGroupInvite(final String teamID, String inviteUserID, final long msgID) {
        // Same status handling as acceptJoinGroupApply, including 809 counted as passed, but for
        // an invitation this account received rather than an application it is judging.
        NIMClient.getService(TeamService.class).acceptInvite(teamID,inviteUserID).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot","acceptJoinGroupInvite success  teamID id is " + teamID);
                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID,SystemMessageStatus.passed);
                rxBus.send(new EventRefreshSysMsg());
            }

            @Override
            public void onFailed(int code) {
                if(code == 809){
                    NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.passed);
                }else{
                    NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.extension1);
                }
                rxBus.send(new EventRefreshSysMsg());
                Log.e("Phone_Robot","acceptJoinGroupInvite fail! teamID id is " + teamID + " code is " +code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot","acceptJoinGroupInvite fail! teamID id is " + teamID + " exception is "+ exception.toString());
            }
        });
    }

    @Override
    public void rejectJoinGroupInvite(final String teamID, String inviteUserID, final String reason, final long msgID) {
        // Same status handling as rejectJoinGroupApply: declined on success, extension1 on any
        // failure code, and nothing on an exception.
        NIMClient.getService(TeamService.class).declineInvite(teamID,inviteUserID,reason).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot","rejectJoinGroupInvite success  teamID id is " + teamID);
                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.declined);
                rxBus.send(new EventRefreshSysMsg());
            }

            @Override
            public void onFailed(int code) {
                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(msgID, SystemMessageStatus.extension1);
                rxBus.send(new EventRefreshSysMsg());
                Log.e("Phone_Robot","rejectJoinGroupInvite fail! teamID id is " + teamID + " code is " +code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot","rejectJoinGroupInvite fail! teamID id is " + teamID + " exception is "+ exception.toString());
            }
        });
    }

    @Override
    public Observable<Object> getRecentContracts(){
        // The query starts only when something subscribes, and each subscription issues a new
        // query. RequestCallbackWrapper delivers the code, list and throwable in one call. Only a
        // non-null throwable becomes onError, so a result with a failure code and no throwable
        // still emits the recents list and completes.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                NIMClient.getService(MsgService.class).queryRecentContacts()
                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                            @Override
                            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                                // recents参数即为最近联系人列表（最近会话列表）
                                if(e != null) {
                                    subscriber.onError(e);
                                } else {
                                    subscriber.onNext(recents);
                                    subscriber.onCompleted();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Object getGroupAllMsg(int loadOffset,int loadCount){
        // Restricts the query to team applications, invitations and their rejections;
        // getSysMsgUnreadCount uses the same four types.
        List<SystemMessageType> types = new ArrayList<>();
        types.add(SystemMessageType.ApplyJoinTeam);
        types.add(SystemMessageType.RejectTeamApply);
        types.add(SystemMessageType.TeamInvite);
        types.add(SystemMessageType.DeclineTeamInvite);
        // The blocking query variant, so the calling thread waits for the list. The list is
        // returned as Object to match the interface signature.
        List<SystemMessage> temps = NIMClient.getService(SystemMessageService.class).querySystemMessageByTypeBlock(types,loadOffset,loadCount);
        return temps;
    }

    @Override
    public void fixMyAllGroup() {
        // For each team the account belongs to, a team with no robot in myRobotInfo is left by
        // calling deleteRobotFamilyMember with the local id, which takes the quitTeam branch.
        // Member lists are then fetched and logged for every team, including those being left,
        // because the quit is asynchronous and the loop does not wait for it.
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> param) {
                        for(Team team : param){
                            String tid = team.getId();
                            // An empty robot id from getRobotIDByGroupID means this team is not
                            // mapped to any robot; the lookup must not return null here.
                            if(myRobotInfo.getRobotIDByGroupID(team.getId()).isEmpty()){
                                deleteRobotFamilyMember(team.getId(),mySelfInfo.getId());
                            }

                            NIMClient.getService(TeamService.class).queryMemberList(tid)
                                    .setCallback(new RequestCallback<List<TeamMember>>() {
                                        @Override
                                        public void onSuccess(List<TeamMember> members) {
                                            for(TeamMember member : members){
                                                String account = member.getAccount();
                                                TeamMemberType type = member.getType();
                                                Log.d("Phone_Robot","Account : " + account + " Type : " + type.toString());
                                            }
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            Log.e("Phone_Robot","Get memberlist failed, code : " + code);
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            Log.e("Phone_Robot","Get memberlist error, cause : " + exception.getCause());
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("Phone_Robot","Fix failed, code : " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("Phone_Robot","Fix error, cause : " + exception.getCause());
                    }
                });


    }

    @Override
    public Observable<Integer> getSysMsgUnreadCount(){
        // Unlike getRecentContracts, the count is read synchronously inside call, on whichever
        // thread subscribes. It emits exactly one value and then completes.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                List<SystemMessageType> types = new ArrayList<>();
                types.add(SystemMessageType.ApplyJoinTeam);
                types.add(SystemMessageType.RejectTeamApply);
                types.add(SystemMessageType.TeamInvite);
                types.add(SystemMessageType.DeclineTeamInvite);
                subscriber.onNext(NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountByType(types));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void setSysMsgRead(long msgID){
        // Marks one message read. No refresh event is sent, so a count taken earlier from
        // getSysMsgUnreadCount is not updated by this call.
        NIMClient.getService(SystemMessageService.class).setSystemMessageRead(msgID);
    }

    @Override
    public void replyMsg(String targetID) {
        // Response value 5, sent through the same toasting path as the call responses.
        sendNimC2CMsg(targetID,new MsgResponseCall(targetID,mySelfInfo.getId(),5));
    }

    @Override
    public void sendRobotUpdate(String robotID, String message) {
        // The payload carries the local id, the target robot and the message text, and it is sent
        // to robotID.
        sendNimC2CMsg(robotID,new MsgRobotUpdate(mySelfInfo.getId(),robotID,message));
    }
}
