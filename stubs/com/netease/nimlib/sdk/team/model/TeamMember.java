// Stand-in for the NetEase IM SDK interface TeamMember: one member of a team (no NetEase cloud here).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public interface TeamMember {
    String getAccount();

    TeamMemberType getType();
}
