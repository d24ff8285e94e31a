/*
 * Turns one NIM team system message, either a join request or an invitation, into a row of the
 * conversation list, and runs the accept or reject flow for it. showConversation fills the row
 * from the message's type, status, sender and time, and keeps the holder. clickMyself later uses
 * that holder to grey the status text, so it must run after a bind. For a pending request or
 * invite, clickMyself opens a confirm dialog; agreeing opens a RelationDialog that asks for a
 * relation name, while rejecting goes straight to the callback view. Accepting and rejecting are
 * handed to ConversationItemCallbackView, and the status is changed on the local message so that a
 * later click opens no dialog.
 */
package com.zallabex.aiiagephone.modle.data;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.TimeUtil;
import com.zallabex.aiiagephone.views.adapters.ConversationAdapter;
import com.zallabex.aiiagephone.views.customviews.conversation.ConversationItemCallbackView;
import com.zallabex.aiiagephone.widgets.RelationDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nimlib.sdk.friend.model.TeamInviteNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 展示系统消息 用户与机器人的消息
 */

public class NimSystemMsgItemData extends Conversation{
    /**
     * Supplies type, status, sender, time and id. Its status is changed here after a decision,
     * which is what stops getConfirmContent offering the same choice twice.
     */
    private SystemMessage systemMessage;
    /**
     * Set only by showConversation and read by the dialog callbacks to recolour the status; it is
     * null until a bind has happened.
     */
    private ConversationAdapter.ViewHolder viewHolder;
    /**
     * Serves as this row's identity, is filled into the description and confirm texts, and is the
     * key used to fetch the relations that already exist.
     */
    private String robotId;
    /**
     * Passed only to acceptInvite, as its second argument.
     */
    private String id;
    private String portrait;
    /**
     * Team name taken from the invite attachment; becomes the first argument of acceptInvite.
     */
    private String rid;
    /**
     * Holds the last non-empty text entered in a RelationDialog, checked against the existing
     * relations before it is sent.
     */
    private String Relation;
    private ConversationItemCallbackView mConversationView;
    /**
     * Replaced with the callback view's list each time agree is pressed; both relation dialogs
     * check new names against it.
     */
    private ArrayList<String> isExistedRelation=new ArrayList<>(); //存放已存在的关系

    public NimSystemMsgItemData(ConversationItemCallbackView conversationView,SystemMessage systemMessage,String robotId,String id,String portrait) {
        this.mConversationView=conversationView;
        this.systemMessage = systemMessage;
        this.robotId = robotId;
        this.id=id;
        this.portrait=portrait;
    }


    @Override
    public MsgStatus getMsgStatus() {
        // Converts the SDK status to the app's MsgStatus through its integer value.
        return MsgStatus.statusOfValue(systemMessage.getStatus().getValue());
    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public String getIdentify() {
        return robotId;
    }

    @Override
    public long getLastMessageTime() {
        return systemMessage.getTime();
    }

    @Override
    public long getUnreadNum() {
        // A row stands for one message, so the count is only ever 1 or 0.
        return systemMessage.isUnread()?1:0;
    }


    @Override
    public String getMsgID() { return Long.toString(systemMessage.getMessageId()); }

    @Override
    public int getAvatar() {
        return R.mipmap.no_robot_photo_bg_online;
    }

    @Override
    public MsgDataType getMsgType() {
        return MsgDataType.group_msg;
    }


    @Override
    public String getLastMessageSummary()  {
        return "";
    }

    @Override
    public void showConversation(final ConversationAdapter.ViewHolder holder, Context context) {
        // Kept so the dialog callbacks can recolour this row's status after the click.
        viewHolder=holder;
        // TextConversation sets these views to GONE; making them VISIBLE again lets a holder last
        // used for a title row show a full row.
        holder.avatar.setVisibility(View.VISIBLE);
        holder.lastMessage.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.VISIBLE);
        holder.description.setVisibility(View.VISIBLE);
        holder.tvName.setText(getName());
        // Message time is in milliseconds and TimeUtil is given seconds, e.g. 1500000000000 ms
        // becomes 1500000000.
        holder.time.setText(TimeUtil.getTimeStr(getLastMessageTime()/1000));
        holder.unread.setVisibility(View.INVISIBLE);
        final String strLast = getLastMessageSummary();

        // Only these two types set the description; for any other type the view keeps whatever
        // text it already had.
        if (systemMessage.getType()==SystemMessageType.ApplyJoinTeam){
            holder.description.setText(MessageFormat.format(context.getString(R.string.sysmsg_apply_join_robot), robotId));
        }else if (systemMessage.getType()== SystemMessageType.TeamInvite) {
            holder.description.setText(MessageFormat.format(context.getString(R.string.sysmsg_invited_join_robot), robotId));
        }

        final Resources res = context.getResources();
        holder.status.setVisibility(View.VISIBLE);
        // Pending (init) items show a green prompt unless they are rejection notices. Decided,
        // expired and extension1 items are grey, and any other status leaves the previous text.
        if (systemMessage.getStatus() == SystemMessageStatus.passed) {
            holder.status.setText(context.getString(R.string.sysmsg_accepted));
            holder.status.setTextColor(res.getColor(R.color.gray_normal));
        } else if (systemMessage.getStatus() == SystemMessageStatus.declined) {
            holder.status.setText(context.getString(R.string.sysmsg_rejected));
            holder.status.setTextColor(res.getColor(R.color.gray_normal));
        }else if (systemMessage.getStatus() == SystemMessageStatus.init) {
            // Rejection notices arrive in init status but need no action, so they get the grey
            // reject label instead of the pending one.
            if (systemMessage.getType()==SystemMessageType.RejectTeamApply||systemMessage.getType()==SystemMessageType.DeclineTeamInvite) {
                holder.status.setText(context.getString(R.string.sysmsg_apply_reject));
                holder.status.setTextColor(res.getColor(R.color.gray_normal));
            }else {
                holder.status.setText(context.getString(R.string.sysmsg_no_deal));
                holder.status.setTextColor(res.getColor(R.color.green_main));
            }
        } else if (systemMessage.getStatus() == SystemMessageStatus.expired) {
            holder.status.setText(context.getString(R.string.sysmsg_expired));
            holder.status.setTextColor(res.getColor(R.color.gray_normal));
        } else if (systemMessage.getStatus() == SystemMessageStatus.extension1) {
            holder.status.setText(context.getString(R.string.sysmsg_deal_by_other));
            holder.status.setTextColor(res.getColor(R.color.gray_normal));
        }
        holder.lastMessage.setText(strLast);
        // Null and empty portraits are treated the same way: the Glide request on the view is
        // cleared so an older load cannot replace the placeholder, and the image is removed so the
        // background shows.
        if (portrait==null) {
            Glide.clear(holder.avatar);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setBackgroundResource(R.mipmap.no_robot_photo_bg_online);
        }else if(portrait.isEmpty()){
            Glide.clear(holder.avatar);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setBackgroundResource(R.mipmap.no_robot_photo_bg_online);
        }else {
                // Memory and disk caching are both turned off, so each bind fetches the portrait
                // again.
                Glide.with(context)
                        .load(portrait)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.avatar);
            }
        Log.e("viewHolder",strLast);
    }


    @Override
    public void clickMyself(final Context context) {
        // An empty text means nothing is awaiting a decision (the status is not init, or the type
        // is neither request nor invite), so the click does nothing.
        String content = getConfirmContent(context);
        if (!content.isEmpty()){
            new MaterialDialog.Builder(context)
                        .content(content)
                        .positiveText(R.string.del_dialog_agree)
                        .positiveColor(context.getResources().getColor(R.color.green_text))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The list is refreshed right before a relation dialog
                                        // opens so its duplicate check uses the current relations.
                                        isExistedRelation.clear();
                                        isExistedRelation=mConversationView.getRobotFamilyRelation(robotId);
                                        if (systemMessage.getType() == SystemMessageType.ApplyJoinTeam) {
                                            // A join request stays init here; setApplyRelationship
                                            // marks it passed only once a valid relation is
                                            // accepted.
                                            setApplyRelationship(context);
                                        } else if (systemMessage.getType() == SystemMessageType.TeamInvite) {
                                            setInviteRelationship(context);
                                            // An invitation is marked passed as soon as agree is
                                            // pressed, so getConfirmContent returns "" and no
                                            // further dialog opens; a join request is marked
                                            // passed once its relation is accepted.
                                            systemMessage.setStatus(SystemMessageStatus.passed);
                                            viewHolder.status.setTextColor(context.getResources().getColor(R.color.gray_normal));
                                        }
                                        dialog.dismiss();
                                    }
                                })
                        .negativeText(R.string.sysmsg_reject)
                         .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The sender account and message id identify what is rejected. The
                                // status is then set to declined for both types, so the next click
                                // returns early.
                                if (systemMessage.getType() == SystemMessageType.ApplyJoinTeam){
                                     mConversationView.rejectApply(systemMessage.getFromAccount(),systemMessage.getMessageId());
                                }
                                else if (systemMessage.getType() == SystemMessageType.TeamInvite){
                                     mConversationView.rejectInvite(systemMessage.getFromAccount(),systemMessage.getMessageId());
                                }
                                // Only the colour changes now; the label text updates at the next
                                // showConversation.
                                viewHolder.status.setTextColor(context.getResources().getColor(R.color.gray_normal));
                                systemMessage.setStatus(SystemMessageStatus.declined);
                                dialog.dismiss();
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
        }
    }


    /**
     * Returns the confirm text only for a pending request or invite, with {0} as the sender
     * account and {1} as robotId, e.g. sender "a1" and robot "r9" fill both slots of the request
     * string. Every other case returns "", which clickMyself takes as nothing to do.
     */
    private String getConfirmContent(Context context) {
        if (systemMessage.getStatus() != SystemMessageStatus.init) {
            return "";
        }else if (systemMessage.getType() == SystemMessageType.ApplyJoinTeam) {
            return MessageFormat.format(context.getString(R.string.sysmsg_confirm_accept_apply), systemMessage.getFromAccount(), robotId );
        } else if (systemMessage.getType() == SystemMessageType.TeamInvite) {
            return MessageFormat.format(context.getString(R.string.sysmsg_confirm_accept_invite), systemMessage.getFromAccount(), robotId );
        }else
        return "";
    }

    @Override
    public String getName() {
        // The sender account doubles as the row title.
        return systemMessage.getFromAccount();
    }

    /**
     * Shows a RelationDialog that stays open until a usable relation is given. Empty text shows a
     * toast. A name equal to an existing one, compared exactly and case-sensitive, also shows a
     * toast: with existing ["A"], entering "A" is refused and "B" is accepted. An accepted name
     * calls acceptApply(robotId, sender, relation, messageId), then marks the message passed,
     * greys the status and dismisses.
     */
    public void setApplyRelationship(final Context context){
        final RelationDialog dialog=new RelationDialog(context);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExist=false;
                // The text is not trimmed, so " A" counts as non-empty and differs from "A".
                if (!dialog.getEditText().getText().toString().isEmpty()){
                    Relation=dialog.getEditText().getText().toString();
                    for (String exist:isExistedRelation){                                 //遍历已存在关系
                        if (Relation.equals(exist)){                                 //判断新建关系是否已经存在
                            isExist=true;
                            break;
                        }
                    }
                    if (!isExist){
                        mConversationView.acceptApply(robotId,systemMessage.getFromAccount(),Relation,systemMessage.getMessageId());
                        systemMessage.setStatus(SystemMessageStatus.passed);
                        viewHolder.status.setTextColor(context.getResources().getColor(R.color.gray_normal));
                        dialog.dismiss();
                    }else {
                        Toast.makeText(dialog.getContext(),"宝宝已经有"+Relation+"啦",Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    Toast.makeText(dialog.getContext(),"与宝宝的关系不能为空",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cancelling closes the dialog without accepting; the message stays pending.
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Applies the same empty and duplicate checks as setApplyRelationship. On success it reads the
     * team name from the invite attachment and calls acceptInvite(rid, id, relation, messageId,
     * sender). The caller has already marked the message passed, so nothing is changed here.
     */
    public void setInviteRelationship(final Context context){
        final RelationDialog dialog=new RelationDialog(context);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExist=false;
                if (!dialog.getEditText().getText().toString().isEmpty()){
                    Relation=dialog.getEditText().getText().toString();
                    for (String exist:isExistedRelation){                                 //遍历已存在关系
                        if (Relation.equals(exist)){                                 //判断新建关系是否已经存在
                            isExist=true;
                            break;
                        }
                    }
                    if (!isExist){
                        systemMessage.getTargetId();
                        // This method is called only for TeamInvite messages, whose attachment is
                        // cast to TeamInviteNotify; an attachment of another type would throw
                        // ClassCastException.
                        TeamInviteNotify teamInviteNotify = (TeamInviteNotify) systemMessage.getAttachObject();
                        rid=teamInviteNotify.getTeam().getName();
                        mConversationView.acceptInvite(rid,id,Relation,systemMessage.getMessageId(),systemMessage.getFromAccount());
                        dialog.dismiss();
                    }else {
                        Toast.makeText(dialog.getContext(),"宝宝已经有"+Relation+"啦",Toast.LENGTH_SHORT).show();
                    }
                }else
                {
                    Toast.makeText(dialog.getContext(),"与宝宝的关系不能为空",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The negative button only shows a toast and leaves the dialog open, so neither button
        // closes it without a valid relation.
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(dialog.getContext(),"请设置用户关系",Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }
}
