/*
 * Gets the peer id, conversation type and title from the intent built by navToChat, injects the
 * presenter through Dagger and hands it the peer and the converted type. The presenter reports
 * back through the two showMessage callbacks: single new messages are appended at the bottom, and
 * batches of earlier ones are inserted above. Send takes the trimmed input and passes a command
 * built from it to the presenter.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.TIMMessage;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerChatComponent;
import com.zallabex.aiiagephone.di.modules.ChatModule;
import com.zallabex.aiiagephone.modle.data.Message;
import com.zallabex.aiiagephone.modle.data.MessageFactory;
import com.zallabex.aiiagephone.modle.data.MsgDataType;
import com.zallabex.aiiagephone.presenters.msgmgr.ChatPresenter;
import com.zallabex.aiiagephone.utils.ControlCommand;
import com.zallabex.aiiagephone.views.viewinterface.ChatView;
import com.zallabex.data.entities.MySelfInfo;

import java.util.List;

import javax.inject.Inject;

/**
 * 聊天界面：one legacy (Tencent IM) conversation, opened from its row by navToChat. Shows the
 * conversation's messages oldest first, own ones on the right, and sends the typed text as a text
 * message.
 */
public class ChatActivity extends BaseActivity implements ChatView {

    /**
     * Intent keys shared by navToChat, which writes them, and onCreate, which reads them back.
     */
    private static final String EXTRA_IDENTIFY = "identify";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TITLE = "title";

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    ChatPresenter presenter;

    private ArrayAdapter<Message> adapter;
    private ListView listView;
    private EditText input;

    /**
     * The type goes in as a Serializable extra, so onCreate reads it back with a cast.
     */
    public static void navToChat(Context context, String identify, MsgDataType type, String title) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Injection has to run before any use of presenter or mySelfInfo in this method.
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .chatModule(new ChatModule())
                .build()
                .inject(this);

        Intent intent = getIntent();
        String identify = intent.getStringExtra(EXTRA_IDENTIFY);
        MsgDataType type = (MsgDataType) intent.getSerializableExtra(EXTRA_TYPE);
        String title = intent.getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.main_title)).setText(title != null ? title : identify);
        findViewById(R.id.main_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.chat_list);
        // Each row is one TextView: its text is the message summary, and its gravity puts own
        // messages on the right and others on the left.
        adapter = new ArrayAdapter<Message>(this, R.layout.item_chat_message, R.id.chat_message_text) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Message message = getItem(position);
                row.setText(message.getSummary());
                row.setGravity(message.isSelf() ? Gravity.RIGHT : Gravity.LEFT);
                return row;
            }
        };
        listView.setAdapter(adapter);

        input = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is blank after trimming sends nothing and leaves the field as it is.
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    presenter.sendMessage(ControlCommand.sendTextMessage(text));
                    input.setText("");
                }
            }
        });

        // Runs after the adapter and list exist, because the showMessage callbacks write to both.
        presenter.initPresent(this, identify, MsgDataType.geTimMsgType(type));
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the activity is torn down.
        presenter.stop();
        super.onDestroy();
    }

    /**
     * A new message (sent or received) goes below the others.
     */
    @Override
    public void showMessage(TIMMessage message) {
        // A null from MessageFactory adds no row.
        Message shown = MessageFactory.getMessage(message);
        if (shown != null) {
            adapter.add(shown);
            // Keeps the newest message in view.
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * Earlier messages, newest first as the conversation gives them, go above the shown ones.
     */
    @Override
    public void showMessage(List<TIMMessage> list) {
        // Inserting each at index 0 reverses the newest-first batch: {m3, m2, m1} ends up as m1,
        // m2, m3 above the rows already shown.
        for (TIMMessage message : list) {
            Message shown = MessageFactory.getMessage(message);
            if (shown != null) {
                adapter.insert(shown, 0);
            }
        }
        // Moves the list to the bottom row even after earlier messages were added above.
        listView.setSelection(adapter.getCount() - 1);
    }
}
