/*
 * Chat-style screen for sending music commands to a robot and showing its replies. onCreate reads
 * the robot from the "ROBOT_INFO" extra and loads the message history stored in AudioControlInfo
 * under the key rid plus user ID, or seeds ten default lines. Typed text, resent failed messages
 * and commands delivered by the presenter all go into selectlist, then through sendMultimessages
 * to sendListResult. That method appends copies with a send state, persists the list, and either
 * hands the joined text to the presenter or marks the copies failed. The presenter answers through
 * the MusicControlView callbacks. PlayingActivity is opened for a result, guarded by the
 * startActivity flag.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerMusicControlComponent;
import com.zallabex.aiiagephone.di.components.MusicControlComponent;
import com.zallabex.aiiagephone.di.modules.MusicControlModule;
import com.zallabex.aiiagephone.presenters.MusicControlPresenter;
import com.zallabex.aiiagephone.utils.EmojiUtil;
import com.zallabex.aiiagephone.utils.SoftKeyboardStateHelper;
import com.zallabex.aiiagephone.views.adapters.MusicControlAdapter;
import com.zallabex.aiiagephone.views.viewinterface.MusicControlView;
import com.zallabex.aiiagephone.widgets.MarqueeTextView;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.RemoteTalkEntity;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MusicControlActivity extends BaseAppCompatActivity implements View.OnClickListener, MusicControlView {
    @BindView(R.id.music_control_back)
    ImageButton ib_back;
    @BindView(R.id.talkEntity_list)
    RecyclerView recyclerView;

    @BindView(R.id.title_songs_count)
    TextView titleSongsCount;
    @BindView(R.id.title_text)
    MarqueeTextView titleText;
    @BindView(R.id.music_control_title)
    RelativeLayout musicControlTitle;

    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    /**
     * Songs played count for the current rid plus user key, shown in titleSongsCount and
     * incremented by saveFilename.
     */
    private int num;

    @BindView(R.id.bottom_generate_bar)
    RelativeLayout bottomGenerateBar;
    @BindView(R.id.rl_generate_board)
    RelativeLayout rlGenerateBoard;
    @BindView(R.id.title_cancel)
    TextView cancel;
    @BindView(R.id.tvSend)
    TextView generate;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ImBt_delect)
    ImageButton imbt_delect;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    private ImageView bottomDelect;

    private Context context;
    private String rid;
    private RobotInfoBean robotInfoBean;
    private String robotPortrait;
    /**
     * The same list instance is handed to the adapter, so every add or remove here is followed by
     * notifyDataSetChanged. It is saved under rid plus user ID after changes.
     */
    private List<RemoteTalkEntity> messageList;
    /**
     * Positions are kept as strings, so remove(String) removes the first equal string rather than
     * the element at that index.
     */
    private List<String> selectPositions = new ArrayList<>();
    /**
     * Messages waiting to be sent: checked rows and newly typed or resent text. sendListResult
     * reads it and cancelMultiSelect empties it.
     */
    private List<RemoteTalkEntity> selectlist=new ArrayList<RemoteTalkEntity>();
    /**
     * Copies that the last sendListResult added to messageList. The next call removes them first,
     * so a repeated send replaces them instead of duplicating them. States 0 and 1 forget them,
     * leaving them in the history.
     */
    private List<RemoteTalkEntity> sendingRemoteTalkEntityList = new ArrayList<>();
    /**
     * Played filenames, newest first. onResume reloads it from AudioControlInfo.
     */
    private List<String> searchList = new ArrayList<>();

    private Dialog sendDialog;

    private MusicControlAdapter mAdapter;

    /**
     * True while PlayingActivity may be opened. It is set false on launch and restored in
     * onActivityResult, so goToPlayer cannot open a second copy.
     */
    private boolean startActivity = true;
    /**
     * Derived from the last robot reply in robotReply, passed to PlayingActivity as "play_flag"
     * and replaced by the flag it returns.
     */
    private boolean playing = true;

    private final int PLAYING_REQUEST_CODE = 100;

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    MusicControlPresenter musicControlPresenter;
    @Inject
    AudioControlInfo audioControlInfo;
    private MusicControlComponent userComponent;

    /**
     * Callers must add a serializable RobotInfoBean under "ROBOT_INFO", because onCreate reads it
     * without a fallback.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MusicControlActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_music_control);
        // Injection runs before mySelfInfo, audioControlInfo and the presenter are used below.
        initInjector();
        ButterKnife.bind(this);
        context = this;
        robotInfoBean = (RobotInfoBean) getIntent().getExtras().getSerializable("ROBOT_INFO");
        robotPortrait = robotInfoBean.getPortrait();
        rid = robotInfoBean.getRID();
        musicControlPresenter.initPresenter(this);
        // The storage key is rid followed by the user ID, for example rid "abc" and user ID "42"
        // give "abc42". The same concatenation is rebuilt wherever history, counts or searches are
        // read or written.
        String ridUserId = rid + mySelfInfo.getUserID();
        if (audioControlInfo.getMusicOrderList(ridUserId) != null) {
            messageList = audioControlInfo.getMusicOrderList(ridUserId);
        } else {
            // With no stored history, ten default lines alternate user and robot (user first), all
            // with send state 0.
            messageList = new ArrayList<>();
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.music_control_default1), 0));
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.music_control_default2), 0));
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.music_control_default3), 0));
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.music_control_default4), 0));
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.music_control_default5), 0));
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.music_control_default6), 0));
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.music_control_default7), 0));
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.music_control_default8), 0));
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.music_control_default9), 0));
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.music_control_default10), 0));
        }
        audioControlInfo.getMusicCountMapCache();
        num = audioControlInfo.getMusicCountMap(ridUserId);
        titleSongsCount.setText(getString(R.string.today_has_played) + num + getString(R.string.songs));
        mAdapter = new MusicControlAdapter(this, R.layout.item_music_control_list, messageList, mySelfInfo.getId());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Scrolling to the last item is guarded because an empty adapter would give position -1.
        // The same guard is repeated after every list change.
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        init();
        // Begins the custom stat event that onDestroy ends with the same key.
        StatService.trackCustomBeginEvent(this, "2008_music");
    }

    private void init() {
        // A row tap toggles that message's selection, updating its checkbox image, its selected
        // flag, selectlist and selectPositions together.
        mAdapter.setOnItemClickListener(new MusicControlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                RemoteTalkEntity remoteTalkEntity = (RemoteTalkEntity) messageList.get(position);
                if (remoteTalkEntity.getId().equals(mySelfInfo.getId())) {
                    if (!remoteTalkEntity.isSelected()) {
                        // The row view is found by child index, which is adapter position minus
                        // the first visible position. For example, position 12 with first visible
                        // 9 gives child 3.
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_user_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        remoteTalkEntity.setSelected(true);
                        selectlist.add(remoteTalkEntity);
                        selectPositions.add(String.valueOf(position));
                    } else {
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_user_select).setBackgroundResource(R.mipmap.checkbox_default);
                        remoteTalkEntity.setSelected(false);
                        selectlist.remove(remoteTalkEntity);
                        selectPositions.remove(String.valueOf(position));
                    }
                } else {
                    // Robot rows use a different checkbox view id than user rows, but the toggle
                    // is otherwise the same.
                    if (!remoteTalkEntity.isSelected()) {
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_robot_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        remoteTalkEntity.setSelected(true);
                        selectlist.add(remoteTalkEntity);
                        selectPositions.add(String.valueOf(position));
                    } else {
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_robot_select).setBackgroundResource(R.mipmap.checkbox_default);
                        remoteTalkEntity.setSelected(false);
                        selectlist.remove(remoteTalkEntity);
                        selectPositions.remove(String.valueOf(position));
                    }
                }
            }

            @Override
            public void OnMessageClick(int position) {
                // Tapping one of the user's own messages copies its text into the input, only when
                // the input is empty, and puts the cursor at the end.
                RemoteTalkEntity remoteTalkEntity = (RemoteTalkEntity) messageList.get(position);
                if (remoteTalkEntity.getId().equals(mySelfInfo.getId())) {
                    if (et.getText().toString().isEmpty()) {
                        et.setText(remoteTalkEntity.getMessage());
                        et.setSelection(et.getText().length());
                    }
                }
            }

            @Override
            public void OnMessageLongClick(int position) {
            }

            @Override
            public void OnFailedClick(int position) {
                // Resending a failed message resets the old entry to state 0 and queues a fresh
                // copy with state 2. Empty text is not resent.
                RemoteTalkEntity remoteTalkEntity = (RemoteTalkEntity) messageList.get(position);
                remoteTalkEntity.setSendState(0);
                String message = remoteTalkEntity.getMessage();
                if (!message.isEmpty()) {
                    selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), message, 2));
                    sendMultimessages();
                }
            }
        });
        // When the keyboard opens, the list jumps to its last message so the newest lines stay
        // visible above it.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.rlrl));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                Log.d("keyboard", "onSoftKeyboardOpened");
                if (mAdapter.getItemCount() != 0) {
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.d("keyboard", "onSoftKeyboardClosed");
            }
        });

        // While the input has focus the clear button shows only if there is text. It is hidden
        // whenever focus is lost.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mAdapter.getItemCount() != 0) {
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    String etMsg = et.getText().toString();
                    if (etMsg.length() == 0) {
                        imbt_delect.setVisibility(View.INVISIBLE);
                    } else {
                        imbt_delect.setVisibility(View.VISIBLE);
                    }
                } else {
                    imbt_delect.setVisibility(View.INVISIBLE);
                }
            }
        });
        //拦截Enter事件
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for an Enter key event consumes it, so Enter never triggers an
                // editor action. Actions with no key event fall through.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("keyboard", "beforeTextChanged " + s + start + count + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("keyboard", "onTextChanged " + s + start + before + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("keyboard", "afterTextChanged " + s);
                // The counter appears from 40 characters as "n/50". For example, 45 shows "45/50"
                // in the normal color and 50 uses the max-length color. Below 40, or when empty,
                // it is hidden.
                if (s.length() == 0) {
                    imbt_delect.setVisibility(View.INVISIBLE);
                    tvTextLength.setVisibility(View.INVISIBLE);
                } else {
                    imbt_delect.setVisibility(View.VISIBLE);
                    if (s.length() >= 40) {
                        tvTextLength.setText(String.valueOf(s.length()) + "/50");
                        if (s.length() == 50) {
                            tvTextLength.setTextColor(MusicControlActivity.this.getResources().getColor(R.color.text_max_length));
                        } else {
                            tvTextLength.setTextColor(MusicControlActivity.this.getResources().getColor(R.color.btn_register_pressed));
                        }
                        tvTextLength.setVisibility(View.VISIBLE);
                    } else {
                        tvTextLength.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };
        et.addTextChangedListener(textWatcher);

    }

    //点击屏幕让InputMethodManager相关的窗口隐藏
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch down on the activity hides the keyboard. Every touch event clears focus from the
        // input, which also hides the clear button through its focus listener.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        et.clearFocus();
        return super.onTouchEvent(event);

    }

    @Override
    protected void onStart() {
        super.onStart();
        musicControlPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        musicControlPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down before super.onDestroy.
        musicControlPresenter.onDestroy();
        StatService.trackCustomEndEvent(this, "2008_music");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        musicControlPresenter.onResume();
        audioControlInfo.getMusicSearchInfoCache();
        String ridUserId = rid + mySelfInfo.getUserID();
        // Search history is replaced only when a stored list exists. Otherwise the list already
        // held in memory stays.
        if (audioControlInfo.getMusicSearchList(ridUserId) != null) {
            searchList.clear();
            searchList.addAll(audioControlInfo.getMusicSearchList(ridUserId));
        }
        // The title bar slides in here and slides out in onPause.
        musicControlTitle.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        musicControlTitle.startAnimation(loadAnimation);
    }

    @Override
    @OnClick({R.id.music_control_back, R.id.tvSend, R.id.ImBt_delect, R.id.title_cancel, R.id.title_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_cancel:
                cancelMultiSelect();
                break;
            case R.id.tvSend:
                StatService.trackCustomEvent(this, "2102_music_send");
                // The send button is disabled while the tap is handled and re-enabled on both the
                // empty and the send path.
                generate.setClickable(false);
                String message = et.getText().toString();
                // Whitespace-only input is not sent, but other text is queued as typed, without
                // trimming.
                if (message.trim().isEmpty()) {
                    generate.setClickable(true);
                    break;
                }
                List<View> targetViewList = new ArrayList<>();
                targetViewList.add(et);
                et.setText("");
                generate.setClickable(true);
                // Typed text is queued with state 2 and goes through the same send path as checked
                // rows.
                selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), message, 2));
                sendMultimessages();
                break;
            case R.id.ImBt_delect:
                et.setText("");
                break;
            case R.id.music_control_back:
                // Leaving with sends still pending marks them failed (state 1) and adds a failure
                // reply from the robot.
                if (!sendingRemoteTalkEntityList.isEmpty()) {
                    sendListResult(1);
                    robotReply(context.getString(R.string.outline_audio_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
                }
                String mTitle = titleText.getText().toString();
                // A title other than R.string.music_control means setTitle showed a track, so the
                // fixed stop command is sent to the robot before closing.
                if (!getString(R.string.music_control).equals(mTitle)) {
                    musicControlPresenter.sendMultiMessage(rid, "停止");
                }
                finish();
                break;
            case R.id.title_text:
                String title = titleText.getText().toString();
                if (!getString(R.string.music_control).equals(title)) {
                    startActivity = false;
                    Intent intent = PlayingActivity.getCallingIntent(this);
                    intent.putExtra("play_flag", playing);
                    intent.putExtra("robot_id", rid);
                    // The title is passed without its first five characters.
                    intent.putExtra("playing_title", title.substring(5));
                    startActivityForResult(intent, PLAYING_REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit steps as the back button in onClick.
        if (!sendingRemoteTalkEntityList.isEmpty()) {
            sendListResult(1);
            robotReply(context.getString(R.string.outline_audio_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
        }
        String mTitle = titleText.getText().toString();
        if (!getString(R.string.music_control).equals(mTitle)) {
            musicControlPresenter.sendMultiMessage(rid, "停止");
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        musicControlPresenter.onPause();
        musicControlTitle.setVisibility(View.GONE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        musicControlTitle.startAnimation(loadAnimation);


    }

    /**
     * Full reset of selection mode: restores the back button, dismisses any dialog, clears
     * selected flags and empties selectlist and selectPositions. clearSelect must run before
     * selectlist is cleared.
     */
    private void cancelMultiSelect() {
        cancel.setVisibility(View.GONE);
        ib_back.setVisibility(View.VISIBLE);
        if (sendDialog != null) {
            sendDialog.dismiss();
        }
        sendDialog = null;
        clearSelect();
        selectlist.clear();
        selectPositions.clear();
        mAdapter.setViewing(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same as cancelMultiSelect except that selectlist and selectPositions are left as they are.
     */
    private void sendCancelMultiSelect() {
        cancel.setVisibility(View.GONE);
        ib_back.setVisibility(View.VISIBLE);
        if (sendDialog != null) {
            sendDialog.dismiss();
        }
        sendDialog = null;
        clearSelect();
        mAdapter.setViewing(false);
        mAdapter.notifyDataSetChanged();
    }

    private void clearSelect() {
        // Only entities still in selectlist get their selected flag cleared.
        for (RemoteTalkEntity remoteTalkEntity : selectlist) {
            remoteTalkEntity.setSelected(false);
        }
    }

    private void sendMultimessages() {
        // Nothing happens when nothing is queued. Otherwise the NIM login status decides between
        // sending (state 2) and marking failed (state 1) with a failure reply.
        if (!selectlist.isEmpty()) {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                sendListResult(2);
            } else {
                sendListResult(1);
                robotReply(context.getString(R.string.outline_audio_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }
        }
    }

    private void initInjector() {
        userComponent = DaggerMusicControlComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .musicControlModule(new MusicControlModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public void robotReply(String msg) {
        // playing becomes false only when the reply equals the pause or stop string. Any other
        // reply sets it true.
        playing = !(getString(R.string.music_control_pause).equals(msg) || getString(R.string.music_control_stop).equals(msg));
        messageList.add(new RemoteTalkEntity(rid, robotPortrait, msg, 0));
        String ridUserId = rid + mySelfInfo.getUserID();
        // Each robot reply is appended and the whole history saved, so reopening the screen shows
        // it.
        audioControlInfo.setMusicOrderList(ridUserId, messageList);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void sendListResult(int sendState) {
        // Messages are joined with a leading space each, for example "a" and "b" give " a b".
        String multimessage = "";
        if (!sendingRemoteTalkEntityList.isEmpty()) {
            for (RemoteTalkEntity remoteTalkEntity : sendingRemoteTalkEntityList) {
                messageList.remove(remoteTalkEntity);
            }
        }
        for (RemoteTalkEntity remoteTalkEntity : selectlist) {
            // Each queued message is copied into a new entity with the given state, so the
            // original's selected flag and state are not carried over.
            RemoteTalkEntity sendingRemoteTalkEntity = new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), remoteTalkEntity.getMessage(), sendState);
            messageList.add(sendingRemoteTalkEntity);
            sendingRemoteTalkEntityList.add(sendingRemoteTalkEntity);
            multimessage = multimessage + " " + remoteTalkEntity.getMessage();
        }
        switch (sendState) {
            case 2:
                // State 2 leaves selection mode, sends the joined text to the robot and starts the
                // presenter's wait with 35 and true. The copies stay in
                // sendingRemoteTalkEntityList.
                sendCancelMultiSelect();
                musicControlPresenter.sendMultiMessage(rid, multimessage);
                musicControlPresenter.startWaitAccept(35, true);
                break;
            case 1:
            case 0:
                // States 1 and 0 forget the pending copies, so they remain in the history with
                // that state. The input is cleared and selection fully reset.
                sendingRemoteTalkEntityList.clear();
                et.setText("");
                cancelMultiSelect();
                break;
            default:
                break;
        }
        mAdapter.notifyDataSetChanged();
        String ridUserId = rid + mySelfInfo.getUserID();
        audioControlInfo.setMusicOrderList(ridUserId, messageList);
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.d("GenerateA", "resultOf_SQL_FAIL_UPDATE ");
        Toast.makeText(this, "sql更新数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_POST_LACK() {
        Log.d("GenerateA", "resultOf_POST_LACK ");
        Toast.makeText(this, "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.d("GenerateA", "resultOf_DATE_WRONG_FORMAT ");
        Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.d("GenerateA", "resultOf_LOGIN_OVERTIME ");
        Toast.makeText(this, "用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.d("GenerateA", "resultOf_USER_ID_ZERO ");
        Toast.makeText(this, "用户ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTitle(String filename) {
        // A repeat limit of -1 makes the marquee scroll indefinitely. Calling setTitle with a
        // String literal, as in onActivityResult, resolves to this method.
        titleText.setText(filename);
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleText.setMarqueeRepeatLimit(-1);
    }

    @Override
    public void saveFilename(String filename) {
        // The new filename goes to the front. The played count is read, incremented and written
        // back, for example 3 becomes 4, before the label is refreshed.
        searchList.add(0, filename);
        String ridUserId = rid + mySelfInfo.getUserID();
        audioControlInfo.setMusicSearchList(ridUserId, searchList);
        audioControlInfo.writeMusicSearchInfoToCache();
        audioControlInfo.getMusicCountMapCache();
        num = audioControlInfo.getMusicCountMap(ridUserId);
        num++;
        audioControlInfo.setMusicCountMap(ridUserId, num);
        audioControlInfo.writeMusicCountMapToCache();
        titleSongsCount.setText(getString(R.string.today_has_played) + num + getString(R.string.songs));
    }

    @Override
    public void resultOf_handleEventLocalMusicControl(String message) {
        // Null or empty messages are ignored. If the message contains "&&&&&", its first five
        // characters are replaced by the fixed prefix before it is queued and sent.
        if (message != null && !message.isEmpty()) {
            if (message.contains("&&&&&")) {
                message = "播放" + message.substring(5);
            }
            selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), message, 2));
            sendMultimessages();
        }
    }

    @Override
    public void goToPlayer(String filename) {
        // Only the first call opens PlayingActivity. Later calls are dropped until
        // onActivityResult sets the flag again.
        if (startActivity) {
            startActivity = false;
            Intent intent = PlayingActivity.getCallingIntent(this);
            intent.putExtra("play_flag", playing);
            intent.putExtra("robot_id", rid);
            intent.putExtra("playing_title", filename);
            startActivityForResult(intent, PLAYING_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the playing request is handled. "roll_flag" defaults to true, and
        // false resets the title to the default text.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PLAYING_REQUEST_CODE:
                    playing = data.getExtras().getBoolean("play_flag");
                    Boolean rolling = data.getBooleanExtra("roll_flag", true);
                    if (!rolling) {
                        setTitle("音乐控制台");
                    }
                    startActivity = true;
                    break;
                default:
                    break;
            }
        }
    }
}
