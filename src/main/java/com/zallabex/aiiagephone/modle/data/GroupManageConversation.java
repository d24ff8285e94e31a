/*
 * Presents one family-management message, a request to join a robot's family or an invitation into
 * one, as a conversation row with an agree button. Parsing the message's custom JSON for the
 * summary also stores the action code, robot id and relation in fields that showConversation, the
 * click handler and isExistCustom read afterwards, so the summary must be built first. Agreeing
 * either opens a relation dialog that ends in acceptApply or calls acceptInvite directly on the
 * supplied ConversationItemCallbackView.
 */
package com.zallabex.aiiagephone.modle.data;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.utils.TimeUtil;
import com.zallabex.aiiagephone.views.adapters.ConversationAdapter;
import com.zallabex.aiiagephone.views.customviews.conversation.ConversationItemCallbackView;
import com.zallabex.aiiagephone.widgets.RelationDialog;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GroupManageConversation extends Conversation {

    /**
     * Both are filled by injection after construction, not by the constructor, and
     * getRelitionMessageText and isExistCustom dereference them.
     */
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    MyRobotInfo myRobotInfo;
    /**
     * Action code, robot id and relation from the latest custom message; they keep their
     * constructor values until a 2305 or 2306 action is parsed.
     */
    private int MessageType;
    private String Rid;
    private String Relation;
    private ConversationItemCallbackView mConversationView;

    private TIMMessage conversation;
    private TIMMessage lastMessage;
    private String TittleName;

    /**
     * The same message serves as both the identifying message and the latest one; 2304 matches
     * neither branch in showConversation, so the description is left as is until a parsed action
     * replaces it.
     */
    public GroupManageConversation(TIMMessage conversation, ConversationItemCallbackView context) {
        this.conversation = conversation;
        lastMessage = conversation;
        mConversationView = context;
        MessageType = 2304;
        Rid = "";
        Relation = "";
    }

    public void setLastMessage(TIMMessage lastMesage) {
        this.lastMessage =  lastMesage;
    }

    public TIMMessage getMessage() {
        return conversation;
    }

    @Override
    public int getAvatar() {
        return R.mipmap.no_robot_photo_bg_online;
    }

    @Override
    public void clickMyself(Context context) {

    }

    public String getLastMessageSummary() {
        if (lastMessage == null) return "";
        String str = getRelitionMessageText(lastMessage);
        return str;
    }

    private String getRelitionMessageText(TIMMessage msg) {
        if(msg == null) return "";
        // Empty messages, the user's own messages and non-custom elements all yield an empty
        // summary, which showConversation treats as already agreed.
        if(msg.getElementCount() <= 0) return "";
        TIMElem element = msg.getElement(0);
        if (element == null) return "";

        TIMElemType elemType = element.getType();
        String sendId = msg.getSender();
        if(sendId.equals(mySelfInfo.getId())){return "";}
        if (elemType == TIMElemType.Custom) {
            try {
                String str = new String(((TIMCustomElem) element).getData(), "UTF-8");
                JSONTokener jsonParser = new JSONTokener(str);
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                // A missing key among the four raises JSONException and yields an empty summary;
                // an action other than 2305 or 2306 also yields empty text and leaves the fields
                // unchanged.
                int action = jsonObject.getInt("userAction");
                String strparam = jsonObject.getString("actionParam");
                String strRid = jsonObject.getString("paramRid");
                String strReliton = jsonObject.getString("paramEx");
                // For action 2305 with actionParam "hi" the three fields are updated and the
                // summary is "申请信息:hi".
                if (action == 2306 || action == 2305){
                    MessageType = action;
                    Rid = strRid;
                    Relation = strReliton;
                    return "申请信息:" + strparam;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "";

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }

        return "";
    }

    private String getNamebyId() {
        TittleName = getIdentify();
        return TittleName;
    }


    public void showConversation(ConversationAdapter.ViewHolder holder, Context context) {
        holder.avatar.setVisibility(View.VISIBLE);
        holder.lastMessage.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.VISIBLE);
        holder.description.setVisibility(View.VISIBLE);

        holder.tvName.setText(getName());
        holder.avatar.setImageResource(R.mipmap.no_robot_photo_bg_online);
        holder.time.setText(TimeUtil.getTimeStr((getLastMessageTime())));
        holder.unread.setVisibility(View.INVISIBLE);

        // Called before the MessageType checks below because parsing the summary is what sets
        // MessageType, Rid and Relation.
        String strLast = getLastMessageSummary();
        if(MessageType == 2305) {
            holder.description.setText(String.format("申请加入机器人%s家庭",Rid));
        }else if (MessageType == 2306){
            holder.description.setText(String.format("邀请我加入机器人%s家庭",Rid));
        }

        final Resources res = context.getResources();
        holder.status.setVisibility(View.VISIBLE);
        // An empty summary or a sender already listed in the robot's family shows a gray, inert
        // 已同意; otherwise a green 同意 label acts as the button.
        if(strLast.equals("") || isExistCustom(getIdentify())) {
            holder.status.setText("已同意");
            holder.status.setTextColor(res.getColor(R.color.gray_normal));
            holder.status.setOnClickListener(null);
        } else {
            holder.status.setText("同意");
            holder.status.setTextColor(res.getColor(R.color.green_main));
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 2305 first asks for a relation through setRelationship; 2306 accepts the
                    // invite for the current user with the parsed relation.
                    if(MessageType == 2305) {
                        setRelationship(context);
                    } else if(MessageType == 2306){
                        mConversationView.acceptInvite(Rid, mySelfInfo.getId(), Relation, 0, "1");
                    }
                    ((TextView)v).setText("已同意");
                    ((TextView)v).setTextColor(res.getColor(R.color.gray_normal));
                    // The label turns to agreed and drops its listener as soon as the branch above
                    // returns, so a second click does nothing.
                    v.setOnClickListener(null);
                }
            });
        }

//要显示的文本
        holder.lastMessage.setText(strLast);
        Log.e("viewHolder", strLast);
    }

    /**
     * True when any family member of robot Rid has a phone equal to Id, so the sender id is
     * compared as a phone number; a null family list gives false.
     */
    private boolean isExistCustom(String Id) {
        List<FamilyMemberBean> robotBeans = myRobotInfo.getRobotsFamilybean(Rid);
        if (robotBeans != null) {
            for (FamilyMemberBean familyMemberBean : robotBeans) {
            if(familyMemberBean.getUserInfo().getPhone().equals(Id)) {
                return true;
            }
        }
    }
       return false;
}

    @Override
    public long getUnreadNum() {
        return 0;
    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public long getLastMessageTime() {
        if (lastMessage == null) return 0;

        return lastMessage.timestamp();
    }

    @Override
    public String getIdentify() {
        return conversation.getSender();
    }

    @Override
    public String getMsgID() {
        return Long.toString(lastMessage.getMsgUniqueId());
    }

    @Override
    public MsgStatus getMsgStatus() {
        // Mirrors the button state: a sender already in the family counts as passed, anyone else
        // as init.
        if (isExistCustom(getIdentify())) {
            return MsgStatus.passed;
        } else {
            return MsgStatus.init;
        }
    }

    @Override
    public MsgDataType getMsgType() {
        return MsgDataType.group_msg;
    }

    @Override
    public String getName() {
        return conversation.getSender();
    }

    /**
     * Identity is the sender plus the message type, so two messages from one sender compare equal;
     * hashCode combines the same two fields to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Conversation data = (Conversation) o;

        if (!getIdentify().equals(data.getIdentify())) return false;

        if (getMsgType() != data.getMsgType()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = getIdentify().hashCode();
        result = 31 * result + getMsgType().hashCode();
        return result;
    }

    public void setRelationship(final Context context) {
        final RelationDialog dialog = new RelationDialog(context);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty relation shows a toast and keeps the dialog open; otherwise the typed
                // relation replaces Relation and acceptApply is sent for the sender before the
                // dialog closes.
                if (dialog.getEditText().getText().toString().isEmpty()) {
                    Toast.makeText(dialog.getContext(), "与宝宝的关系不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    if(!Relation.equals(String.valueOf(dialog.getEditText().getText()))){
                        Relation = String.valueOf(dialog.getEditText().getText());
                    }
                    mConversationView.acceptApply(Rid, getIdentify(), Relation, 0);
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
