/*
 * Lists the user's conversations and routes their actions to an injected ConversationPresenter.
 * onCreateView injects and attaches the presenter every time, but it inflates and binds the view
 * and adapter only once, reusing the cached view afterward. onViewCreated then asks the presenter
 * for conversations, and initView replaces the list contents. updateMessage moves a changed
 * conversation under the title row that matches its kind, and the context menu offers deletion for
 * group entries only. Apply and invite callbacks from list items go to the presenter, and each
 * resultOf_ method logs and toasts a fixed error text.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.UserComponent;
import com.zallabex.aiiagephone.modle.data.Conversation;
import com.zallabex.aiiagephone.modle.data.MsgDataType;
import com.zallabex.aiiagephone.presenters.msgmgr.ConversationPresenter;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.adapters.ConversationAdapter;
import com.zallabex.aiiagephone.views.customviews.conversation.ConversationItemCallbackView;
import com.zallabex.aiiagephone.views.viewinterface.ConversationView;
import com.tencent.TIMGroupPendencyItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ConversationFragment extends BaseFragment implements ConversationView, ConversationItemCallbackView {

    @BindView(R.id.conversation_list)
    ListView listView;
    @BindView(R.id.main_title)
    TextView mainTitle;

    private View view;
    /**
     * The adapter holds this same list. It is only changed in place and never reassigned, which
     * keeps the adapter's view of it current.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    private ConversationAdapter adapter;
    /**
     * These values select which title row getSpecilPosition searches for.
     */
    private final int TYPE_ASK = 0;
    private final int TYPE_MESSAGE = 1;

    private Handler handler = new Handler();

    @Inject
    @Named("NETBASE_IM")
    ConversationPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // StrictMode here only logs disk reads, disk writes and network use on the calling thread;
        // it does not crash. The policy is set again on every onCreateView.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork() .penaltyLog()
                .build();
        StrictMode.setThreadPolicy(policy);

        // Injection and initPresenter run on every call, even when the cached view is reused
        // below, so the presenter may be replaced and re-attached each time.
        getComponent(UserComponent.class).inject(this);

        presenter.initPresenter(this);

        // The view is built once and kept in a field. Later calls skip inflation and binding and
        // return the same view.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_conversation, container, false);
            ButterKnife.bind(this, view);
            mainTitle.setText(R.string.my_message);
            adapter = new ConversationAdapter(getActivity(), R.layout.item_conversation, conversationList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes conversationList directly, because the adapter is built on
                    // that list.
                    conversationList.get(position).clickMyself(getActivity());
                    presenter.setMsgRead(conversationList.get(position));

                }
            });

            registerForContextMenu(listView);
        }
        adapter.notifyDataSetChanged();
        return view;
    }

    @OnClick({R.id.main_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                // MainActivity's static flag is cleared first, so the ternary always yields
                // INVISIBLE and hides the fragment container.
                MainActivity.mbshowfragment = false;
                MainActivity.activity.findViewById(R.id.fragment_contain).setVisibility(MainActivity.mbshowfragment ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(List<Conversation> conversationList) {

        // The incoming list is copied into the adapter's list rather than replacing the reference.
        this.conversationList.clear();
        this.conversationList.addAll(conversationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateMessage(Conversation message) {
        // A null message only triggers a redraw.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // System messages are ignored and never enter the list.
        if (message.getMsgType() == MsgDataType.system_msg) {
            return;
        }
        // Removes the first entry equal to the message so that it is not listed twice. The break
        // is needed because continuing a for-each after remove would throw
        // ConcurrentModificationException.
        for (Conversation c : conversationList) {
            if (message.equals(c)) {
                conversationList.remove(c);
                break;
            }
        }
        // Group messages go under the apply title; all other kinds go under the chat-record title.
        int iposition = getSpecilPosition(message.getMsgType() == MsgDataType.group_msg ? TYPE_ASK : TYPE_MESSAGE);
        // If the matching title row is absent, the old entry has already been removed above and
        // nothing is inserted.
        if(iposition != -1)
        {
            conversationList.add(iposition, message);
        }
        adapter.notifyDataSetChanged();
        // The presenter is asked for conversations again only after an insert.
        if(iposition != -1)
        {
            refresh();
        }
    }

    /**
     * Returns the index just past the matching title row, or -1 when that row is not found. For
     * example, with [apply title, A, chat title, B] and TYPE_MESSAGE, index counts 1, 2, then 3 at
     * the chat title. It returns 3, so a message inserted there lands directly under that title.
     */
    public int getSpecilPosition(int type)
    {
        int index = 0;
        boolean bfind = false;
        for (Conversation c : conversationList) {
            if(c.getMsgType() != MsgDataType.title) {
                ++index;
                continue;
            }
            else{
                // Title rows are recognised by comparing their summary text with string resources,
                // so the match depends on the current locale's strings.
                if(type == TYPE_ASK && c.getLastMessageSummary().equals(getString(R.string.title_sys_apply))){
                    ++index;
                    bfind = true;
                    break;
                }
                else if(TYPE_MESSAGE == type && c.getLastMessageSummary().equals(getString(R.string.title_sys_live_chat_record))){
                    ++index;
                    bfind = true;
                    break;
                }
                else{
                    ++index;
                }
            }
        }
        return bfind ? index : -1;
    }

    @Override
    public void removeConversation(String identify) {
        for (Iterator<Conversation> it = conversationList.iterator(); it.hasNext(); ) {
            Conversation conversation = it.next();
            // Entries with a null identify are skipped, and only the first match is removed and
            // redrawn.
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)){
                it.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void refresh() {
        presenter.getConversation();
    }

    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> pendencies) {
    }

    @Override
    public void sendUpdateMessage() {

        // Other components learn of relation changes through this broadcast action.
        Intent intent = new Intent("com.zallabex.aiiagephone.MESSAGE_RELATION_ADD");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // info.position indexes conversationList directly, as in the click listener.
        Conversation conversation = conversationList.get(info.position);
        // Only group entries get the delete item, which has id 1; only they can be deleted.
        if (conversation.getMsgType() == MsgDataType.group_msg) {
            menu.add(0, 1, 0, "删除");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Conversation conversation = conversationList.get(info.position);
        switch (item.getItemId()) {
            case 1:
                // The entry is removed locally only when it is a group message and the presenter
                // reports that the deletion succeeded.
                if (conversation != null && conversation.getMsgType() == MsgDataType.group_msg && presenter.delConversation(conversation)) {
                    conversationList.remove(conversation);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        // The super result is returned even when the delete item was handled here.
        return super.onContextItemSelected(item);
    }

    @Override
    public ConversationItemCallbackView getConversationItemCallbackView() {
        return this;
    }

    @Override
    public void resultOf_POST_LACK() {
        // Each resultOf_ method needs the fragment to be attached, because the toast uses
        // getActivity() as its context.
        Log.e("Conversation","resultOf_POST_LACK");
        Toast.makeText(getActivity(),"缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e("Conversation","resultOf_USER_ID_ZERO");
        Toast.makeText(getActivity(),"用户ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_ROBOT_ID_ZERO() {
        Log.e("Conversation","resultOf_ROBOT_ID_ZERO");
        Toast.makeText(getActivity(),"机器人ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_PHONE_EMPTY() {
        Log.e("Conversation","resultOf_PHONE_EMPTY");
        Toast.makeText(getActivity(),"手机号不能为空", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_PHONE_WRONG_FORMAT() {
        Log.e("Conversation","resultOf_PHONE_WRONG_FORMAT");
        Toast.makeText(getActivity(),"手机号码格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_RELATION_EMPTY() {
        Log.e("Conversation","resultOf_RELATION_EMPTY");
        Toast.makeText(getActivity(),"关系不能为空", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e("Conversation","resultOf_DATE_WRONG_FORMAT");
        Toast.makeText(getActivity(),"日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e("Conversation","resultOf_LOGIN_OVERTIME");
        Toast.makeText(getActivity(),"用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_NO_EXIST() {
        Log.e("Conversation","resultOf_USER_NO_EXIST");
        Toast.makeText(getActivity(),"用户不存在", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e("Conversation","resultOf_NO_TOKEN");
        Toast.makeText(getActivity(),"未带身份签名", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e("Conversation","resultOf_SQL_FAIL_UPDATE");
        Toast.makeText(getActivity(),"sql更新数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void acceptApply(String rid,
                            String identify,
                            String relation, long msgID) {
        // Accept and reject actions from list items are forwarded unchanged to the presenter.
        presenter.acceptRelation(rid, identify, relation, msgID);
    }

    @Override
    public void rejectApply(String identify, long msgID) {
        presenter.rejectApply(identify,msgID);
    }

    @Override
    public void acceptInvite(String rid, String MyID, String relation, long msgID, String inviterID) {
        presenter.acceptInvite(rid, MyID, relation, msgID, inviterID);
    }

    @Override
    public void rejectInvite(String identify, long msgID) {
        presenter.rejectInvite(identify,msgID);
    }

    @Override
    public ArrayList<String> getRobotFamilyRelation(String rid) {
        // Family relations for the robot come straight from the presenter.
        return presenter.getRelation(rid);
    }
}
