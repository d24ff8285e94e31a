/*
 * Wraps one message object with an optional description and the message's numeric type so it can
 * travel as a custom attachment. The factory methods look up the code from the message's runtime
 * class. toJson serializes the whole wrapper with Gson, so msgType, data and desc appear in the
 * JSON that ZallabexAttachParser reads back.
 */
package com.zallabex.aiiagephone.msgcenter.netbase.customattachment;

import com.zallabex.data.entities.mapper.reflect.TypeBuilder;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.lang.reflect.Type;

/**
 * 自定义消息附件
 */
 
public class ZallabexMsgAttachment<T extends BaseCommunicateMsg> implements MsgAttachment {
    private T data;

    private String desc;

    private int msgType;

    public static <E extends BaseCommunicateMsg> ZallabexMsgAttachment<E> CreateZallabexMsgAttachment(E msg, String desc){
        // A message class with no registered code is still wrapped, with msgType 0.
        return new ZallabexMsgAttachment<>(msg, desc, ZallabexAttachParser.getMsgType(msg.getClass()));
    }

    public static <E extends BaseCommunicateMsg> ZallabexMsgAttachment<E> CreateZallabexMsgAttachment(E msg) {
        return new ZallabexMsgAttachment<>(msg, null, ZallabexAttachParser.getMsgType(msg.getClass()));
    }

    private ZallabexMsgAttachment(T data, String desc, int msgType) {
        this.data = data;
        this.desc = desc;
        this.msgType = msgType;
    }

    @Override
    public String toJson(boolean send) {
        // Parameterised with the runtime class of data so Gson writes that subclass's fields; data
        // must be non-null here, or getClass throws.
        Type type = TypeBuilder.newInstance(
                ZallabexMsgAttachment.class).addTypeParam(data.getClass()).build();
        final Gson gson = new Gson();
        return gson.toJson(this, type);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
