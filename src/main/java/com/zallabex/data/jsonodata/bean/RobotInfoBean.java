/*
 * Parses robot records sent by the server with Gson, as single objects or lists, either from the
 * whole string or from under one key of an outer JSON object. Two sets of String fields sit side
 * by side: value0 to value9 filled from the keys "0" to "9", and named fields such as rID and
 * robotname filled only from keys with exactly those names. Which set gets filled depends on the
 * JSON's shape, and no getter of one set reads the other. The class implements Serializable and
 * every field is a String.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: json信息解析bean类
 * 1.服务器上传的机器人列表
 */

public class RobotInfoBean implements Serializable {

    /**
     * 0 : RID00003
     * 1 : robotname
     * 2 : robotNumber13
     * 3 : centerpassword16
     * 4 : portrait
     * 5 : QRcode
     * 6 : shuoshuoCount
     * 7 : relationshipIDs
     * 8 : bIDs
     * 9 : 2018-03-01 20:30:00
     * uptime : 2016-04-22 20:00:00
     * tid : test
     * relationship : test
     * admin : test
     */

    @SerializedName("0")
    private String value0;

    @SerializedName("1")
    private String value1;

    @SerializedName("2")
    private String value2;

    @SerializedName("3")
    private String value3;

    @SerializedName("4")
    private String value4;

    @SerializedName("5")
    private String value5;

    @SerializedName("6")
    private String value6;

    @SerializedName("7")
    private String value7;

    @SerializedName("8")
    private String value8;

    @SerializedName("9")
    private String value9;

    /**
     * These four have no annotation, so they take JSON keys spelled exactly like the field names.
     */
    private String uptime;
    private String tid;
    private String relationship;
    private String admin;


    // 对象转换
    public static RobotInfoBean objectFromData(String str) {

        // Parses the whole string as one object; null or empty input gives null and malformed text
        // throws JsonSyntaxException.
        return new Gson().fromJson(str, RobotInfoBean.class);
    }


    /**
     * Reads the value under key as text and parses it again with Gson. A missing key or invalid
     * outer JSON raises JSONException, which is caught and printed, so the method returns null; a
     * JsonSyntaxException from Gson is not caught and reaches the caller.
     */
    public static RobotInfoBean objectFromData(String str, String key) {

        RobotInfoBean obj = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            String objectData = jsonObject.getString(key);
            obj = new Gson().fromJson(objectData, RobotInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    // 集合转换
    public static List<RobotInfoBean> arrayRobotInfoBeanFromData(String str) {
        // Parses a top-level JSON array; null or empty input gives null, not an empty list.
        Type listType = new TypeToken<ArrayList<RobotInfoBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    // 集合转换
    public static List<RobotInfoBean> arrayRobotInfoBeanFromData(String str, String key) {
        List<RobotInfoBean> mlist=null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            String arrayDataBeenKeyData = jsonObject.getString(key);
            Type listType = new TypeToken<ArrayList<RobotInfoBean>>() {
            }.getType();
            GsonBuilder gsonb = new GsonBuilder();
            Gson gson = gsonb.serializeNulls().create();
            mlist = gson.fromJson(arrayDataBeenKeyData, listType);

        } catch (JSONException e) {
            e.printStackTrace();
            mlist=new ArrayList<>();
        }
        return mlist;
    }

    public String getValue0() {
        return value0;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    /**
     * Returns the rID field, which is separate from value0 and is filled only by a JSON key named
     * rID.
     */
    public String getRID() {
        return rID;
    }

    public void setRID(String rID) {
        this.rID = rID;
    }

    /**
     * Declared between accessors, but this works the same as a field at the top, because Gson maps
     * by name, not position.
     */
    private String rID;

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getRobotname() {
        return robotname;
    }

    public void setRobotname(String robotname) {
        this.robotname = robotname;
    }

    private String robotname;

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getRobotNumber() {
        return robotNumber;
    }

    public void setRobotNumber(String robotNumber) {
        this.robotNumber = robotNumber;
    }

    private String robotNumber;

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getCenterPassword() {
        return centerPassword;
    }

    public void setCenterPassword(String centerPassword) {
        this.centerPassword = centerPassword;
    }

    private String centerPassword;

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    private String portrait;

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    /**
     * Key matching is case-sensitive, so QRcode is filled only by a key spelled QRcode.
     */
    public String getQRcode() {
        return QRcode;
    }

    public void setQRcode(String QRcode) {
        this.QRcode = QRcode;
    }

    private String QRcode;

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public String getShuoshuoCount() {
        return shuoshuoCount;
    }

    public void setShuoshuoCount(String shuoshuoCount) {
        this.shuoshuoCount = shuoshuoCount;
    }

    private String shuoshuoCount;

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getRelationshipIDs() {
        return relationshipIDs;
    }

    public void setRelationshipIDs(String relationshipIDs) {
        this.relationshipIDs = relationshipIDs;
    }

    private String relationshipIDs;

    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public String getBIDs() {
        return bIDs;
    }

    public void setBIDs(String bIDs) {
        this.bIDs = bIDs;
    }

    private String bIDs;

    /**
     * value9 stays the raw string; a date-time like the one in the sample is not turned into a
     * date here.
     */
    public String getValue9() {
        return value9;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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
}
