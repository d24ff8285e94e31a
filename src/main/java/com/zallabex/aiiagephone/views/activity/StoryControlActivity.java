/*
 * Shows a chat-style screen where the user types story commands for one robot and sees them with
 * the robot's replies. Typed text is queued in selectlist, passed through sendMultimessages to
 * sendListResult, which rebuilds messageList, stores it in audioControlInfo under the key rid plus
 * user id and, in state 2, has the presenter send the joined text and wait for an answer. The
 * presenter answers through the StoryControlView callbacks: robotReply appends replies, setTitle
 * and saveFilename update the title and the daily count, and goToPlayer opens
 * PlayingStoryActivity. The title text doubles as state: while it equals the story_control string,
 * leaving sends no stop command and tapping the title does nothing.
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
import com.zallabex.aiiagephone.di.components.DaggerStroyControlComponent;
import com.zallabex.aiiagephone.di.components.StroyControlComponent;
import com.zallabex.aiiagephone.di.modules.StoryControlModule;
import com.zallabex.aiiagephone.presenters.StoryControlPresenter;
import com.zallabex.aiiagephone.utils.EmojiUtil;
import com.zallabex.aiiagephone.utils.SoftKeyboardStateHelper;
import com.zallabex.aiiagephone.views.adapters.StoryControlAdapter;
import com.zallabex.aiiagephone.views.viewinterface.StoryControlView;
import com.zallabex.aiiagephone.widgets.MarqueeTextView;
import com.zallabex.aiiagephone.widgets.MovingView;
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

/**
 * Acts both as the click listener for its bound views and as the view the presenter reports back
 * to after initPresenter(this).
 */
public class StoryControlActivity extends BaseAppCompatActivity implements View.OnClickListener ,StoryControlView{

    /**
     * Set to this in onCreate and used for string lookups in the click and reply paths.
     */
    private Context context;
    @BindView(R.id.story_control_back)
    ImageButton ib_back;
    @BindView(R.id.talkEntity_list)
    RecyclerView recyclerView;
    @BindView(R.id.tvSend)
    TextView generate;
    @BindView(R.id.bottom_generate_bar)
    RelativeLayout bottomGenerateBar;

    @BindView(R.id.title_cancel)
    TextView cancel;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ImBt_delect)
    ImageButton imbt_delect;
    @BindView(R.id.rl_generate_board)
    RelativeLayout rlGenerateBoard;
    private ImageView bottomDelect;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    @Inject
    AudioControlInfo audioControlInfo; //数据缓存
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    StoryControlPresenter storyControlPresenter;

    @BindView(R.id.title_stories_count)
    TextView titleSongsCount;//今日已经播放儿歌次数
    @BindView(R.id.title_text)
    MarqueeTextView titleText;//标题
    @BindView(R.id.story_control_title)
    RelativeLayout storyControlTitle;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    /**
     * Adapter positions of rows toggled in OnItemClick, stored as strings so that remove(String)
     * removes by value rather than being taken as remove(int index).
     */
    private List<String>selectPositions =new ArrayList<>();
    /**
     * Entries waiting to be sent; every send path adds to it and sendListResult turns each one
     * into a new row.
     */
    private List<RemoteTalkEntity> selectlist =new ArrayList<>();//多选删除
    /**
     * Rows added by sendListResult; the next sendListResult removes them from messageList before
     * adding fresh copies, so a resend replaces rather than duplicates them.
     */
    private List<RemoteTalkEntity>sendingRemoteTalkEntityList=new ArrayList<>();//正在发送的消息列表
    /**
     * Playlist last received in goToPlayer, forwarded to the player activity.
     */
    private String [] listName;
    private List<String> searchList=new ArrayList<>();
    private String robotPortrait;//机器人头像
    private String rid;
    /**
     * Today's played count for this robot and user, read from and written back to
     * audioControlInfo.
     */
    private int num;
    private List<RemoteTalkEntity> messageList;
    private RobotInfoBean robotInfoBean;
    private StoryControlAdapter mAdapter;
    private Dialog sendDialog;

    private StroyControlComponent userComponent;
    /**
     * Guards the player launch: goToPlayer and the title click set it false, and only a RESULT_OK
     * return in onActivityResult sets it true again.
     */
    private boolean startActivity = true;
    /**
     * Last known play state; robotReply and the player's result update it, and both player
     * launches pass it as play_flag.
     */
    private boolean playing = true;
    private final int PLAYING_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_control);
        ButterKnife.bind(this);
        initInjector();
        context = this;
        // Requires the launching intent to carry a RobotInfoBean under ROBOT_INFO; without extras
        // or that key this line or the next fails.
        robotInfoBean = (RobotInfoBean)getIntent().getExtras().getSerializable("ROBOT_INFO");
        robotPortrait = robotInfoBean.getPortrait();
        rid=robotInfoBean.getRID();
        // Injection has already run, so the presenter exists here; initPresenter hands it this
        // activity as its view.
        storyControlPresenter.initPresenter(this);

        // Cache key is plain concatenation, e.g. rid R1 and user id 42 give R142; the same
        // expression is rebuilt in each method that touches the cache.
        String ridUserId=rid+mySelfInfo.getUserID();
        if(audioControlInfo.getStoryOrderList(ridUserId)!=null){
            messageList=audioControlInfo.getStoryOrderList(ridUserId);
        }else{
            // With nothing cached, six seed messages alternate user and robot with state 0; they
            // reach the cache only when robotReply or sendListResult stores messageList.
            messageList = new ArrayList<>();
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.story_control_default1),0));
            // Robot seed lines are built as head text, then an emoji made from a code point, then
            // the body text.
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.story_control_head)+ EmojiUtil.getEmojiStringByUnicode(0x1F603)+getString(R.string.story_control_default2),0));
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.story_control_default3),0));
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.story_control_head)+ EmojiUtil.getEmojiStringByUnicode(0x1F603)+getString(R.string.story_control_default4),0));
            messageList.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), getString(R.string.story_control_default5),0));
            messageList.add(new RemoteTalkEntity(rid, robotPortrait, getString(R.string.story_control_head)+ EmojiUtil.getEmojiStringByUnicode(0x1F603)+getString(R.string.story_control_default6),0));
        }
        // Called for its effect before the count is read; its return value is unused.
        audioControlInfo.getStoryCountMapCache();
        num=audioControlInfo.getStoryCountMap(ridUserId);
        titleSongsCount.setText(getString(R.string.today_has_played)+num+getString(R.string.songs));
        // The adapter gets the user's id, the same id init compares against to tell user rows from
        // robot rows.
        mAdapter = new StoryControlAdapter(this, R.layout.item_story_control_list, messageList, mySelfInfo.getId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Scrolls to the newest row; the guard avoids asking for position -1 when the list is
        // empty.
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        // Must follow adapter creation, because init registers the item listener on mAdapter.
        init();
        // Begin event paired with the end event in onDestroy under the same key.
        StatService.trackCustomBeginEvent(this, "2009_story");
    }

    private void init() {
        // Item clicks toggle a row's selection; the row view is found by subtracting the first
        // visible position, e.g. position 5 with first visible 3 gives child 2, which works
        // because a clicked row is on screen.
        mAdapter.setOnItemClickListener(new StoryControlAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                RemoteTalkEntity remoteTalkEntity= messageList.get(position);
                // User rows and robot rows have different checkbox view ids, so the branch picks
                // which one to restyle.
                if (remoteTalkEntity.getId().equals(mySelfInfo.getId())){
                    if (!remoteTalkEntity.isSelected()){
                        recyclerView.getChildAt(position-((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_user_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        remoteTalkEntity.setSelected(true);
                        // Selection state is kept in three places at once: the entity flag,
                        // selectlist and selectPositions.
                        selectlist.add(remoteTalkEntity);
                        selectPositions.add(String.valueOf(position));
                    }else {
                        recyclerView.getChildAt(position-((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_user_select).setBackgroundResource(R.mipmap.checkbox_default);
                        remoteTalkEntity.setSelected(false);
                        selectlist.remove(remoteTalkEntity);
                        selectPositions.remove(String.valueOf(position));
                    }
                }else {
                    if (!remoteTalkEntity.isSelected()){
                        recyclerView.getChildAt(position-((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_robot_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        remoteTalkEntity.setSelected(true);
                        selectlist.add(remoteTalkEntity);
                        selectPositions.add(String.valueOf(position));
                    }else {
                        recyclerView.getChildAt(position-((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition())
                                .findViewById(R.id.generate_robot_select).setBackgroundResource(R.mipmap.checkbox_default);
                        remoteTalkEntity.setSelected(false);
                        selectlist.remove(remoteTalkEntity);
                        selectPositions.remove(String.valueOf(position));
                    }
                }
            }

            @Override
            public void OnMessageLongClick(int position) {
            }

            @Override
            public void OnFailedClick(int position) {
                RemoteTalkEntity remoteTalkEntity= messageList.get(position);
                // Resets the failed row's state in place, then queues a new copy with state 2; an
                // empty message only resets the state.
                remoteTalkEntity.setSendState(0);
                String message=remoteTalkEntity.getMessage();
                if(!message.isEmpty()) {
                    selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), message,2));
                    sendMultimessages();

                }

            }

            @Override
            public void OnMessageClick(int position) {
                RemoteTalkEntity remoteTalkEntity= messageList.get(position);
                // Copies a user message into the input only while the input is empty, with the
                // cursor at its end, so typed text is never overwritten.
                if (remoteTalkEntity.getId().equals(mySelfInfo.getId())&&et.getText().toString().isEmpty()){
                    et.setText(remoteTalkEntity.getMessage());
                    et.setSelection(et.getText().length());
                }
            }
        });
        // Watches the root layout for the soft keyboard; on opening, the list scrolls to its last
        // row so it is not hidden behind the keyboard.
        SoftKeyboardStateHelper softKeyboardStateHelper=new SoftKeyboardStateHelper(findViewById(R.id.rlrl));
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
        // On focus the list jumps to the end and the delete button shows only if the input has
        // text; losing focus always hides it.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (mAdapter.getItemCount() != 0) {
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    String etMsg=et.getText().toString();
                    if (etMsg.length()==0){
                        imbt_delect.setVisibility(View.INVISIBLE);
                    }else {
                        imbt_delect.setVisibility(View.VISIBLE);
                    }
                }else {
                    imbt_delect.setVisibility(View.INVISIBLE);
                }

            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 拦截回车键
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                {
                    // Returning true consumes Enter key events so they are not handled further;
                    // editor actions without a key event fall through as unhandled.
                    return true;
                }
                return false;
            }
        });
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("keyboard", "beforeTextChanged "+s+start+count+after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("keyboard", "onTextChanged "+s+start+before+count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("keyboard", "afterTextChanged "+s);
                // Updates the delete button and a length counter after each edit: under 40
                // characters the counter is hidden, e.g. 45 shows 45/50 in the normal color and
                // exactly 50 switches to the max-length color.
                if (s.length()==0){
                    imbt_delect.setVisibility(View.INVISIBLE);
                    tvTextLength.setVisibility(View.INVISIBLE);
                }
                else{
                    imbt_delect.setVisibility(View.VISIBLE);
                    if (s.length()>=40){
                        tvTextLength.setText(String.valueOf(s.length())+ "/50");
                        if (s.length()==50){
                            tvTextLength.setTextColor(getResources().getColor(R.color.text_max_length));
                        }else {
                            tvTextLength.setTextColor(getResources().getColor(R.color.btn_register_pressed));
                        }
                        tvTextLength.setVisibility(View.VISIBLE);
                    }else {
                        tvTextLength.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };
        et.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no child view consumed; a press hides the keyboard and every
        // such event clears the input's focus, which through the focus listener also hides the
        // delete button.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下时隐藏软键盘
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        //点击EditText过后EditText的选择态并不会消失，所以需要调用EditText的clearFocus()方法
        et.clearFocus();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback forwards to the presenter with the same name.
        storyControlPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        storyControlPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // Presenter teardown runs before super.onDestroy.
        storyControlPresenter.onDestroy();
        StatService.trackCustomEndEvent(this, "2009_story");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        storyControlPresenter.onResume();
        // Refreshes searchList from the cache on each resume; when nothing is cached the current
        // list stays as it is.
        audioControlInfo.getStorySearchInfoCache();
        String ridUserId=rid+mySelfInfo.getUserID();
        if (audioControlInfo.getStorySearchList(ridUserId)!=null){
            searchList.clear();
            searchList.addAll(audioControlInfo.getStorySearchList(ridUserId));
        }
        // The title bar is made visible and slid in here, mirroring onPause, which hides it and
        // slides it out.
        storyControlTitle.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        storyControlTitle.startAnimation(animation);
    }

    @Override
    @OnClick({R.id.story_control_back,R.id.title_cancel,R.id.tvSend,R.id.ImBt_delect,R.id.title_text})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.story_control_back:
                // Leaving with a send still pending marks it failed (state 1) and adds the robot's
                // failure reply before the screen closes.
                if (!sendingRemoteTalkEntityList.isEmpty()){
                    sendListResult(1);
                    robotReply(context.getString(R.string.outline_audio_failed)+ EmojiUtil.getEmojiStringByUnicode(0x1F614));
                }
                String mTitle = titleText.getText().toString();
                // A title other than the default story_control text makes leaving send a fixed
                // stop command for this robot; onBackPressed repeats this path.
                if(!getString(R.string.story_control).equals(mTitle)){
                   storyControlPresenter.sendMultiMessage(rid,"停止");
                }
                finish();
                break;
            case R.id.ImBt_delect:
                et.setText("");
                break;
            case R.id.title_cancel:
                cancelMultiSelect();
                break;


            case R.id.title_text:
                String title=titleText.getText().toString();
                // Opens the player only when a story title is shown; the title's first five
                // characters are dropped, e.g. a ten-character title passes its last five, and a
                // title shorter than five characters throws.
                if (!getString(R.string.story_control).equals(title)){
                    // Cleared here as in goToPlayer, so a goToPlayer arriving while the player is
                    // open does not launch it again.
                    startActivity=false;
                    Intent intent= PlayingStoryActivity.getCallingIntent(StoryControlActivity.this);
                    intent.putExtra("play_flag",playing);
                    intent.putExtra("robot_id",rid);
                    intent.putExtra("playing_title",title.substring(5));
                    intent.putExtra("playing_list", listName);//传送播放列表
                    startActivityForResult(intent,PLAYING_REQUEST_CODE);
                }
                break;

            case R.id.tvSend:
                StatService.trackCustomEvent(this, "2101_story_send");

                // Disabled while the input is read and cleared; whitespace-only input re-enables
                // it and sends nothing.
                generate.setClickable(false);
                String message=et.getText().toString();
                if (message.trim().isEmpty()){
                    generate.setClickable(true);
                    break;
                }
                List<View> targetViewList = new ArrayList<>();
                targetViewList.add(et);
                et.setText("");
                generate.setClickable(true);
                // The message is queued untrimmed, with the state 2 that sendListResult replaces
                // with the real result.
                selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(),mySelfInfo.getUserPortrait_str(),message,2));
                sendMultimessages();

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Same leave path as the back button: a pending send is marked failed, a stop command is
        // sent unless the title is the default, then the activity finishes.
        if (!sendingRemoteTalkEntityList.isEmpty()){
            sendListResult(1);
            robotReply(context.getString(R.string.outline_audio_failed)+ EmojiUtil.getEmojiStringByUnicode(0x1F614));
        }
        String mTitle = titleText.getText().toString();
        if(!getString(R.string.story_control).equals(mTitle)){
            storyControlPresenter.sendMultiMessage(rid,"停止");
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        storyControlPresenter.onPause();
        storyControlTitle.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        storyControlTitle.startAnimation(animation);
    }

    private void delectMultimessages() {
        if(!selectlist.isEmpty()) {
            List<View> targetViewList = new ArrayList<>();
            for (String position : selectPositions) {
                if (Integer.valueOf(position) >= ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() && Integer.valueOf(position) <= ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                    targetViewList.add(recyclerView.getChildAt(Integer.valueOf(position) - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()));
                }
            }

            final MovingView movingAnim = new MovingView(context, rlList, targetViewList, bottomDelect);
            movingAnim.setOnAnimListener(new MovingView.OnAnimListener() {
                @Override
                public void OnThrowAnimListenerEnd() {
                    movingAnim.shakeAnim();
                }


                @Override
                public void OnShakeAnimListenerEnd() {
                    for (RemoteTalkEntity selectRemoteTalkEntity : selectlist) {
                        messageList.remove(selectRemoteTalkEntity);
                    }
                    String ridUserId = rid + mySelfInfo.getUserID();
                    mySelfInfo.setRemoteTalkList(ridUserId, messageList);
                    mySelfInfo.writeRemoteTalkInfoToCache();

                    if (mAdapter.getItemCount() != 0) {
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    cancelMultiSelect();
                }
            });
            movingAnim.throwAnim();
        }
    }

    //取消多选
    private void cancelMultiSelect(){
        // Restores the normal title bar buttons and ends selection mode in the adapter.
        cancel.setVisibility(View.GONE);
        ib_back.setVisibility(View.VISIBLE);
        if(sendDialog!=null){
            sendDialog.dismiss();
        }
        sendDialog=null;
        // Must run before selectlist is cleared, because clearSelect walks selectlist to reset
        // each entity's flag.
        clearSelect();
        selectlist.clear();
        selectPositions.clear();
        mAdapter.setViewing(false);
        mAdapter.notifyDataSetChanged();
    }
    private void sendCancelMultiSelect(){
        // Same as cancelMultiSelect but leaves selectlist and selectPositions filled, so a later
        // sendListResult still sees the entries just sent.
        cancel.setVisibility(View.GONE);
        ib_back.setVisibility(View.VISIBLE);
        if(sendDialog!=null){
            sendDialog.dismiss();
        }
        sendDialog=null;
        clearSelect();
        mAdapter.setViewing(false);
        mAdapter.notifyDataSetChanged();
    }
    //取消所有选择
    private void clearSelect() {
        // Only entities still in selectlist are reset; a row's flag set elsewhere stays as it is.
        for(RemoteTalkEntity entity:selectlist){
            entity.setSelected(false);
        }
    }

    private void sendMultimessages() {
        // Does nothing when nothing is queued; a logged-in NIM client leads to a real send (state
        // 2), any other status to state 1 plus the robot's failure reply.
        if(!selectlist.isEmpty()) {
            if(NIMClient.getStatus()== StatusCode.LOGINED){
                sendListResult(2);
            }else {
                sendListResult(1);
                robotReply(context.getString(R.string.outline_audio_failed)+ EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }

        }

    }

    private void initInjector() {
        // Builds the component from the application component, the activity module and a new
        // StoryControlModule; inject fills the @Inject fields, so this must run before onCreate
        // uses the presenter or either info object.
        userComponent = DaggerStroyControlComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .storyControlModule(new StoryControlModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public void robotReply(String msg) {
        // Any reply other than the pause or stop strings sets playing to true; those two set it
        // false.
        playing = !getString(R.string.story_control_pause).equals(msg)&&!getString(R.string.story_control_stop).equals(msg);
        // Each reply becomes a robot row with state 0, and the whole list is stored back to the
        // cache under the robot-user key.
        messageList.add(new RemoteTalkEntity(rid,robotPortrait,msg,0));

        String ridUserId=rid+mySelfInfo.getUserID();
        audioControlInfo.setStoryOrderList(ridUserId, messageList);

        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount()!=0){
            recyclerView.scrollToPosition(mAdapter.getItemCount()-1);
        }
    }
    /**
     * 按发送状态更新消息列表
     * @param resultState 发送状态
     */
    @Override
    public void sendListResult(int resultState) {
        // Removes rows from the previous call, then adds one new user row per queued entry with
        // the given state and joins their texts with a leading space each, e.g. entries a and b
        // give " a b".
        String multimessage="";
        if (!sendingRemoteTalkEntityList.isEmpty()){
            for(RemoteTalkEntity remoteTalkEntity:sendingRemoteTalkEntityList) {
                messageList.remove(remoteTalkEntity);
            }
        }
        for(RemoteTalkEntity remoteTalkEntity:selectlist) {
            RemoteTalkEntity sendingRemoteTalkEntity=new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), remoteTalkEntity.getMessage(),resultState);
            messageList.add(sendingRemoteTalkEntity);
            sendingRemoteTalkEntityList.add(sendingRemoteTalkEntity);
            multimessage += " " + remoteTalkEntity.getMessage();
        }

        // States 0 and 1 end the send: pending rows are forgotten, the input is cleared and
        // selection fully cancelled; state 2 keeps pending rows so the next call can replace them.
        switch (resultState) {
            case 0:
            case 1:
                sendingRemoteTalkEntityList.clear();
                et.setText("");
                cancelMultiSelect();
                break;
            case 2:
                sendCancelMultiSelect();
                //发送消息到服务器端进行故事播放列表
                storyControlPresenter.sendMultiMessage(rid,multimessage);
                //开启接收
                storyControlPresenter.startWaitAccept(35,true);
                break;
        }
        mAdapter.notifyDataSetChanged();

        String ridUserId=rid+mySelfInfo.getUserID();
        // Stores messageList under the same key onCreate reads it from, so the chat survives
        // reopening the screen.
        audioControlInfo.setStoryOrderList(ridUserId, messageList);
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }


    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        // These resultOf callbacks only log and show a short toast with a fixed message.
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
    public void setTitle(String filename){
        // Declared by the view interface, this String overload sets the marquee title; any text
        // other than story_control makes back and title clicks treat a story as active.
        titleText.setText(filename);
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    public void saveFilename(String filename){
        // Newest filename goes first, then the search list is stored and written to the cache.
        searchList.add(0,filename);
        String ridUserId=rid+mySelfInfo.getUserID();
        audioControlInfo.setStorySearchList(ridUserId, searchList);
        audioControlInfo.writeStorySearchInfoToCache();


        // Re-reads the count from the cache before incrementing, e.g. a cached 3 becomes 4 and the
        // label reads today_has_played, 4, songs.
        audioControlInfo.getStoryCountMapCache();
        num = audioControlInfo.getStoryCountMap(ridUserId);
        num++;
        audioControlInfo.setStoryCountMap(ridUserId, num);
        audioControlInfo.writeStoryCountMapToCache();
        titleSongsCount.setText(getString(R.string.today_has_played)+num+getString(R.string.songs));
    }
    @Override
    public void resultOf_handleEventLocalStoryControl(String str){
        // Null or empty input is ignored; text containing five ampersands loses its first five
        // characters and gets the literal 播放 in front, e.g. &&&&&Name becomes 播放Name, then it is
        // queued and sent like typed text.
        if (str!=null&&!str.isEmpty()) {
            if (str.contains("&&&&&")){
                str="播放"+str.substring(5);
            }
            selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(),mySelfInfo.getUserPortrait_str(),str,2));
            sendMultimessages();
        }
    }

    @Override
    public void goToPlayer(String filename, String[] listName) {
        // The playlist is saved even when no launch follows, so a later title click passes the
        // latest one.
        this.listName = listName;
        if (startActivity) {
            startActivity=false;
            Intent intent= PlayingStoryActivity.getCallingIntent(StoryControlActivity.this);
            intent.putExtra("play_flag",playing);
            intent.putExtra("robot_id",rid);
            intent.putExtra("playing_title",filename);
            intent.putExtra("playing_list", this.listName);//传送播放列表
            startActivityForResult(intent, PLAYING_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the player is handled; it must carry extras with play_flag, and a
        // roll_flag of false replaces the title with a fixed literal.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PLAYING_REQUEST_CODE:
                    playing=data.getExtras().getBoolean("play_flag");
                    Boolean rolling=data.getBooleanExtra("roll_flag",true);
                    if (!rolling)
                        setTitle("故事控制台");
                    // Re-arms goToPlayer so the next story can open the player again.
                    startActivity=true;
                    break;
            }
        }
    }



    /**
     * Callers open this screen through this intent and must add a RobotInfoBean under ROBOT_INFO
     * for onCreate.
     */
    public static Intent getCallingIntent(Context context){
        return new Intent(context,StoryControlActivity.class);
    }
}
