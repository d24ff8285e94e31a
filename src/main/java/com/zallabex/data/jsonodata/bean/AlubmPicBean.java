/*
 * Gson model of one album's pictures grouped by day: data lists dates, each with its pictures as
 * ID and file name. objectFromData parses the answer in one call, and callers can then toggle the
 * per-picture select flag, which the parse leaves at false.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 功能描述: 相册图片，按日期分组（V2/picturesinfo/getBabyPics，data不加密）
 * code : 600
 * data : [{"date":"2018-03-01","pics":[{"picID":"1","picFile":"p-200001-20180301203000.jpg"}]}]
 */
public class AlubmPicBean {

    private String code;
    /**
     * Null when data is absent or null; groups keep the order of the JSON array.
     */
    private List<DataBean> data;

    /**
     * Parses the whole answer. Null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static AlubmPicBean objectFromData(String str) {
        return new Gson().fromJson(str, AlubmPicBean.class);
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

        public static class PicsBean {
            private String picID;
            /**
             * Only the file name as sent, such as p-200001-20180301203000.jpg; no path or URL is
             * built here.
             */
            private String picFile;
            /**
             * Not sent by the server: whether the picture is picked in the album's selection mode.
             */
            private boolean select = false;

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

            /**
             * A fresh parse gives new objects with select false, so selections do not survive a
             * reload.
             */
            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
