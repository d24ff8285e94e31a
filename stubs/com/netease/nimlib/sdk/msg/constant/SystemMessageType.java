// Stand-in for the NetEase IM SDK enum SystemMessageType: the team system messages the app lists (no
// NetEase cloud here).
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    ApplyJoinTeam,
    RejectTeamApply,
    TeamInvite,
    DeclineTeamInvite
}
