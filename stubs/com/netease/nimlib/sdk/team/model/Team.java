// Stand-in for the NetEase IM SDK interface Team: a team (here: a robot's family; the name is the robot
// id) kept by the stand-in in memory (no NetEase cloud here).
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getId();

    String getName();
}
