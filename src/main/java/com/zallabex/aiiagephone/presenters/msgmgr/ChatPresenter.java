package com.zallabex.aiiagephone.presenters.msgmgr;

import android.util.Log;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMValueCallBack;
import com.zallabex.aiiagephone.views.viewinterface.ChatView;

import java.util.List;

import javax.inject.Inject;

/**
 * 聊天：one Tencent IM conversation for ChatActivity. start loads its latest messages and listens
 * for new ones of the same conversation; sendMessage sends into it. Each message reaches the view
 * through showMessage.
 */
public class ChatPresenter implements TIMMessageListener {

    private static final String TAG = "ChatPresenter";
    private static final int LAST_MESSAGE_NUM = 20;

    private ChatView view;
    private TIMConversation conversation;

    @Inject
    public ChatPresenter() {
    }

    public void initPresent(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    public void start() {
        TIMManager.getInstance().addMessageListener(this);
        getMessage(null);
    }

    public void stop() {
        TIMManager.getInstance().removeMessageListener(this);
        view = null;
    }

    /**
     * The latest messages before message (null: the newest ones), newest first; the shown ones
     * count as read.
     */
    public void getMessage(TIMMessage message) {
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "get message error " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                if (view != null) {
                    view.showMessage(timMessages);
                    conversation.setReadMessage();
                }
            }
        });
    }

    public void sendMessage(TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "send message error " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (view != null) {
                    view.showMessage(timMessage);
                }
            }
        });
    }

    /**
     * Shows the new messages of this conversation; messages of other conversations are left to
     * other listeners.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            TIMConversation from = message.getConversation();
            if (view != null && from != null && from.getType() == conversation.getType()
                    && from.getPeer().equals(conversation.getPeer())) {
                view.showMessage(message);
                conversation.setReadMessage();
            }
        }
        return false;
    }
}
