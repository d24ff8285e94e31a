// Stand-in control class for the NetEase IM SDK stand-in (no NetEase cloud here). Not an SDK class: it is
// the public side of the in-memory "cloud" behind NIMClient, AVChatManager and the other stand-in types.
//
// Cloud side (called by the robot server stand-in, any thread):
//   static void registerAccount(String account, String token)   login with exactly this pair succeeds
//   static void createTeam(String tid, String name, String ownerAccount)   owner becomes a member
//   static void addTeamMember(String tid, String account)
//   static void removeTeamMember(String tid, String account)
//   When the members of a team the logged-in account is (or was) in change, that account gets a team
//   notification message (MsgTypeEnum.notification), as the cloud does.
//
// Device side (what the robot or another user would send; called by tests and the start, any thread).
// Observers and callbacks run on the main thread (posted to the main Looper), so under Robolectric idle
// the main looper (shadowOf(getMainLooper()).idle()) to see the app react.
//   static void deliverCustomMessage(String fromAccount, String attachmentJson)
//       a custom P2P message to the logged-in account; the JSON is parsed by the parser the app registered
//       (MsgService.registerCustomAttachmentParser); message time = now
//   static void deliverCustomMessage(String fromAccount, String toAccount, String attachmentJson)
//   static void deliverCustomMessage(String fromAccount, String toAccount, String attachmentJson, long timeMillis)
//   static void deliverCustomMessages(String fromAccount, String toAccount, long timeMillis, String... jsons)
//       one batch (one onEvent call); toAccount null = the logged-in account. For an account that is not
//       logged in the messages wait and arrive right after it logs in.
//   static void deliverTeamNotification(String tid, String content)   to the logged-in account
//   static void deliverCustomNotification(String fromAccount, String content)
//   static long deliverSystemMessage(SystemMessageType type, String fromAccount, String tid, String content)
//   static long deliverSystemMessage(SystemMessageType type, String fromAccount, String toAccount, String tid,
//                                    String content)
//       kept in the system-message store (status init, unread; a TeamInvite carries a TeamInviteNotify
//       naming the team) and pushed to SystemMessageObserver observers; returns the message id
//   static void openRoom(String roomName, String creatorAccount)    a peer opens an AV room and is in it
//   static void deliverIncomingCall(String fromAccount, String roomName, String callOutJson)
//       openRoom(roomName, fromAccount) then deliverCustomMessage(fromAccount, callOutJson)
//   static void peerJoined(String roomName, String account)     -> onUserJoined if the app is in the room
//   static void peerLeft(String roomName, String account, int event)   -> onUserLeave(account, event)
//   static void kickOut()                                        status KICKOUT, observers told
//   static void changeStatus(StatusCode status)                  e.g. NET_BROKEN, CONNECTING
// Looking at it:
//   static List<String> sent()   one line per request the app made, in order, each ending "-> code"
//       ("login account=.. -> 200", "send custom P2P to=.. content=.. attach={json} -> 200",
//        "team apply team=.. postscript=.. -> 808", "av create room=.. extra=.. -> 200", ...)
//   static List<String> sentCustomJson(String toAccount)   attachment JSON of messages sent (null = all)
//   static String lastSentCustomJson(String toAccount)     or null
//   static String currentAccount()
//   static List<String> teamMembers(String tid)
//   static boolean hasRoom(String roomName); static List<String> roomMembers(String roomName)
//   static View videoRenderOf(String account)   the render the app bound to that account (own account = local)
//   static void reset()   clears all state (accounts, status, observers, parser, teams, messages, rooms)
//
// Result codes the stand-in answers with: 200 ok; 302 wrong token; 404 unknown account / no such room;
// 408 any request while not logged in; 417 room exists; 802 not a team member; 803 no such team;
// 804 account not in team; 808 apply sent, waits for a manager; 809 already in team; 810 invite sent,
// waits for the invitee.
package com.netease.nimlib.sdk;

import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.standin.AVChatRooms;
import com.netease.nimlib.standin.Cloud;

import java.util.List;

public final class NimStandIn {
    private NimStandIn() {
    }

    // ---- cloud side (robot server stand-in) ----

    public static void registerAccount(String account, String token) {
        Cloud.get().registerAccount(account, token);
    }

    public static void createTeam(String tid, String name, String ownerAccount) {
        Cloud.get().createTeam(tid, name, ownerAccount);
    }

    public static void addTeamMember(String tid, String account) {
        Cloud.get().addTeamMember(tid, account);
    }

    public static void removeTeamMember(String tid, String account) {
        Cloud.get().removeTeamMember(tid, account);
    }

    // ---- device side (tests, start) ----

    public static void deliverCustomMessage(String fromAccount, String attachmentJson) {
        deliverCustomMessages(fromAccount, null, System.currentTimeMillis(), attachmentJson);
    }

    public static void deliverCustomMessage(String fromAccount, String toAccount, String attachmentJson) {
        deliverCustomMessages(fromAccount, toAccount, System.currentTimeMillis(), attachmentJson);
    }

    public static void deliverCustomMessage(String fromAccount, String toAccount, String attachmentJson,
                                            long timeMillis) {
        deliverCustomMessages(fromAccount, toAccount, timeMillis, attachmentJson);
    }

    public static void deliverCustomMessages(String fromAccount, String toAccount, long timeMillis,
                                             String... attachmentJsons) {
        Cloud.get().deliverCustomMessages(fromAccount, toAccount, timeMillis, attachmentJsons);
    }

    public static void deliverTeamNotification(String tid, String content) {
        Cloud.get().deliverTeamNotification(tid, content);
    }

    public static void deliverCustomNotification(String fromAccount, String content) {
        Cloud.get().deliverCustomNotification(fromAccount, content);
    }

    public static long deliverSystemMessage(SystemMessageType type, String fromAccount, String tid, String content) {
        return Cloud.get().deliverSystemMessage(type, fromAccount, null, tid, content);
    }

    public static long deliverSystemMessage(SystemMessageType type, String fromAccount, String toAccount, String tid,
                                            String content) {
        return Cloud.get().deliverSystemMessage(type, fromAccount, toAccount, tid, content);
    }

    public static void openRoom(String roomName, String creatorAccount) {
        AVChatRooms.instance().openRoom(roomName, creatorAccount);
    }

    public static void deliverIncomingCall(String fromAccount, String roomName, String callOutJson) {
        openRoom(roomName, fromAccount);
        deliverCustomMessage(fromAccount, callOutJson);
    }

    public static void peerJoined(String roomName, String account) {
        AVChatRooms.instance().peerJoined(roomName, account);
    }

    public static void peerLeft(String roomName, String account, int event) {
        AVChatRooms.instance().peerLeft(roomName, account, event);
    }

    public static void kickOut() {
        Cloud.get().kickOut();
    }

    public static void changeStatus(StatusCode status) {
        Cloud.get().changeStatus(status);
    }

    // ---- looking at it ----

    public static List<String> sent() {
        return Cloud.get().sent();
    }

    public static List<String> sentCustomJson(String toAccount) {
        return Cloud.get().sentCustomJson(toAccount);
    }

    public static String lastSentCustomJson(String toAccount) {
        List<String> all = sentCustomJson(toAccount);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public static String currentAccount() {
        return Cloud.get().currentAccount();
    }

    public static List<String> teamMembers(String tid) {
        return Cloud.get().teamMembers(tid);
    }

    public static boolean hasRoom(String roomName) {
        return AVChatRooms.instance().hasRoom(roomName);
    }

    public static List<String> roomMembers(String roomName) {
        return AVChatRooms.instance().roomMembers(roomName);
    }

    public static View videoRenderOf(String account) {
        return AVChatRooms.instance().videoRenderOf(account);
    }

    public static void reset() {
        Cloud.get().reset();
        AVChatRooms.instance().reset();
    }
}
