/*
 * Maps one decrypted page of a user's collected pictures onto nested Gson beans: DataBean carries
 * the page's closing date and cID plus per-day CollinfoBean groups, and each group holds PicsBean
 * entries. Only DataBean has a parser, and Gson fills the nested lists from their declared generic
 * types. The outer class holds nothing and serves only as a namespace. PicsBean adds a local flag
 * for selection screens.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述: 用户收藏的图片，一页（V2/collections/getUserCollectionByNum 解密后的data，即DataBean）
 */
public class MyCollecPicBean {

    /**
     * date : 2018-03-01       （本页最后一条的日期，下一页从这里接着取）
     * cID : 12                （本页最后一条的收藏id）
     * collinfo : [{"date":"2018-03-01","pics":[{"cID":"12","picID":"1","picFile":"p-....jpg"}]}]
     */
    public static class DataBean {
        /**
         * Gson matches JSON keys to field names exactly, so renaming date, cID or collinfo without
         * renaming the key leaves that field null.
         */
        private String date;
        private String cID;
        /**
         * Stays null when the answer has no collinfo key, so an empty page may arrive as null
         * rather than as an empty list.
         */
        private List<CollinfoBean> collinfo;

        /**
         * Null or empty input gives null, and malformed JSON throws JsonSyntaxException.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCID() {
            return cID;
        }

        public void setCID(String cID) {
            this.cID = cID;
        }

        public List<CollinfoBean> getCollinfo() {
            return collinfo;
        }

        public void setCollinfo(List<CollinfoBean> collinfo) {
            this.collinfo = collinfo;
        }

        /**
         * The collected pictures of one day.
         */
        public static class CollinfoBean {
            private String date;
            private List<PicsBean> pics;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<PicsBean> getPics() {
                return pics;
            }

            public void setPics(List<PicsBean> pics) {
                this.pics = pics;
            }

            /**
             * One collected picture. Travels in an Intent inside a list extra, so it is
             * Serializable.
             */
            public static class PicsBean implements Serializable {
                /**
                 * Every field is a String or a boolean, so default Java serialization covers the
                 * whole picture when it travels in an Intent.
                 */
                private String cID;
                private String picID;
                private String picFile;
                /**
                 * Not sent by the server: whether the picture is picked in selection mode.
                 */
                private boolean choose = false;

                public String getCID() {
                    return cID;
                }

                public void setCID(String cID) {
                    this.cID = cID;
                }

                public String getPicID() {
                    return picID;
                }

                public void setPicID(String picID) {
                    this.picID = picID;
                }

                public String getPicFile() {
                    return picFile;
                }

                public void setPicFile(String picFile) {
                    this.picFile = picFile;
                }

                public boolean isChoose() {
                    return choose;
                }

                /**
                 * Gson builds PicsBean through its implicit no-argument constructor, so choose
                 * starts false for parsed pictures; only this setter or a choose key in the JSON
                 * changes it.
                 */
                public void setChoose(boolean choose) {
                    this.choose = choose;
                }
            }
        }
    }
}
