/*
 * Carries one album member's identity and profile as plain strings, each set only by the
 * constructor and read through getters, so the whole member can be put into a Bundle and read
 * back.
 */
package com.zallabex.common.utils.entity;

import java.io.Serializable;

/**
 * 相册成员：一个宝宝（有babyId），或一个机器人管理员（babyId及其后各项为null）。
 * Travels in a Bundle as a Serializable.
 */
public class AlbumMemberEnity implements Serializable {

    private String name;
    private String robotId;
    private String babyId;
    private String gender;
    private String portrait;
    private String birthday;
    private String birthtype;

    /**
     * All seven parameters are Strings, so callers must keep this order; a swapped pair still
     * compiles and silently mislabels the member, e.g. a robot id read back as a baby id.
     */
    public AlbumMemberEnity(String name, String robotId, String babyId, String gender, String portrait,
                            String birthday, String birthtype) {
        this.name = name;
        this.robotId = robotId;
        this.babyId = babyId;
        this.gender = gender;
        this.portrait = portrait;
        this.birthday = birthday;
        this.birthtype = birthtype;
    }

    public String getName() {
        return name;
    }

    public String getRobotId() {
        return robotId;
    }

    public String getBabyId() {
        return babyId;
    }

    public String getGender() {
        return gender;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthtype() {
        return birthtype;
    }
}
