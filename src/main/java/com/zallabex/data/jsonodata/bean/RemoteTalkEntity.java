/*
 * Holds one locally stored message of a remote conversation: the constructor fixes id, portrait
 * and message, while sendState and the selected flag change afterwards through their setters.
 */
package com.zallabex.data.jsonodata.bean;

/**
 * 功能描述: 远程对话（音乐、故事、语音生成）中的一条消息（只存本地）
 * id : 说话方的id（用户手机号或机器人id）
 * portrait : 说话方头像
 * message : 消息文本
 * sendState : 发送状态
 */
public class RemoteTalkEntity {

    private String id;
    private String portrait;
    private String message;
    private int sendState;
    /**
     * Starts false for every new message; only setSelected changes it.
     */
    private boolean selected = false;

    public RemoteTalkEntity(String id, String portrait, String message, int sendState) {
        this.id = id;
        this.portrait = portrait;
        this.message = message;
        this.sendState = sendState;
    }

    public String getId() {
        return id;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getMessage() {
        return message;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
