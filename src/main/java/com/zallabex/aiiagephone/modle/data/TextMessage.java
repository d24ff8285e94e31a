package com.zallabex.aiiagephone.modle.data;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * 文本消息：a custom element whose data is the command JSON that ControlCommand builds, with the
 * text in actionParam after the "信息," label ({"userAction":2061,"actionParam":"信息,你好"} reads
 * "你好"). Data of another form is shown as it is.
 */
public class TextMessage extends Message {

    private static final String TEXT_LABEL = "信息,";

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        String data;
        try {
            data = new String(((TIMCustomElem) message.getElement(0)).getData(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        try {
            String param = new JSONObject(data).getString("actionParam");
            return param.startsWith(TEXT_LABEL) ? param.substring(TEXT_LABEL.length()) : param;
        } catch (JSONException e) {
            return data;
        }
    }
}
