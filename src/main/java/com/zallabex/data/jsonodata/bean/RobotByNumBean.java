/*
 * Maps the decrypted robot lookup onto the nested DataBean through Gson; the outer class holds
 * nothing and only groups it. Callers parse with DataBean.objectFromData, not with the outer
 * class.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

/**
 * 功能描述: 按机器人号码查到的机器人（V2/robot/getRobot 解密后的data，即DataBean）
 */
public class RobotByNumBean {

    /**
     * rID : 200001
     * robotname : 小武
     * portrait : http://...
     * phone : 13800000000     （管理员手机号）
     * tid : 1000001           （机器人的群组id）
     */
    public static class DataBean {
        /**
         * Field names must equal the JSON keys, including the letter case of rID, because Gson
         * maps keys to fields by name.
         */
        private String rID;
        private String robotname;
        private String portrait;
        private String phone;
        /**
         * Kept as text, like rID; Gson also accepts a bare JSON number here and stores its digits
         * as a string.
         */
        private String tid;

        /**
         * Null or empty input gives null, and malformed JSON throws JsonSyntaxException.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public String getRID() {
            return rID;
        }

        public void setRID(String rID) {
            this.rID = rID;
        }

        public String getRobotname() {
            return robotname;
        }

        public void setRobotname(String robotname) {
            this.robotname = robotname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
