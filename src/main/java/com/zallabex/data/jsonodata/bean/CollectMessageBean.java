/*
 * Describes one collected message and builds lists of them from a JSON array with Gson; the
 * selected flag is local state that does not appear in the sample JSON listed above the fields.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：消息
 */

public class CollectMessageBean  {
    /**
     * mcID : 1
     * uID : 100001
     * msg : test
     * upTime : 20180301203000
     */

    private int mcID;
    private String uID;
    private String msg;
    private String upTime;
    /**
     * With no constructor declared, Gson uses the default one, so this starts false unless the
     * JSON carries a selected key.
     */
    private boolean selected =false;


    /**
     * JSON keys must match the field names exactly (mcID, uID, msg, upTime); returns null for null
     * or empty input and throws JsonSyntaxException on malformed text.
     */
    public  static  List<CollectMessageBean> arrayDataBeanFromData(String str) {
        Type listType = new TypeToken<ArrayList<CollectMessageBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getMcID() {
        return mcID;
    }

    public void setMcID(int mcID) {
        this.mcID = mcID;
    }

    public String getuID() {
        return uID;
    }

    public void setuID(String uID) {
        this.uID = uID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
