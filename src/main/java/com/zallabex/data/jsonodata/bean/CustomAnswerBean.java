/*
 * Gson model of one custom question-and-answer entry, parsed in bulk from a decrypted JSON array
 * by arrayCustomAnswerBeanFromData. Numeric codes land in int fields and IDs in Strings; the two
 * time fields bind through @SerializedName, and selected is a client-only flag kept beside the
 * server data.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 机器人的一条自定义问答（V2/knowqa/ugetKnowqa 解密后的数组元素）
 * questionID : 1
 * beenID : -1            （对谁生效：-1、-2、-3 或家庭成员的userID）
 * name : 未命名1
 * question : 你好
 * answer : 你好呀
 * status : 1             （0 不生效，1 生效；预设的为 3/4，已删除的预设为 5）
 * beenStatus : 1
 * timeStatus : 1
 * timestart : 08:00:00
 * timeend : 20:00:00
 */
public class CustomAnswerBean {

    /**
     * Gson fills int fields from numbers or numeric strings such as "1"; a missing key leaves 0,
     * and non-numeric text throws JsonSyntaxException.
     */
    private int questionID;
    private String beenID;
    private String name;
    private String question;
    private String answer;
    /**
     * A missing status key leaves 0, which falls on the inactive code listed above.
     */
    private int status;
    private int beenStatus;
    private int timeStatus;
    /**
     * Maps the lowercase JSON key timestart to this camel-case field, both when reading and when
     * Gson writes the object back out; without it timeStart would stay null.
     */
    @SerializedName("timestart")
    private String timeStart;
    @SerializedName("timeend")
    private String timeEnd;
    /**
     * Not sent by the server: whether the entry is picked in multi-select mode.
     */
    private boolean selected = false;

    /**
     * Expects a top-level JSON array. Null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static List<CustomAnswerBean> arrayCustomAnswerBeanFromData(String str) {
        // The anonymous TypeToken subclass keeps the element type, so each element becomes a
        // CustomAnswerBean rather than a map.
        Type listType = new TypeToken<ArrayList<CustomAnswerBean>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public String getBeenID() {
        return beenID;
    }

    public void setBeenID(String beenID) {
        this.beenID = beenID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBeenStatus() {
        return beenStatus;
    }

    public void setBeenStatus(int beenStatus) {
        this.beenStatus = beenStatus;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * Starts false on every parse unless the JSON itself has a selected key, so picks are lost
     * when the list is reloaded.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
