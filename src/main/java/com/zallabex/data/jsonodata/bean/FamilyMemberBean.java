/*
 * Gson model of one family member of a robot, parsed in bulk from a decrypted JSON array. Each
 * member carries IDs, relationship and an admin flag as text, plus a nested UserInfoBean that may
 * be absent; isValidUserInfo lets callers test for it before reading its fields. bShowadd is a
 * client-side flag that parsing leaves at false.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 机器人的一个家庭成员（V2/user/getFamily 解密后的数组元素）
 * userID : 100001
 * robotID : 200001
 * relationship : 爸爸
 * admin : 1            （"1" 为机器人管理员）
 * userInfo : {"phone":"13800000000","username":"test","portrait":"http://...","birthday":"1990-01-01",
 *             "remoteOperate":"1","care":"1","videoCall":"1"}
 */
public class FamilyMemberBean {

    private String userID;
    private String robotID;
    private String relationship;
    /**
     * Kept as text, so the admin test is a string comparison with "1"; a missing key leaves null,
     * not "0".
     */
    private String admin;
    /**
     * Null when the member arrives without a userInfo object, which isValidUserInfo checks; an
     * empty {} still gives a non-null bean whose fields are all null.
     */
    private UserInfoBean userInfo;
    /**
     * Not sent by the server: whether the add badge shows for this member in the invite dialog.
     */
    private boolean bShowadd = false;

    /**
     * Expects a top-level JSON array. Null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static List<FamilyMemberBean> arrayFamilyMemberBeanFromData(String str) {
        // Gson's TypeToken subclass fixes the element type to FamilyMemberBean, nested
        // UserInfoBean included.
        Type listType = new TypeToken<ArrayList<FamilyMemberBean>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRobotID() {
        return robotID;
    }

    public void setRobotID(String robotID) {
        this.robotID = robotID;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * True when the member's user record came with it.
     */
    public boolean isValidUserInfo() {
        // Only a null test: it says nothing about whether phone, username or any other inner field
        // is filled.
        return userInfo != null;
    }

    /**
     * False on each fresh parse, so the badge state must be set again after a reload.
     */
    public boolean getbShowadd() {
        return bShowadd;
    }

    public void setbShowadd(boolean bShowadd) {
        this.bShowadd = bShowadd;
    }

    public static class UserInfoBean {
        private String phone;
        private String username;
        private String portrait;
        private String birthday;
        /**
         * These three, like the rest of UserInfoBean, are Strings as sent, such as "1"; test them
         * with equals, and expect null when a key is missing.
         */
        private String remoteOperate;
        private String care;
        private String videoCall;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getRemoteOperate() {
            return remoteOperate;
        }

        public void setRemoteOperate(String remoteOperate) {
            this.remoteOperate = remoteOperate;
        }

        public String getCare() {
            return care;
        }

        public void setCare(String care) {
            this.care = care;
        }

        public String getVideoCall() {
            return videoCall;
        }

        public void setVideoCall(String videoCall) {
            this.videoCall = videoCall;
        }
    }
}
