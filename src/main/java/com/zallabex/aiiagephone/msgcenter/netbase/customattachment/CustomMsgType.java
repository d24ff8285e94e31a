/*
 * Lists the custom message kinds, each with the integer code written as msgType in an attachment;
 * numOfValue turns a code back into a constant.
 */
package com.zallabex.aiiagephone.msgcenter.netbase.customattachment;

/**
 * 自定义消息类型
 */

public enum CustomMsgType {

    None_Type(0),
    Call_Out(1),  // 呼叫机器人对象
    Called_Response(2), //可接受别人的呼叫
    Control_From_Phone(3),  // 从手机端控制机器人
    Talk_With_Robot(4), // 用手机进行语音对话
    Check_Online(5),  //验证机器人是否在线
    Market_Type(6), //商城消息广播
    Music_Control_By_Phone(7),  // 从手机端控制音乐播放
    Robot_Update(8), //从手机端控制机器人的升级
    Reply_Audio_Info(9), //可接受别人的回复
    Alarm_Remind(10), //闹钟提醒
    FOR_BATCH_ACTION(11),
    Story_Control_By_Phone(12), //从手机端控制播放故事
    Schedule_Control(13);

    private final int value;

    CustomMsgType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over all constants. An unknown code such as 99 falls through to None_Type rather
     * than null, so callers cannot tell it apart from a real 0.
     */
    public static CustomMsgType numOfValue(int value) {
        for (CustomMsgType type : CustomMsgType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return CustomMsgType.None_Type;
    }

    public int getValue() {
        return this.value;
    }
}
