/*
 * Describes one alarm with user and robot ids, time text, bell, repeat list, label and two int
 * settings, plus a local selected flag; lists are parsed from JSON with Gson, and new entries are
 * built with the four-argument constructor.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomAlarmBean {
    /**
     * alarmID : 1
     * uId : 100001
     * rID : 200001
     * alarmTime : 0755
     * status : 1
     * dance : 0
     * repeat : 1,2,5
     * label : 起床
     */

    private int alarmID;
    private String uId;
    private String rID;
    /**
     * Kept as text, as in the sample's 0755, so leading zeros are preserved.
     */
    private String alarmTime;
    /**
     * These initial values apply when the constructor runs; the class has no no-argument
     * constructor, so Gson builds parsed objects without running initializers and a missing status
     * or dance key leaves 0.
     */
    private int status = 1;
    private int dance = 0;
    /**
     * Comma-separated text such as the sample's 1,2,5; nothing in this class splits it.
     */
    private String repeat;
    private String label;
    private boolean selected =false;
    private String bell;


    /**
     * Only the ids, time and bell are set; alarmID stays 0 and repeat and label stay null until
     * set.
     */
    public CustomAlarmBean(String uId, String rID, String alarmTime,String bell) {
        this.uId = uId;
        this.rID = rID;
        this.alarmTime = alarmTime;
        this.bell = bell;
    }

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed text; JSON
     * keys must match the field names, including the case of uId and rID.
     */
    public  static  List<CustomAlarmBean> arrayCustomAlarmBeanFromData(String str) {
        Type listType = new TypeToken<ArrayList<CustomAlarmBean>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public int getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(int alarmID) {
        this.alarmID = alarmID;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getrID() {
        return rID;
    }

    public void setrID(String rID) {
        this.rID = rID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDance() {
        return dance;
    }

    public void setDance(int dance) {
        this.dance = dance;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBell() {
        return bell;
    }

    public void setBell(String bell) {
        this.bell = bell;
    }
}
