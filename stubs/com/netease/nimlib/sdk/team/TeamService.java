// Stand-in for the NetEase IM SDK interface TeamService: team membership calls (no NetEase cloud here;
// the teams live in the stand-in's memory, created by the robot server stand-in through NimStandIn).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    InvocationFuture<Team> applyJoinTeam(String teamId, String postscript);

    InvocationFuture<Void> passApply(String teamId, String account);

    InvocationFuture<Void> rejectApply(String teamId, String account, String reason);

    InvocationFuture<Void> addMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> acceptInvite(String teamId, String inviter);

    InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason);

    InvocationFuture<Void> removeMember(String teamId, String account);

    InvocationFuture<Void> quitTeam(String teamId);

    InvocationFuture<List<Team>> queryTeamList();

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);
}
