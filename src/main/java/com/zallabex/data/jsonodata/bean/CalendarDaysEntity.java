/*
 * Parses dates, each as MM-dd text, from a decrypted JSON array: arrayDataBeanFromData turns the
 * array into a list of DataBean using Gson.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 两日期之间有日程的日子（V2/alarm/getCalendarDay 解密后的数组）
 */
public class CalendarDaysEntity {

    /**
     * date : 03-15    （MM-dd）
     */
    public static class DataBean {
        private String date;

        public static List<DataBean> arrayDataBeanFromData(String str) {
            // The anonymous subclass keeps ArrayList<DataBean> as its type argument, so Gson
            // builds DataBean elements rather than maps.
            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();
            // Null or empty input gives null.
            return new Gson().fromJson(str, listType);
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
