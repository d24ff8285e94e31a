package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

/**
 * 功能描述: 服务器返回的通用结果
 * code : 600
 * data : 加密后的数据（Base64文本），或无
 * time : 请求时用的时间（yyyyMMddHHmmss），由客户端填入，是解密data的密钥的一部分
 */
public class ReturnBean {

    private String code;
    /**
     * Always text: the server sends data as a JSON string (usually AES cipher text) or null.
     */
    private String data;
    private String time;

    /**
     * Parses the whole answer. Null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ReturnBean objectFromData(String str) {
        return new Gson().fromJson(str, ReturnBean.class);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
