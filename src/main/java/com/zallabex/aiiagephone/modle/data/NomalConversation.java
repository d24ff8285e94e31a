package com.zallabex.aiiagephone.modle.data;

import android.content.Context;
import android.view.View;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.TimeUtil;
import com.zallabex.aiiagephone.views.activity.ChatActivity;
import com.zallabex.aiiagephone.views.adapters.ConversationAdapter;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

/**
 * 会话快照
 */
public class NomalConversation extends Conversation {
    /**
     * Row for a Tencent IM conversation, either one-to-one or group.
     */
    private TIMConversation conversation;
    private Message lastMessage;
    private MsgDataType msgType;
    private String TittleName;

    @Override
    public String getIdentify() {
        return conversation.getPeer();
    }

    @Override
    public String getMsgID() { return Long.toString(lastMessage.getMessage().getMsgUniqueId()); }

    /**
     * Pending while unread messages exist, otherwise ignored.
     */
    @Override
    public MsgStatus getMsgStatus() { return getUnreadNum()>0?MsgStatus.init:MsgStatus.ignored; }

    @Override
    public MsgDataType getMsgType() {
        return msgType;
    }

    @Override
    public String getName() {
        return "";
    }

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        // One-to-one maps to live_chat_record, group maps to group_msg, and any other type maps to
        // invalid.
        switch (conversation.getType()) {
            case C2C:
                msgType=MsgDataType.live_chat_record;
                break;
            case Group:
                msgType=MsgDataType.group_msg;
                break;
            default:
                msgType=MsgDataType.invalid;
                break;
        }
    }

    @Override
    public int getAvatar() {
        return R.mipmap.no_robot_photo_bg_online;
    }

    @Override
    public void clickMyself(final Context context) {
        // TittleName is set only when the row is bound, so clicking before binding passes null.
        ChatActivity.navToChat(context, getIdentify(), msgType,TittleName);
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    /**
     * The title is the peer id itself, stored so clickMyself can reuse it.
     */
    private String getNamebyId(){
        TittleName=getIdentify();
        return TittleName;
    }

    @Override
    public void showConversation(ConversationAdapter.ViewHolder holder, Context context) {
        holder.tvName.setText(getNamebyId());
        holder.avatar.setVisibility(View.VISIBLE);
        holder.avatar.setImageResource(R.mipmap.no_robot_photo_bg_online);
        holder.lastMessage.setText(getLastMessageSummary());
        // No last message gives time 0.
        holder.time.setText(TimeUtil.getTimeStr(getLastMessageTime()));
        holder.status.setVisibility(View.GONE);
        holder.description.setVisibility(View.GONE);

        long unRead = getUnreadNum();
        if (unRead <= 0) {
            holder.unread.setVisibility(View.INVISIBLE);
        } else {
            holder.unread.setVisibility(View.VISIBLE);
            String unReadStr = String.valueOf(unRead);
            holder.unread.setBackground(context.getResources().getDrawable(R.mipmap.point_in));
            // The badge shows counts up to 99 as numbers and anything above as "99+", e.g. 42
            // gives "42" and 150 gives "99+".
            if (unRead>=10){
                if (unRead>99){
                    unReadStr="99+";
                }
            }
            holder.unread.setText(unReadStr);
        }
    }

    @Override
    public long getUnreadNum() {
        // A null conversation reports 0 unread, so no badge is shown.
        return conversation == null ? 0 : conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null)
            conversation.setReadMessage();
    }

    @Override
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    public TIMConversationType getType(){
        return conversation.getType();
    }

    /**
     * Equality uses only identify and message type, so two rows for the same peer and type are
     * equal. A non-Conversation argument throws ClassCastException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Conversation that = (Conversation) o;
        if(!getIdentify().equals(that.getIdentify()))
            return false;
        if(getMsgType() != that.getMsgType())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals so the two agree.
        int result = getIdentify().hashCode();
        result = 31 * result + getMsgType().hashCode();
        return result;
    }
}
