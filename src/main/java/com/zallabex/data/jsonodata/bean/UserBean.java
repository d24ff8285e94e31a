package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

/**
 * 功能描述: 按手机号查到的用户（V2/user/getUser 解密后的data）
 * username : test
 * portrait : http://...
 */
public class UserBean {

    private String username;
    private String portrait;

    /**
     * Null or empty input gives null, and malformed JSON throws JsonSyntaxException.
     */
    public static UserBean objectFromData(String str) {
        return new Gson().fromJson(str, UserBean.class);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
