/*
 * Lists the kinds of conversation rows and maps each to the TIM conversation type used for it.
 */
package com.zallabex.aiiagephone.modle.data;

import com.tencent.TIMConversationType;

public enum MsgDataType {
    invalid,
    title,
    system_msg,
    group_msg,
    live_chat_record;
    public static TIMConversationType geTimMsgType (MsgDataType msgDataType) {

        // invalid and title have no TIM counterpart and fall through to Invalid.
        switch (msgDataType) {
            case system_msg:
                return TIMConversationType.System;
            case group_msg:
                return TIMConversationType.Group;
            case live_chat_record:
                return TIMConversationType.C2C;
        }

        return TIMConversationType.Invalid;
    }
}
