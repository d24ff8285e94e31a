/*
 * Gson model of the answer listing robots that have a family album: a code plus, per robot, rID
 * and adminName, filled by objectFromData through field-name matching.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 功能描述: 有家庭相册的机器人（V2/picturesinfo/getHasAlbumRobot，data不加密）
 * code : 600
 * data : [{"rID":"200001","adminName":"爸爸"}]
 */
public class AlbumRobotBean {

    private String code;
    /**
     * Null when data is missing or null; an empty array gives an empty list.
     */
    private List<DataBean> data;

    /**
     * Parses the whole answer. Null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static AlbumRobotBean objectFromData(String str) {
        return new Gson().fromJson(str, AlbumRobotBean.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson matches JSON keys to these field names, not the getters, so renaming a field here
         * breaks parsing.
         */
        private String rID;
        private String adminName;

        public String getRID() {
            return rID;
        }

        public void setRID(String rID) {
            this.rID = rID;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }
    }
}
