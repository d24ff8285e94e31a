/*
 * Declares what a conversation list view must handle: it hands out its item callback view and
 * takes the initial Conversation list, group pendency items, single-conversation updates, removal
 * by peer and refresh requests.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.aiiagephone.modle.data.Conversation;
import com.zallabex.aiiagephone.views.customviews.conversation.ConversationItemCallbackView;
import com.tencent.TIMGroupPendencyItem;

import java.util.List;

public interface ConversationView extends MvpView {
    ConversationItemCallbackView getConversationItemCallbackView();

    void initView(List<Conversation> list);

    void onGetGroupManageMessage(List<TIMGroupPendencyItem> list);

    void refresh();

    void removeConversation(String peer);

    /**
     * Each resultOf_ method stands for one named outcome, and the caller picks which one to call.
     * Adding an outcome therefore means adding a method here and in every implementation.
     */
    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NO_TOKEN();

    void resultOf_PHONE_EMPTY();

    void resultOf_PHONE_WRONG_FORMAT();

    void resultOf_POST_LACK();

    void resultOf_RELATION_EMPTY();

    void resultOf_ROBOT_ID_ZERO();

    void resultOf_SQL_FAIL_UPDATE();

    void resultOf_USER_ID_ZERO();

    void resultOf_USER_NO_EXIST();

    void sendUpdateMessage();

    void updateMessage(Conversation conversation);
}
