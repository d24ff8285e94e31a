// Stand-in for the NetEase IM SDK enum TeamMemberType: a member's role in a team (no NetEase cloud here).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal,
    Owner,
    Manager,
    Apply
}
