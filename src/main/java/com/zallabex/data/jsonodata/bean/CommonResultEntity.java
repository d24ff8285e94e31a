/*
 * Plain code-and-message holder with no parser of its own; it is filled from outside, through its
 * setters or Gson reflection.
 */
package com.zallabex.data.jsonodata.bean;

/**
 * 功能描述: 服务器返回的操作结果（RobotServerJsonMapper解析）
 * code : 600
 * message : 成功
 */
public class CommonResultEntity {

    private String code;
    private String message;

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
