package com.zallabex.aiiagephone.modle.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.TimeUtil;
import com.zallabex.aiiagephone.views.adapters.ConversationAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class NimConversationItemData extends Conversation {

    private RecentContact recentContact;
    private String portrait;
    private static int unreadCount = 0;

    public NimConversationItemData(RecentContact recentContact, String portrait) {
        this.recentContact = recentContact;
        this.portrait = portrait;
    }

    @Override
    public int getAvatar() {
        return R.mipmap.no_robot_photo_bg_online;
    }

    @Override
    public String getMsgID() {
        return recentContact.getRecentMessageId();
    }

    @Override
    public long getLastMessageTime() {
        return recentContact.getTime();
    }

    @Override
    public long getUnreadNum() {
        return  recentContact.getUnreadCount();
    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public MsgStatus getMsgStatus() {
        return getUnreadNum() > 0 ? MsgStatus.init : MsgStatus.passed;
    }

    @Override
    public MsgDataType getMsgType() {
        return MsgDataType.live_chat_record;
    }

    @Override
    public String getName() {
        return recentContact.getContactId();
    }

    @Override
    public void clickMyself(Context context) {

    }

    @Override
    public String getIdentify() {
        return recentContact.getContactId();
    }

    public String getLastMessageSummary() {
        return "";
    }

    @SuppressLint("CheckResult")
    public void showConversation(ConversationAdapter.ViewHolder holder, Context context) {
        holder.tvName.setText(getName());
        holder.avatar.setVisibility(View.VISIBLE);
        if (portrait == null) {
            holder.avatar.setBackgroundResource(R.mipmap.no_robot_photo_bg_online);
        } else if (portrait.isEmpty()) {
            holder.avatar.setBackgroundResource(R.mipmap.no_robot_photo_bg_online);
        } else {
            Glide.with(context).load(portrait).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.avatar);
        }

        holder.lastMessage.setText(getLastMessageSummary());
        holder.time.setText(TimeUtil.getTimeStr((getLastMessageTime() / 1000)));
        holder.status.setVisibility(View.GONE);
        holder.description.setVisibility(View.GONE);

        long unRead = getUnreadNum();
        if (unRead <= 0) {
            holder.unread.setVisibility(View.INVISIBLE);
        } else {
            holder.unread.setVisibility(View.VISIBLE);
            String unReadStr = String.valueOf(unRead);

            holder.unread.setBackground(context.getResources().getDrawable(R.mipmap.point_in));
            if (unRead < 10) {

            } else if (unRead > 99) {
                unReadStr = "99+";
            }
            holder.unread.setText(unReadStr);
        }
    }
}
