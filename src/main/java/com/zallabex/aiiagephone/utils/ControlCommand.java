/*
 * Builds robot control messages for the Tencent IM SDK. Each public method joins an action code
 * and a value into a comma-separated string, and getCommandMsg wraps that string as JSON in a
 * custom element of a new TIMMessage. Sending is left to the caller.
 */
package com.zallabex.aiiagephone.utils;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ControlCommand {
    /**
     * Public, non-final defaults that any class can change; the builders below take their values
     * as arguments and do not read these.
     */
    public static int DEFAULT_MOVE_DISTENCE = 10;
    public static int DEFAULT_MOVE_SPEED = 5;
    public static int DEFAULT_ROATATION_SPEED = 1;

    public static int DEFAULT_HEAD_UP_DOWN_ANGLE = 10;
    public static int DEFAULT_HEAD_LEFT_RIGHT_ANGLE = -5;

    public static TIMMessage moveBody(int speed) {
        // Movement uses code 1 followed by the speed, so moveBody(5) gives "1,5" and moveBody(0)
        // equals stopBodyMove.
        return getCommandMsg("1," + speed);
    }

    public static TIMMessage stopBodyMove() {
        return getCommandMsg("1,0");
    }

    public static TIMMessage bodyRoatation(int rot) {
        return getCommandMsg("3," + rot);
    }

    public static TIMMessage stopBodyRoatation() {
        return getCommandMsg("3,0");
    }

    public static TIMMessage heartBody() {
        // The label constant and the literal are both 99, giving "99,99".
        return getCommandMsg(ControlLabel.ROBOT_HEART_NET + "," + 99);
    }

    public static TIMMessage stopHeadUpDown() {
        return getCommandMsg(ControlLabel.ROBOT_HEAD_UP_DOWN_SPEED + "," + 0);
    }

    public static TIMMessage headRoatation(int rot) {
        return getCommandMsg(ControlLabel.ROBOT_HEAD_LEFT_RIGHT_SPEED + "," + rot);
    }

    public static TIMMessage headUpDown(int rot) {
        return getCommandMsg(ControlLabel.ROBOT_HEAD_UP_DOWN_SPEED + "," + rot);
    }

    public static TIMMessage stopHeadRoatation() {
        return getCommandMsg(ControlLabel.ROBOT_HEAD_LEFT_RIGHT_SPEED + "," + 0);
    }

    public static TIMMessage lightCommand(int rot) {
        return getCommandMsg(ControlLabel.ROBOT_LIGHT + "," + rot);
    }

    public static TIMMessage sendTextMessage(String message) {
        // The text is appended unchanged after a fixed label and a comma, so any commas in the
        // message stay inside actionParam.
        return getCommandMsg("信息," + message);
    }

    /**
     * Example: headUpDown(15) passes "7,15", which becomes JSON with userAction 2061 and
     * actionParam "7,15"; that JSON text's bytes are the element data and its description is
     * empty.
     */
    private static TIMMessage getCommandMsg(String data) {
        JSONObject inviteCmd = new JSONObject();
        try {
            inviteCmd.put("userAction", 2061);
            inviteCmd.put("actionParam", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //创建一个自定义消息
        String cmds = inviteCmd.toString();
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes() uses the platform default charset, which decides how non-ASCII text such as
        // the sendTextMessage label is encoded.
        elem.setData(cmds.getBytes());
        elem.setDesc("");
        msg.addElement(elem);
        return msg;
    }
}
