/*
 * Holds the type for one robot schedule entry, parsed from a decrypted JSON array of entries. The
 * outer class only groups things; DataBean carries ten text fields bound by name, and its static
 * arrayDataBeanFromData turns the whole array into a list in one call.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 机器人的日程（V2/alarm/getCalendar 解密后的数组）
 */
public class CalendarsEntity {

    /**
     * calendarID : 1
     * name : 生日
     * date : 03-15          （MM-dd）
     * year : 2018           （"0" 为每年）
     * timestart : 08:30:00
     * timeend : 09:30:00
     * advancetime : 00:15:00
     * locate : 家
     * content : 买蛋糕
     * initstatus : 0        （"3" 预设，"5" 已删除的预设）
     * Travels in an Intent as a Serializable extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field, even calendarID and year, is a String, so a status check must compare text
         * such as "3", not the number 3.
         */
        private String calendarID;
        private String name;
        private String date;
        /**
         * Together with date (MM-dd) this gives the full day: year 2018 and date 03-15 mean 15
         * March 2018.
         */
        private String year;
        private String timestart;
        private String timeend;
        private String advancetime;
        private String locate;
        private String content;
        private String initstatus;

        /**
         * Expects a top-level JSON array. Null or empty input gives null, and malformed JSON
         * throws JsonSyntaxException.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {
            // The anonymous subclass of Gson's TypeToken (not this project's own TypeToken) keeps
            // ArrayList<DataBean> at run time; with plain List.class Gson would fill the list with
            // maps instead of DataBean objects.
            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();
            // A new Gson per call keeps the method stateless; element order follows the JSON
            // array.
            return new Gson().fromJson(str, listType);
        }

        public String getCalendarID() {
            return calendarID;
        }

        public void setCalendarID(String calendarID) {
            this.calendarID = calendarID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getTimestart() {
            return timestart;
        }

        public void setTimestart(String timestart) {
            this.timestart = timestart;
        }

        public String getTimeend() {
            return timeend;
        }

        public void setTimeend(String timeend) {
            this.timeend = timeend;
        }

        public String getAdvancetime() {
            return advancetime;
        }

        public void setAdvancetime(String advancetime) {
            this.advancetime = advancetime;
        }

        public String getLocate() {
            return locate;
        }

        public void setLocate(String locate) {
            this.locate = locate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getInitstatus() {
            return initstatus;
        }

        public void setInitstatus(String initstatus) {
            this.initstatus = initstatus;
        }
    }
}
