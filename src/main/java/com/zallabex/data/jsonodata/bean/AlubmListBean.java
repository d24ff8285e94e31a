/*
 * Gson model of the album list: each robot (rID) holds a list of babies, each described by six
 * text fields. objectFromData reads the whole answer in one pass, filling the nested DataBean and
 * BabinfoBean lists by matching JSON keys to field names, so code walks data, then each entry's
 * babinfo.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 功能描述: 用户的机器人及其中的宝宝（V2/picturesinfo/getAllAlbum，data不加密）
 * code : 600
 * data : [{"rID":"200001","babinfo":[{"bID":"1","babyName":"小宝","gender":"0",
 *          "portrait":"http://...","birthday":"2016-04-22","birthtype":"0"}]}]
 */
public class AlubmListBean {

    private String code;
    /**
     * Left null when the answer lacks a data key or sends null; an empty array gives an empty
     * list, so check both before iterating.
     */
    private List<DataBean> data;

    /**
     * Parses the whole answer. Null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static AlubmListBean objectFromData(String str) {
        return new Gson().fromJson(str, AlubmListBean.class);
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
        private String rID;
        /**
         * Same rule one level down: a robot without a babinfo key has null here, not an empty
         * list.
         */
        private List<BabinfoBean> babinfo;

        public String getRID() {
            return rID;
        }

        public void setRID(String rID) {
            this.rID = rID;
        }

        public List<BabinfoBean> getBabinfo() {
            return babinfo;
        }

        public void setBabinfo(List<BabinfoBean> babinfo) {
            this.babinfo = babinfo;
        }

        public static class BabinfoBean {
            private String bID;
            private String babyName;
            private String gender;
            private String portrait;
            /**
             * Kept as the raw text, for example 2016-04-22; no date parsing happens here, so a
             * malformed date passes through unchecked.
             */
            private String birthday;
            private String birthtype;

            public String getBID() {
                return bID;
            }

            public void setBID(String bID) {
                this.bID = bID;
            }

            public String getBabyName() {
                return babyName;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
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

            public String getBirthtype() {
                return birthtype;
            }

            public void setBirthtype(String birthtype) {
                this.birthtype = birthtype;
            }
        }
    }
}
