/*
 * Drives one legacy IM chat from end to end. A text is delivered from the peer, the conversation
 * row is clicked to open ChatActivity, and the test checks the rows and their sides. It then sends
 * a reply through the input box and reads the newest stored message back. TIMManager is one shared
 * instance, so tearDown clears it after each test, and the row helper tells incoming rows from
 * outgoing ones by their horizontal gravity.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.type;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.open;
import static com.zallabex.aiiagephone.views.activity.RobotsTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.modle.data.MessageFactory;
import com.zallabex.aiiagephone.modle.data.NomalConversation;
import com.zallabex.aiiagephone.utils.ControlCommand;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A legacy (Tencent IM) conversation opened from its row with navToChat; the robot's side of
 * the conversation is played on the TIM stand-in (TIMManager.deliver).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Used both as the conversation identifier and as the title ChatActivity is expected to show.
     */
    private static final String PEER = "robot200001";

    @After
    public void tearDown() {
        // TIMManager.getInstance() returns a process-wide instance, so conversations and messages
        // from this test would otherwise carry into the next one.
        TIMManager.getInstance().reset();
    }

    /**
     * Renders the adapter row at position with no recycled view, checks its horizontal gravity and
     * returns its text. Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits, so a row set
     * to LEFT|CENTER_VERTICAL still compares equal to LEFT.
     */
    private static String row(ListView list, int position, int gravity) {
        TextView row = (TextView) list.getAdapter().getView(position, null, list);
        assertEquals(gravity, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        return row.getText().toString();
    }

    @Test
    public void theConversationShowsItsMessagesAndSendsText() {
        TIMManager tim = TIMManager.getInstance();
        // Delivered before the NomalConversation is built, so the item starts with exactly one
        // unread message.
        tim.deliver(TIMConversationType.C2C, PEER, ControlCommand.sendTextMessage("宝宝睡着了"));
        TIMConversation conversation = tim.getConversation(TIMConversationType.C2C, PEER);
        NomalConversation item = new NomalConversation(conversation);
        assertEquals(1, item.getUnreadNum());

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // clickMyself starts the chat from a bare Activity, and open then builds ChatActivity from
        // the intent it started.
        item.clickMyself(list);
        ChatActivity chat = open(list, ChatActivity.class);
        assertEquals(PEER, text(chat, R.id.main_title));
        ListView messages = (ListView) chat.findViewById(R.id.chat_list);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("宝宝睡着了", row(messages, 0, Gravity.LEFT));
        // Opening the chat marked the conversation read, which shows through the item built before
        // it.
        assertEquals(0, item.getUnreadNum());

        // This message arrives before the send, so it takes position 1 and the own message takes
        // position 2.
        tim.deliver(TIMConversationType.C2C, PEER, ControlCommand.sendTextMessage("晚安"));
        type((EditText) chat.findViewById(R.id.chat_input), "你好");
        tap(chat.findViewById(R.id.chat_send));
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("晚安", row(messages, 1, Gravity.LEFT));
        assertEquals("你好", row(messages, 2, Gravity.RIGHT));
        assertEquals("", text(chat, R.id.chat_input));

        // A one-element array gives the anonymous callback somewhere to write, because a captured
        // local must stay effectively final.
        String[] newest = new String[1];
        // Asks for only the newest message. The assertion below needs onSuccess to have run before
        // getMessage returns, and onError leaves newest[0] null, so the check then fails.
        conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                newest[0] = MessageFactory.getMessage(messages.get(0)).getSummary();
            }
        });
        assertEquals("你好", newest[0]);
    }
}
