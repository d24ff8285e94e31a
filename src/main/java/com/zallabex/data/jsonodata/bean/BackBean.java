package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

/**
 * 功能描述: 删除图片/收藏（V1接口）的返回结果
 * code : 600
 * message : 成功
 */
public class BackBean {

    private String code;
    private String message;

    /**
     * Null or empty input gives null, and malformed JSON throws JsonSyntaxException.
     */
    public static BackBean objectFromData(String str) {
        return new Gson().fromJson(str, BackBean.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
