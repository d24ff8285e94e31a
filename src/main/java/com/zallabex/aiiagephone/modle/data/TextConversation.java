/*
 * Acts as a section title in the conversation list. Binding sets the title text and hides every
 * other view in the row, and clicking does nothing. It reports the title type, and every other
 * getter returns 0 or "", except the summary, which returns the title text.
 */
package com.zallabex.aiiagephone.modle.data;

import android.content.Context;
import android.view.View;

import com.zallabex.aiiagephone.views.adapters.ConversationAdapter;

/**
 * 分区标识的实现
 */

public class TextConversation extends Conversation {
    /**
     * The title text, shown in the name view and also returned as the summary.
     */
    private String conversation;

    public TextConversation(String conversation) {
        this.conversation = conversation;
    }

    @Override
    public MsgStatus getMsgStatus() {
        return MsgStatus.init;
    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public String getIdentify() {
        return "";
    }

    @Override
    public String getMsgID() {
        return "";
    }

    @Override
    public long getLastMessageTime() {
        return 0;
    }

    @Override
    public long getUnreadNum() {
        return 0;
    }

    @Override
    public int getAvatar() {
        return 0;
    }

    @Override
    public MsgDataType getMsgType() {
        // The title type lets the list treat this entry differently from message rows.
        return MsgDataType.title;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getLastMessageSummary() {
        return conversation;
    }

    @Override
    public void showConversation(ConversationAdapter.ViewHolder holder, Context context) {
        // Every view except the name is set to GONE, so the row collapses to a single line of
        // text; NimSystemMsgItemData sets them visible again when it binds.
        holder.tvName.setText(conversation);
        holder.avatar.setVisibility(View.GONE);
        holder.lastMessage.setVisibility(View.GONE);
        holder.time.setVisibility(View.GONE);
        holder.unread.setVisibility(View.GONE);
        holder.description.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);
    }

    @Override
    public void clickMyself(final Context context) {

    }
}
