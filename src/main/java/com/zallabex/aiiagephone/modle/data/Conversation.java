/*
 * Defines the common contract for one row of the conversation list, which subclasses fill in and
 * bind into a ConversationAdapter.ViewHolder. Its natural ordering puts the newest last message
 * first, and MsgStatus turns stored integers back into review states.
 */
package com.zallabex.aiiagephone.modle.data;

import android.content.Context;

import com.zallabex.aiiagephone.views.adapters.ConversationAdapter;

public abstract class Conversation implements Comparable {

    public abstract int getAvatar();

    public abstract String getName();

    public abstract String getMsgID();

    public abstract String getLastMessageSummary();

    public abstract void showConversation(ConversationAdapter.ViewHolder holder, Context context);

    public abstract long getUnreadNum(); //未读小红点数字

    public abstract MsgStatus getMsgStatus();

    public abstract MsgDataType getMsgType();

    public abstract long getLastMessageTime();

    public abstract void readAllMessage();

    public abstract String getIdentify();

    public abstract void clickMyself(Context context);

    /**
     * With this at time 100 and another at 200 the gap is 100, giving 1, so this sorts after; only
     * the sign is returned, so a long gap is never narrowed to int.
     */
    @Override
    public int compareTo(Object another) {
        if (!(another instanceof Conversation)){
            throw new ClassCastException();
        }
        Conversation conversation = (Conversation) another;
        long timeGap = conversation.getLastMessageTime() - getLastMessageTime();

        return timeGap > 0 ? 1 : (timeGap < 0 ? -1 : 0);
    }
    enum MsgStatus {
        init(0),
        passed(1),
        declined(2),
        ignored(3),
        expired(4);

        private int value;

        MsgStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unmatched value such as 7 falls back to init, never null.
         */
        public static MsgStatus statusOfValue(int value) {
            for (MsgStatus status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return init;
        }
    }
}
