// Stand-in for the NetEase IM SDK class TeamInviteNotify: the attachment of a team-invite system message,
// naming the team (no NetEase cloud here).
package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamInviteNotify {
    private final Team team;

    public TeamInviteNotify(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }
}
