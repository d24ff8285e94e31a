/*
 * Runs the chat screen where a user sends lines of text to one robot and manages a paged list of
 * collected lines. onCreate reads a RobotInfoBean extra, restores the conversation cached in
 * MySelfInfo under rid plus user id (or seeds two starter lines) and shows it through
 * GenerateAdapter. A long press opens a popup that starts multi-select, and a bottom dialog then
 * sends, collects or deletes the chosen lines. The collection icon asks GeneratePresenter for the
 * first page of collected lines and opens a group of dialogs (list, title bar, send bar,
 * cancel-collect bar) that share selectPositions with the chat selection. sendListResult appends
 * the user's outgoing lines and rewrites the cache, and robotReply, sendListResult and the
 * resultOf_ methods are the GenerateView methods through which the presenter, initialised with
 * this activity, can report back.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerGenerateComponent;
import com.zallabex.aiiagephone.di.components.GenerateComponent;
import com.zallabex.aiiagephone.di.modules.GenerateModule;
import com.zallabex.aiiagephone.presenters.GeneratePresenter;
import com.zallabex.aiiagephone.utils.EmojiUtil;
import com.zallabex.aiiagephone.views.adapters.GenerateAdapter;
import com.zallabex.aiiagephone.views.adapters.GenerateCollectListAdapter;
import com.zallabex.aiiagephone.views.viewinterface.GenerateView;
import com.zallabex.aiiagephone.widgets.DragRaisedView;
import com.zallabex.aiiagephone.widgets.MovingView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CollectMessageBean;
import com.zallabex.data.jsonodata.bean.RemoteTalkEntity;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GenerateActivity extends BaseAppCompatActivity implements View.OnClickListener, GenerateView {

    @BindView(R.id.generate_title)
    RelativeLayout generateTitle;
    @BindView(R.id.bottom_generate_bar)
    RelativeLayout bottomGenerateBar;
    @BindView(R.id.rl_generate_board)
    RelativeLayout rlGenerateBoard;
    @BindView(R.id.generate_back)
    ImageButton ib_back;
    @BindView(R.id.talkEntity_list)
    RecyclerView recyclerView;
    @BindView(R.id.title_cancel)
    TextView cancel;
    @BindView(R.id.tvSend)
    TextView generate;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.collection_icon)
    DragRaisedView collection;
    @BindView(R.id.ImBt_delect)
    ImageButton imbt_delect;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;

    /**
     * Injected before any view setup; it holds the conversation cache and the collected-line
     * cache, and every change to messageList or collectList is written back through it.
     */
    @Inject
    MySelfInfo mySelfInfo;
    private Context context;

    /**
     * This list backs mAdapter directly, so each add or remove must be followed by
     * notifyDataSetChanged; the same list object is stored back into the MySelfInfo cache.
     */
    private List<RemoteTalkEntity> messageList;
    /**
     * Lines picked in multi-select, plus single entries queued by the send button or by a resend.
     * cancelMultiSelect clears it, while sendCancelMultiSelect leaves it as it is.
     */
    private List<RemoteTalkEntity> selectlist = new ArrayList<>();
    /**
     * Adapter positions stored as strings, shared by chat selection and collect-list selection.
     * Because the elements are Strings, remove(String.valueOf(p)) calls List.remove(Object) and
     * matches the value; remove(int) would take out whatever element sits at that index.
     */
    private List<String> selectPositions = new ArrayList<>();
    private String rid;
    private GenerateAdapter mAdapter;

    private Dialog titleDialog;
    private Dialog mainCollectDialog;
    private Dialog generateDialog;
    private Dialog generateCancelCollectDialog;
    private Dialog generateCollectDialog;
    private ImageView bottomDelect;
    private ImageView bottomCancelCollect;
    private TextView collectTextView;
    private EditText collectEditText;
    /**
     * The collected line most recently tapped in the collect list; the send bar's button adds it
     * to collectSelectlist before sending.
     */
    private CollectMessageBean collectSendingCollectMessageBean;
    private RobotInfoBean robotInfoBean;
    private String robotPortrait;

    private RecyclerView cRecyclerView;    // 收藏列表控件
    private GenerateCollectListAdapter collectListAdapter;    // 收藏列表适配器对象
    private List<CollectMessageBean> collectSelectlist = new ArrayList<>();
    private RelativeLayout rlMessageCollectList;
    /**
     * Vertical offset of the collect-list dialog (its lp.y plus the status bar height).
     * showCollectPopWindows subtracts it so its popups rise above the long-pressed row.
     */
    private int collectListY = 0;
    /**
     * Updated on every scroll of the collect list and compared with the item count when scrolling
     * stops, to decide whether to load the next page.
     */
    private int lastVisibleItem;
    private List<CollectMessageBean> collectList = new ArrayList<>();
    private LinearLayout refreshIcon;
    private ImageButton collectBack;
    private TextView collectCancel;

    /**
     * Entries currently shown for a send in progress. sendListResult removes them from messageList
     * at the start of each call and adds fresh ones, so a later result replaces them instead of
     * duplicating them.
     */
    private List<RemoteTalkEntity> sendingRemoteTalkEntityList = new ArrayList<>();

    /**
     * Paging cursor: the McID of the last item in the latest page, passed to the next page
     * request. It stays 0 until a non-empty page arrives.
     */
    private int nowMcID = 0;
    /**
     * Gate for collect-list paging. It is false while a page request is in flight or while collect
     * multi-select is active, and true otherwise.
     */
    private boolean refreshable = true;
    /**
     * Whether the pending send came from the collect list; the back paths pass it to
     * sendListResult so the matching selection is marked as failed.
     */
    private boolean collect = false;

    @Inject
    GeneratePresenter generatePresenter;
    private GenerateComponent userComponent;

    /**
     * The caller must also put a Serializable RobotInfoBean under "ROBOT_INFO", because onCreate
     * reads it without a null check.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GenerateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_generate);
        // Injection has to come before the presenter and mySelfInfo are used below;
        // ButterKnife.bind fills the view fields that init() relies on.
        initInjector();
        ButterKnife.bind(this);
        context = this;

        // Precondition: the intent has extras, and "ROBOT_INFO" holds a RobotInfoBean. Its
        // portrait and rid label every robot line added later.
        robotInfoBean = (RobotInfoBean) getIntent().getExtras().getSerializable("ROBOT_INFO");
        robotPortrait = robotInfoBean.getPortrait();
        rid = robotInfoBean.getRID();

        generatePresenter.initPresenter(this);
        // The conversation cache is loaded into mySelfInfo first, so the lookup by key below finds
        // it.
        mySelfInfo.getRemoteTalkInfoCache();
        // The cache key is the robot id followed by the user id as text; for example rid "7" and
        // user id "42" give "742".
        String ridUserId = rid + mySelfInfo.getUserID();
        if (mySelfInfo.getRemoteTalkList(ridUserId) != null) {
            messageList = mySelfInfo.getRemoteTalkList(ridUserId);
        } else {
            // First visit for this key: the list is seeded with a hint line from the user and a
            // robot line, both with send state 0. Nothing is written to the cache until the first
            // change.
            messageList = new ArrayList<>();
            RemoteTalkEntity rte1 = new RemoteTalkEntity(mySelfInfo.getId(),
                    mySelfInfo.getUserPortrait_str(), "输入你想要说的话，小武会替您说出来的", 0);
            RemoteTalkEntity rte2 = new RemoteTalkEntity(rid, robotPortrait, "生成成功", 0);
            messageList.add(rte1);
            messageList.add(rte2);
        }
        mAdapter = new GenerateAdapter(this, R.layout.item_generate_list, messageList, mySelfInfo.getId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The guard avoids scrollToPosition(-1) when the list is empty.
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        // init() runs after the adapter exists, because its first step registers the adapter's
        // click listener.
        init();
    }

    private void init() {
        // Each handler maps an adapter position to a row on screen by subtracting the first
        // visible position; for example, position 12 with first visible position 9 gives child 3.
        // The mapping only reaches rows that are currently visible.
        mAdapter.setOnItemClickListener(new GenerateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                RemoteTalkEntity remoteTalkEntity = messageList.get(position);
                // 如果是用户信息
                if (remoteTalkEntity.getId().equals(mySelfInfo.getId())) {
                    // 判断是否已经点击了
                    if (!remoteTalkEntity.isSelected()) {
                        //设置图标
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_user_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        // A tap flips isSelected and keeps selectlist and selectPositions in step.
                        // The checkbox image is set directly on the visible row rather than
                        // through a rebind.
                        remoteTalkEntity.setSelected(true);
                        selectlist.add(remoteTalkEntity);
                        selectPositions.add(String.valueOf(position));
                    } else {
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_user_select).setBackgroundResource(R.mipmap.checkbox_default);
                        remoteTalkEntity.setSelected(false);
                        // selectlist.remove finds the same entity by equals;
                        // selectPositions.remove gets a String, so it removes by value and not by
                        // index.
                        selectlist.remove(remoteTalkEntity);
                        selectPositions.remove(String.valueOf(position));
                    }
                } else {
                    // 判断是否已经点击了
                    if (!remoteTalkEntity.isSelected()) {
                        //设置图标
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_robot_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        // Robot lines use the robot-side checkbox view but follow the same toggle
                        // as user lines.
                        remoteTalkEntity.setSelected(true);
                        selectlist.add(remoteTalkEntity);
                        selectPositions.add(String.valueOf(position));
                    } else {
                        recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_robot_select).setBackgroundResource(R.mipmap.checkbox_default);
                        remoteTalkEntity.setSelected(false);
                        selectlist.remove(remoteTalkEntity);
                        selectPositions.remove(String.valueOf(position));
                    }
                }
            }

            @Override
            public void OnMessageClick(int position) {
                RemoteTalkEntity remoteTalkEntity = messageList.get(position);
                //如果是用户信息且输入框为空，复制到输入框
                if (remoteTalkEntity.getId().equals(mySelfInfo.getId())) {
                    // Only an empty box is filled, so a draft in progress is kept; the cursor is
                    // then moved to the end of the copied text.
                    if (et.getText().toString().isEmpty()) {
                        et.setText(remoteTalkEntity.getMessage());
                        et.setSelection(et.getText().length());
                    }
                }
            }

            @Override
            public void OnMessageLongClick(int position) {
                RemoteTalkEntity remoteTalkEntity = messageList.get(position);
                // The popup is anchored to the message bubble; user and robot rows have different
                // bubble view ids.
                if (remoteTalkEntity.getId().equals(mySelfInfo.getId())) {
                    // 对话气泡
                    showPopWindows(recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.rl_user_message), position);
                } else {
                    showPopWindows(recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.rl_robot_message), position);
                }
            }

            @Override
            public void OnFailedClick(int position) {
                RemoteTalkEntity remoteTalkEntity = messageList.get(position);
                //点击重新发送
                remoteTalkEntity.setSendState(0);

                String message = remoteTalkEntity.getMessage();
                // An empty stored message is not resent.
                if (!message.isEmpty()) {
                    selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), message, 2));
                    sendMultimessages();
                }
            }
        });


        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the list jumps to the newest line, and the clear button is
                // shown only if the box already has text. Losing focus always hides it.
                if (hasFocus) {
                    // 选择回到最后一条消息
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

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For IME action buttons the event can be null; returning false then leaves the
                // action to the default handling.
                if (event == null) {
                    return false;
                }
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_ENTER: // 监听到回车
                        return true;    // 不让键盘消失
                    default:
                        return false;
                }
            }
        });

        // The before and on callbacks only log; the visibility of the clear button and the length
        // counter is decided in afterTextChanged.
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

                // An empty box hides both the clear button and the counter.
                if (s.length() == 0) {
                    imbt_delect.setVisibility(View.INVISIBLE);
                    tvTextLength.setVisibility(View.INVISIBLE);
                } else {
                    imbt_delect.setVisibility(View.VISIBLE);
                    // The counter appears from 90 characters: 95 shows "95/100" in the
                    // pressed-button colour, exactly 100 uses the max-length colour, and below 90
                    // it is hidden.
                    if (s.length() >= 90) {
                        tvTextLength.setText(String.valueOf(s.length()) + "/100");
                        if (s.length() == 100) {
                            tvTextLength.setTextColor(getResources().getColor(R.color.text_max_length));
                        } else {
                            tvTextLength.setTextColor(getResources().getColor(R.color.btn_register_pressed));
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches that no child view consumed. The keyboard is hidden on
        // ACTION_DOWN, while focus is cleared for every action, which also hides the clear button
        // through the focus listener.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        et.clearFocus();
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Same as the touch handling above but without an action check, for code paths that open
        // dialogs or lists.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        et.clearFocus();
    }

    /**
     * Shows the action popup for a chat bubble just above the bubble; position is the adapter
     * index of the pressed line.
     */
    private void showPopWindows(View v, final int position) {
        View mPopView = LayoutInflater.from(this).inflate(R.layout.generate_popup, null);
        // Focusable is true and a transparent background drawable is set so that the popup closes
        // on a touch outside it.
        final PopupWindow mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //测量弹窗布局
        mPopView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // placement below needs.
        int popupWidth = mPopView.getMeasuredWidth();
        int popupHeight = mPopView.getMeasuredHeight();

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // x is the bubble's centre minus three quarters of the popup width; for example, a bubble
        // at x 100 and 400 wide with a 200-wide popup gives 100 + 200 - 100 - 50 = 150. y puts the
        // popup's bottom edge on the bubble's top edge.
        mPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2 - popupWidth / 4, location[1] - popupHeight);
        mPopWindow.update();

        //多选操作
        View multipleChoiceButton = mPopView.findViewById(R.id.tv_multiple_choice);
        multipleChoiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Multi-select starts with the pressed line already selected; the popup closes
                // right away.
                startMultiSelect(position);
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

        // 收藏操作
        View collectButton = mPopView.findViewById(R.id.tv_generate_collect);
        collectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The trimmed text is posted to be collected, then the bubble animates toward the
                // collection icon; the popup closes only when the shake animation ends.
                generatePresenter.collectTalkPost(messageList.get(position).getMessage().trim());
                List<View> targetViewList = new ArrayList<>();
                targetViewList.add(recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()));

                final MovingView movingAnim = new MovingView(context, rlList, targetViewList, collection);
                movingAnim.setOnAnimListener(new MovingView.OnAnimListener() {
                    @Override
                    public void OnThrowAnimListenerEnd() {
                        movingAnim.shakeAnim();
                    }

                    @Override
                    public void OnShakeAnimListenerEnd() {
                        if (mPopWindow != null) {
                            mPopWindow.dismiss();
                        }
                    }
                });
                movingAnim.throwAnim();
            }
        });

    }

    /**
     * Action popup for a row of the collect list. It is centred on the row and raised by
     * collectListY in addition to its own height.
     */
    private void showCollectPopWindows(View v, final int position) {
        View mPopView = LayoutInflater.from(this).inflate(R.layout.generate_collect_popup, null);
        final PopupWindow mPopWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //测量弹窗布局
        mPopView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = mPopView.getMeasuredWidth();
        int popupHeight = mPopView.getMeasuredHeight();

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // For example, a row at y 500, a popup 80 tall and collectListY 210 give y 500 - 80 - 210
        // = 210.
        mPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - collectListY);
        mPopWindow.update();

        //多选操作
        View multipleChoiceButton = mPopView.findViewById(R.id.tv_collect_multiple_choice);
        multipleChoiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startCollectMultiSelect(position);
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });


        // 取消收藏操作
        View collectButton = mPopView.findViewById(R.id.tv_generate_cancel_collect);
        collectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes one collected line: the delete request, the local list, the adapter and
                // the cache are updated together without waiting for resultOf_delCollectTalkPost.
                int[] delMessage = {collectList.get(position).getMcID()};
                generatePresenter.delCollectTalkPost(delMessage);
                collectList.remove(collectList.get(position));
                collectListAdapter.notifyDataSetChanged();
                mySelfInfo.setCollectTalkList(collectList);
                mySelfInfo.writeCollectTalkListToCache();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

    }

    /**
     * 收藏列表多选操作
     *
     * @param position
     */
    private void startCollectMultiSelect(int position) {
        // Paging stays off until cancelCollectMultiSelect or sendCancelCollectMultiSelect sets
        // refreshable back to true.
        refreshable = false;
        // The title dialog's back button is swapped for its cancel button, so these views must
        // exist, which they do once showTitleDialog has run.
        collectBack.setVisibility(View.GONE);
        collectCancel.setVisibility(View.VISIBLE);
        collectListAdapter.setViewing(true);
        CollectMessageBean collectMessageBean = collectList.get(position);
        cRecyclerView.getChildAt(position - ((LinearLayoutManager) cRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_collect_select).setBackgroundResource(R.mipmap.checkbox_selected);
        collectMessageBean.setSelected(true);
        collectSelectlist.add(collectMessageBean);
        // The position goes into the same selectPositions list used by chat selection.
        selectPositions.add(String.valueOf(position));
        collectListAdapter.notifyDataSetChanged();
        // A new bottom dialog is built on each call; the fields keep the latest one for the
        // dismiss and animation code.
        generateCancelCollectDialog = new Dialog(this, R.style.ActionSheetDialogStyle_generate);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_generate_cancelcollect_bar, null);
        //将布局设置给Dialog
        generateCancelCollectDialog.setContentView(inflate);
        Window dialogWindow = generateCancelCollectDialog.getWindow();
        // FLAG_NOT_FOCUSABLE keeps the dialog from taking input focus and lets touches outside it
        // reach the windows behind, so the collect list above stays usable.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        lp.x = 0;
        lp.y = 0;
        lp.width = screenWidth;
        dialogWindow.setAttributes(lp);
        generateCancelCollectDialog.setCanceledOnTouchOutside(false);
        generateCancelCollectDialog.show();//显示对话框
        // 操作控件初始化
        ImageView bottomSendList = (ImageView) inflate.findViewById(R.id.iv_tab_bottom_send_list);
        // Kept as a field because cancelCollectMultimessages uses it as the target of the removal
        // animation.
        bottomCancelCollect = (ImageView) inflate.findViewById(R.id.iv_tab_bottom_cancelCollect);
        bottomSendList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendCollectMultimessages();
            }
        });
        bottomCancelCollect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancelCollectMultimessages();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        generatePresenter.onDestroy();
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The title bar slides in each time the screen resumes, and onPause slides it out again.
        generateTitle.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        generateTitle.startAnimation(animation);
        collection.startAnimation(animation);
        // Paired with trackCustomEndEvent in onPause under the same event key.
        StatService.trackCustomBeginEvent(GenerateActivity.this, "2004_talk");
    }

    /**
     * One method serves both the bound clicks and this class's View.OnClickListener role; views
     * are told apart by id.
     */
    @Override
    @OnClick({R.id.title_cancel, R.id.generate_back, R.id.tvSend, R.id.collection_icon, R.id.ImBt_delect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_cancel:
                cancelMultiSelect();
                break;
            case R.id.generate_back:
                // Leaving while a send is pending: the pending lines are shown again with state 1
                // and a failure reply is added before the activity finishes.
                if (!sendingRemoteTalkEntityList.isEmpty()) {
                    sendListResult(1, collect);
                    robotReply(context.getString(R.string.outline_generate_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
                }
                finish();
                break;
            case R.id.tvSend:
                // The button is disabled while the box is read and enabled again on both paths
                // below.
                generate.setClickable(false);
                String message = et.getText().toString();
                // Whitespace-only input is not sent, but non-blank input is sent untrimmed.
                if (message.trim().isEmpty()) {
                    generate.setClickable(true);
                    break;
                } else {
                    final List<View> targetViewList = new ArrayList<>();
                    targetViewList.add(et);
                    et.setText("");
                    generate.setClickable(true);
                    // Typed text is queued with state 2 and goes through the same path as a
                    // multi-select send.
                    selectlist.add(new RemoteTalkEntity(mySelfInfo.getId(), mySelfInfo.getUserPortrait_str(), message, 2));
                    sendMultimessages();
                    StatService.trackCustomEvent(GenerateActivity.this, "2100_talk_send");
                    break;
                }
            case R.id.ImBt_delect:  // 这个按钮，清空输入框
                et.setText("");
                break;
            case R.id.collection_icon:

                // The list is not opened here; resultOf_getCollectTalkPost opens it when the first
                // page comes back.
                getCollectionList();// 请求收藏列表
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit handling as the back button in the title bar.
        if (!sendingRemoteTalkEntityList.isEmpty()) {
            sendListResult(1, collect);
            robotReply(context.getString(R.string.outline_generate_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The title is hidden before the slide-out animation starts.
        generateTitle.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        generateTitle.startAnimation(animation);
        StatService.trackCustomEndEvent(GenerateActivity.this, "2004_talk");
    }


    /**
     * 头部按钮取消按钮写在这里
     */
    private void showTitleDialog() {
        // A top bar shown over the activity title while the collect list is open; its back and
        // cancel views have the same ids as the activity's but are looked up inside this dialog's
        // layout.
        titleDialog = new Dialog(this, R.style.ActionSheetDialogStyle_title);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_generate_dialog_title, null);
        //将布局设置给Dialog
        titleDialog.setContentView(inflate);
        Window dialogWindow = titleDialog.getWindow();
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        lp.x = 0;
        lp.y = 0;
        lp.width = screenWidth;
        dialogWindow.setAttributes(lp);
        titleDialog.setCanceledOnTouchOutside(false);
        titleDialog.show();//显示对话框

        collectBack = (ImageButton) inflate.findViewById(R.id.generate_back);    // 收藏列表的返回按钮
        collectCancel = (TextView) inflate.findViewById(R.id.title_cancel);

        collectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes every collect-related dialog and restores the chat bar and the
                // collection icon. The fields are set to null so that the next showCollectList
                // builds them again.
                if (generateCancelCollectDialog != null) {
                    generateCancelCollectDialog.dismiss();
                    generateCancelCollectDialog = null;
                }
                if (generateDialog != null) {
                    generateDialog.dismiss();
                    generateDialog = null;
                }
                if (mainCollectDialog != null) {
                    mainCollectDialog.dismiss();
                    mainCollectDialog = null;
                }
                bottomGenerateBar.setVisibility(View.VISIBLE);
                // 选择回到最后一条消息
                if (mAdapter.getItemCount() != 0) {
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                }

                titleDialog.dismiss();
                titleDialog = null;
                collection.setVisibility(View.VISIBLE);
            }
        });
        collectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves collect multi-select but keeps the collect list open.
                cancelCollectMultiSelect();
            }
        });
    }

    /**
     * 收藏多选发送
     */
    private void sendCollectMultimessages() {
        // collect is set to true only on the logged-in path. When not logged in, the lines are
        // shown with state 1 and, unlike sendMultimessages, no failure reply is added.
        if (!collectSelectlist.isEmpty()) {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                collect = true;
                sendListResult(2, true);
            } else {
                sendListResult(1, true);
            }
        }
    }

    /**
     * 多选删除操作
     */
    private void delectMultimessages() {
        // Only selected rows currently on screen join the animation; for example, with rows 5 to
        // 14 visible, positions 3 and 15 are skipped. Removal from messageList and the cache waits
        // until the shake ends.
        if (!selectlist.isEmpty()) {
            final List<View> targetViewList = new ArrayList<>();
            for (String position : selectPositions) {
                if ((Integer.valueOf(position) >= (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()))
                        && (Integer.valueOf(position) <= (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()))) {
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
                        // Entities are removed by equals, so each selected object leaves
                        // messageList.
                        messageList.remove(selectRemoteTalkEntity);
                    }
                    String ridUserId = rid + mySelfInfo.getUserID();
                    mySelfInfo.setRemoteTalkList(ridUserId, messageList);
                    mySelfInfo.writeRemoteTalkInfoToCache();
                    if (mAdapter.getItemCount() != 0) {
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    // cancelMultiSelect then clears the selection lists that this loop just used.
                    cancelMultiSelect();
                }
            });
            movingAnim.throwAnim();
        }
    }

    /**
     * 取消收藏多选
     * 删除
     */
    private void cancelCollectMultimessages() {
        // The delete request goes out first with the McIDs of all selected lines; the local list
        // and the cache change only after the animation ends.
        if (!collectSelectlist.isEmpty()) {
            // For example, selected beans with McIDs 5 and 9 produce the array {5, 9}.
            int[] messages = new int[collectSelectlist.size()];
            for (int i = 0; i < collectSelectlist.size(); i++) {
                messages[i] = collectSelectlist.get(i).getMcID();
            }
            generatePresenter.delCollectTalkPost(messages);
            final List<View> targetViewList = new ArrayList<>();
            for (String position : selectPositions) {
                if ((Integer.valueOf(position) >= (((LinearLayoutManager) cRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()))
                        && (Integer.valueOf(position) <= (((LinearLayoutManager) cRecyclerView.getLayoutManager()).findLastVisibleItemPosition()))) {
                    targetViewList.add(cRecyclerView.getChildAt(Integer.valueOf(position) - ((LinearLayoutManager) cRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()));
                }
            }
            final MovingView movingAnim = new MovingView(context, rlMessageCollectList, targetViewList, bottomCancelCollect);

            movingAnim.setOnAnimListener(new MovingView.OnAnimListener() {
                @Override
                public void OnThrowAnimListenerEnd() {
                    movingAnim.shakeAnim();
                }

                @Override
                public void OnShakeAnimListenerEnd() {
                    for (CollectMessageBean collectMessageBean : collectSelectlist) {
                        collectList.remove(collectMessageBean);
                    }
                    mySelfInfo.setCollectTalkList(collectList);
                    mySelfInfo.writeCollectTalkListToCache();
                    collectListAdapter.notifyDataSetChanged();
                    cancelCollectMultiSelect();
                }
            });
            movingAnim.throwAnim();
        }

    }

    /**
     * 多选收藏操作
     */
    private void collectMultimessages() {
        // Each selected line is posted as a separate collect request; messageList itself is left
        // unchanged.
        if (!selectlist.isEmpty()) {
            for (RemoteTalkEntity remoteTalkEntity : selectlist) {
                generatePresenter.collectTalkPost(remoteTalkEntity.getMessage().trim());
            }
            final List<View> targetViewList = new ArrayList<>();
            for (String position : selectPositions) {
                if ((Integer.valueOf(position) >= (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()))
                        && (Integer.valueOf(position) <= (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()))) {
                    targetViewList.add(recyclerView.getChildAt(Integer.valueOf(position) - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()));
                }
            }
            final MovingView movingAnim = new MovingView(context, rlList, targetViewList, collection);
            movingAnim.setOnAnimListener(new MovingView.OnAnimListener() {
                @Override
                public void OnThrowAnimListenerEnd() {
                    movingAnim.shakeAnim();
                }

                @Override
                public void OnShakeAnimListenerEnd() {
                    cancelMultiSelect();
                }
            });
            movingAnim.throwAnim();
        }
    }

    /**
     * 显示收藏对话的发送栏
     */
    private void showGenerateDialog() {
        // Built once and reused until the send button or the back paths set it to null.
        // collectEditText and collectTextView exist only after this runs, which is why OnItemClick
        // calls it before setting the text.
        if (generateDialog == null) {
            generateDialog = new Dialog(this, R.style.ActionSheetDialogStyle_generate);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_generate_bar, null);
            //将布局设置给Dialog
            generateDialog.setContentView(inflate);
            Window dialogWindow = generateDialog.getWindow();
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int[] location = new int[2];
            collection.getLocationInWindow(location);
            lp.x = 0;
            lp.y = 0;
            lp.width = screenWidth;
            dialogWindow.setAttributes(lp);
            generateDialog.setCanceledOnTouchOutside(false);
            collectEditText = (EditText) inflate.findViewById(R.id.et);
            collectTextView = (TextView) inflate.findViewById(R.id.tvSend);
            collectTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens until a collected line has been tapped. That line is
                    // appended to collectSelectlist, so any lines already selected there are sent
                    // with it.
                    if (collectSendingCollectMessageBean != null) {
                        collectSelectlist.add(collectSendingCollectMessageBean);
                        StatService.trackCustomEvent(GenerateActivity.this, "2100_talk_send");
                        collectEditText.setText("");
                        sendCollectMultimessages();
                        generateDialog.dismiss();
                        generateDialog = null;
                    }
                }
            });
        }
        generateDialog.show();
    }

    private void showCollectList() {
        // The keyboard is hidden on every call; the rest runs only when no collect dialog is open,
        // so a repeated call while the list is open does nothing else.
        hideSoftInput();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int statusHeight = getStatusBarHeight(); //get the height of statusbar
        if (mainCollectDialog == null) {
            collection.setVisibility(View.GONE);
            bottomGenerateBar.setVisibility(View.GONE);
            mainCollectDialog = new Dialog(this, R.style.ActionSheetDialogStyle_collect_top_right);
            //填充对话框的布局
            final View inflate = LayoutInflater.from(this).inflate(R.layout.generate_collect_list_top_right, null);
            //将布局设置给Dialog
            mainCollectDialog.setContentView(inflate);
            Window dialogWindow = mainCollectDialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            // The dialog is 60 px narrower than the screen and 147 px from the top; collectListY
            // adds the status bar height, so with a 63 px status bar it becomes 210.
            lp.width = screenWidth - 60;
            lp.y = 147;
            collectListY = lp.y + statusHeight;
            dialogWindow.setAttributes(lp);
            mainCollectDialog.setCanceledOnTouchOutside(false);
            mainCollectDialog.setCancelable(false);
            mainCollectDialog.show();//显示对话框
            // 收藏列表控件初始化
            cRecyclerView = (RecyclerView) inflate.findViewById(R.id.message_collect_list);
            refreshIcon = (LinearLayout) inflate.findViewById(R.id.collection_footer_layout);
            rlMessageCollectList = (RelativeLayout) inflate.findViewById(R.id.rl_message_collect_list);
            // 缓存获取

            mySelfInfo.getCollectTalkListCache();
            // The cached list replaces the field when present; otherwise the field keeps its
            // current list, which starts empty.
            if (mySelfInfo.getCollectTalkList() != null) {
                //如果缓存有，则读取缓存
                collectList = mySelfInfo.getCollectTalkList();
            }

            collectListAdapter = new GenerateCollectListAdapter(this, R.layout.item_generate_collect_list, collectList);
            ImageView closeCollect = (ImageView) inflate.findViewById(R.id.iv_close_collect);
            cRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            cRecyclerView.setAdapter(collectListAdapter);
            collectListAdapter.setOnItemClickListener(new GenerateCollectListAdapter.OnItemClickListener() {
                @Override
                public void OnItemSelectClick(int position) {
                    // Same toggle rule as chat selection, applied to collectSelectlist and the
                    // shared selectPositions.
                    CollectMessageBean collectMessageBean = collectList.get(position);
                    if (!collectMessageBean.isSelected()) {
                        //设置图标
                        cRecyclerView.getChildAt(position - ((LinearLayoutManager) cRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_collect_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        collectMessageBean.setSelected(true);
                        collectSelectlist.add(collectMessageBean);
                        selectPositions.add(String.valueOf(position));
                    } else {
                        cRecyclerView.getChildAt(position - ((LinearLayoutManager) cRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_collect_select).setBackgroundResource(R.mipmap.checkbox_default);
                        collectMessageBean.setSelected(false);
                        collectSelectlist.remove(collectMessageBean);
                        selectPositions.remove(String.valueOf(position));
                    }
                }

                @Override
                public void OnItemClick(int position) {
                    // The dialog is shown first so that collectEditText exists before its text is
                    // set.
                    showGenerateDialog();
                    collectSendingCollectMessageBean = collectList.get(position);
                    collectEditText.setText(collectSendingCollectMessageBean.getMsg());
                    collectEditText.setSelection(collectEditText.getText().length());
                }

                @Override
                public void OnItemLongClick(int position) {
                    // A long press closes the send bar so it does not cover the popup.
                    if (generateDialog != null) {
                        generateDialog.dismiss();
                        generateDialog = null;
                    }
                    showCollectPopWindows(cRecyclerView.getChildAt(position - ((LinearLayoutManager) cRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()), position
                    );


                }
            });

            closeCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the list tears down every related dialog and returns the chat screen
                    // to its normal state.
                    if (titleDialog != null) {
                        titleDialog.dismiss();
                        titleDialog = null;
                    }
                    if (generateCancelCollectDialog != null) {
                        generateCancelCollectDialog.dismiss();
                        generateCancelCollectDialog = null;
                    }
                    if (generateDialog != null) {
                        generateDialog.dismiss();
                        generateDialog = null;
                    }
                    bottomGenerateBar.setVisibility(View.VISIBLE);
                    // 选择回到最后一条消息
                    if (mAdapter.getItemCount() != 0) {
                        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                    mainCollectDialog.dismiss();
                    mainCollectDialog = null;
                    collection.setVisibility(View.VISIBLE);

                }
            });

            cRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // The next page is requested when scrolling stops with the last row visible;
                    // for example, with 20 items that means lastVisibleItem 19.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItem + 1 == collectListAdapter.getItemCount()) {
                        // refreshable blocks repeat requests while a page is loading or while
                        // multi-select is active.
                        if (refreshable) {
                            refreshIcon.setVisibility(View.VISIBLE);
                            getNextPictures();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    lastVisibleItem = ((LinearLayoutManager) cRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                }
            });

            // The title dialog opens after the list, so it is built after the list dialog.
            showTitleDialog();
        }
    }


    /**
     * 加载下一页收藏对话
     */
    private void getNextPictures() {
        // refreshable becomes false before the request; the result callbacks set it back through
        // loadComplete or allLoadComplete. The page size is 20 and nowMcID is the cursor.
        refreshable = false;
        generatePresenter.getRefreshCollectTalkPost(nowMcID, 20);
    }


    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The identifier is 0 when the resource is missing, and then the method returns 0.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 多选初始化，包括底部弹框显示
     * @param position
     */
    private void startMultiSelect(int position) {
        // Enters chat multi-select: back is swapped for cancel, the collection icon is hidden and
        // the adapter switches to its selection display.
        ib_back.setVisibility(View.GONE);
        cancel.setVisibility(View.VISIBLE);
        collection.setVisibility(View.GONE);
        mAdapter.setViewing(true);
        RemoteTalkEntity remoteTalkEntity = messageList.get(position);
        // The pressed line is marked right away on its visible row, using the user-side or
        // robot-side checkbox.
        if (remoteTalkEntity.getId().equals(mySelfInfo.getId())) {
            recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_user_select).setBackgroundResource(R.mipmap.checkbox_selected);
        } else {
            recyclerView.getChildAt(position - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.generate_robot_select).setBackgroundResource(R.mipmap.checkbox_selected);
        }
        remoteTalkEntity.setSelected(true);
        selectlist.add(remoteTalkEntity);
        selectPositions.add(String.valueOf(position));
        mAdapter.notifyDataSetChanged();
        // A new bottom dialog is built on each call; bottomDelect is kept as the target of the
        // delete animation.
        generateCollectDialog = new Dialog(this, R.style.ActionSheetDialogStyle_generate);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_generate_collect_bar, null);
        //将布局设置给Dialog
        generateCollectDialog.setContentView(inflate);
        Window dialogWindow = generateCollectDialog.getWindow();
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        lp.x = 0;
        lp.y = 0;
        lp.width = screenWidth;
        dialogWindow.setAttributes(lp);
        generateCollectDialog.setCanceledOnTouchOutside(false);
        generateCollectDialog.show();//显示对话框
        // 操作控件初始化
        ImageView bottomSend = (ImageView) inflate.findViewById(R.id.iv_tab_bottom_send);
        ImageView bottomCollect = (ImageView) inflate.findViewById(R.id.iv_tab_bottom_collect);
        bottomDelect = (ImageView) inflate.findViewById(R.id.iv_tab_bottom_delect);
        bottomSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendMultimessages();
            }
        });
        bottomCollect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                collectMultimessages();
            }
        });
        bottomDelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                delectMultimessages();
            }
        });
        // The keyboard is hidden so it does not cover the bottom dialog.
        hideSoftInput();
    }

    private void cancelMultiSelect() {
        cancel.setVisibility(View.GONE);
        ib_back.setVisibility(View.VISIBLE);
        if (generateCollectDialog != null) {
            generateCollectDialog.dismiss();

        }
        generateCollectDialog = null;
        collection.setVisibility(View.VISIBLE);
        // clearSelect has to run before selectlist.clear, because it walks selectlist to reset
        // each entity's flag.
        clearSelect();
        selectlist.clear();
        selectPositions.clear();
        mAdapter.setViewing(false);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 发送时消除多选菜单
     */
    private void sendCancelMultiSelect() {
        // Unlike cancelMultiSelect, this keeps selectlist and selectPositions and only resets the
        // selected flags and the display.
        cancel.setVisibility(View.GONE);
        ib_back.setVisibility(View.VISIBLE);
        if (generateCollectDialog != null) {
            generateCollectDialog.dismiss();

        }
        generateCollectDialog = null;
        collection.setVisibility(View.VISIBLE);
        clearSelect();
        mAdapter.setViewing(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消收藏菜单时，刷新列表项
     */
    private void cancelCollectMultiSelect() {
        // Turns paging back on and restores the title dialog's back button.
        refreshable = true;
        collectCancel.setVisibility(View.GONE);
        collectBack.setVisibility(View.VISIBLE);
        if (generateCancelCollectDialog != null) {
            generateCancelCollectDialog.dismiss();
        }
        // Flags are reset before collectSelectlist is cleared, since clearCollectSelect walks that
        // list.
        clearCollectSelect();
        collectSelectlist.clear();
        selectPositions.clear();
        collectListAdapter.setViewing(false);
        collectListAdapter.notifyDataSetChanged();
    }


    /**
     * 点击发送时同时取消收藏菜单，刷新列表项
     */
    private void sendCancelCollectMultiSelect() {
        // The send variant keeps collectSelectlist and selectPositions and sets the dialog field
        // to null.
        refreshable = true;
        collectCancel.setVisibility(View.GONE);
        collectBack.setVisibility(View.VISIBLE);
        if (generateCancelCollectDialog != null) {
            generateCancelCollectDialog.dismiss();
        }
        generateCancelCollectDialog = null;
        clearCollectSelect();
        collectListAdapter.setViewing(false);
        collectListAdapter.notifyDataSetChanged();
    }

    private void clearSelect() {
        // Only resets the flags; the list itself is emptied by the caller if needed.
        for (RemoteTalkEntity remoteTalkEntity : selectlist) {
            remoteTalkEntity.setSelected(false);
        }
    }

    private void clearCollectSelect() {
        for (CollectMessageBean collectMessageBean : collectSelectlist) {
            collectMessageBean.setSelected(false);
        }
    }

    /**
     * 发送多选的输入内容
     */
    private void sendMultimessages() {
        // An empty selection is ignored. When the messaging client is logged in, the lines go out
        // with state 2; otherwise they are shown with state 1 and a failure reply is added.
        if (!selectlist.isEmpty()) {
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                collect = false;
                sendListResult(2, false);
            } else {
                sendListResult(1, false);
                robotReply(context.getString(R.string.outline_generate_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }
        }
    }

    /**
     * 收藏列表
     */
    private void getCollectionList() {
        // The first page always starts at cursor 0 with a page size of 20.
        generatePresenter.getCollectTalkPost(0, 20);

    }

    private void initInjector() {
        // The Dagger component fills mySelfInfo and generatePresenter; it is kept in a field for
        // the activity's lifetime.
        userComponent = DaggerGenerateComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .generateModule(new GenerateModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public void robotReply(String msg) {
        // Robot lines carry state 0; the list is saved under the same key as in onCreate before
        // the display is refreshed.
        messageList.add(new RemoteTalkEntity(rid, robotPortrait, msg, 0));
        String ridUserId = rid + mySelfInfo.getUserID();
        mySelfInfo.setRemoteTalkList(ridUserId, messageList);
        mySelfInfo.writeRemoteTalkInfoToCache();
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void sendListResult(int sendState, boolean collection) {
        // The selected texts are joined with a leading space each; for example "hi" and "bye" give
        // " hi bye".
        String multimessage = "";
        // 在界面消掉发送中的对话
        if (!sendingRemoteTalkEntityList.isEmpty()) {
            for (RemoteTalkEntity remoteTalkEntity : sendingRemoteTalkEntityList) {
                messageList.remove(remoteTalkEntity);
            }
        }
        // 同时兼容收藏管理列表和生成列表
        if (collection) {
            for (CollectMessageBean collectMessageBean : collectSelectlist) {
                RemoteTalkEntity sendingRemoteTalkEntity = new RemoteTalkEntity(mySelfInfo.getId(),
                        mySelfInfo.getUserPortrait_str(), collectMessageBean.getMsg(), sendState);
                messageList.add(sendingRemoteTalkEntity);
                // 加入单个状态实体，用于保证显示
                sendingRemoteTalkEntityList.add(sendingRemoteTalkEntity);

                // 发送字符串
                multimessage += " " + collectMessageBean.getMsg();
            }
        } else {
            for (RemoteTalkEntity remoteTalkEntity : selectlist) {
                RemoteTalkEntity sendingRemoteTalkEntity = new RemoteTalkEntity(mySelfInfo.getId(),
                        mySelfInfo.getUserPortrait_str(), remoteTalkEntity.getMessage(), sendState);
                messageList.add(sendingRemoteTalkEntity);
                // 加入单个状态实体，用于保证显示
                sendingRemoteTalkEntityList.add(sendingRemoteTalkEntity);

                // 发送字符串
                multimessage += " " + remoteTalkEntity.getMessage();
            }
        }


        switch (sendState) {
            case 0:
            case 1:
                // States 0 and 1 end the pending send: the tracking list is cleared, so these
                // entries stay in messageList, and the selection mode closes.
                sendingRemoteTalkEntityList.clear();
                et.setText("");
                if (collection) {
                    cancelCollectMultiSelect();
                } else {
                    cancelMultiSelect();
                }
                break;
            // State 2 keeps the new entries tracked so that the next call, from a result or an
            // exit, can replace them; the menu closes without clearing the selection lists.
            case 2:
                // 同时兼容生成列表和收藏管理列表
                if (collection) {  // 收藏管理列表
                    sendCancelCollectMultiSelect();
                } else {
                    sendCancelMultiSelect();
                }
                // 网络请求
                generatePresenter.sendMultiMessage(rid, multimessage, collection);
                // 请求超时验证定时器
                generatePresenter.startWaitAccept(35, true);
                break;
            default:
                break;
        }
        // Every state ends by refreshing the display, saving messageList to the cache and
        // scrolling to the newest line.
        mAdapter.notifyDataSetChanged();
        String ridUserId = rid + mySelfInfo.getUserID();
        mySelfInfo.setRemoteTalkList(ridUserId, messageList);
        mySelfInfo.writeRemoteTalkInfoToCache();
        if (mAdapter.getItemCount() != 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void resultOf_collectTalkPost() {
    }

    @Override
    public void resultOf_no_net() {
        Log.d("GenerateA", "resultOf_no_net ");
        Toast.makeText(this,R.string.no_net,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_delCollectTalkPost() {

    }

    @Override
    public void resultOf_getCollectTalkPost(List<CollectMessageBean> collectMessageBeanList) {
        // A null or empty page leaves the cursor unchanged; the list shown comes from the cache
        // that showCollectList reads.
        if (collectMessageBeanList != null && !collectMessageBeanList.isEmpty()) {
            nowMcID = collectMessageBeanList.get(collectMessageBeanList.size() - 1).getMcID();
        }
        showCollectList();
    }


    @Override
    public void resultOf_getRefreshCollectTalkPost(List<CollectMessageBean> collectMessageBeanList) {
        // A non-empty page moves the cursor to its last McID, is appended to collectList and is
        // saved to the cache; an empty or null page ends paging with a toast.
        if (collectMessageBeanList != null && !collectMessageBeanList.isEmpty()) {
            nowMcID = collectMessageBeanList.get(collectMessageBeanList.size() - 1).getMcID();
            List<CollectMessageBean> temList = new ArrayList<>();
            temList.addAll(collectMessageBeanList);
            if (collectList.isEmpty()) {
                albumInfo.clearMyCollecPicslist();
                collectList.addAll(temList);
                collectListAdapter.notifyDataSetChanged();
                loadComplete();
            } else {
                collectList.addAll(temList);
                collectListAdapter.notifyDataSetChanged();
                loadComplete();
            }
            mySelfInfo.setCollectTalkList(collectList);
            mySelfInfo.writeCollectTalkListToCache();
        } else {
            allLoadComplete();
        }
    }


    private void loadComplete() {
        // Paging becomes possible again and the footer spinner is hidden.
        refreshable = true;
        refreshIcon.setVisibility(View.INVISIBLE);
    }

    private void allLoadComplete() {
        // Same as loadComplete, plus a toast saying there is no more to load; refreshable is still
        // set to true, so a later scroll can ask again.
        refreshable = true;
        refreshIcon.setVisibility(View.INVISIBLE);
        Toast.makeText(this, "没有更多了", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each of these error callbacks only logs and shows a toast; none of them changes screen
     * state.
     */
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
    public void resultOf_NO_COLLECTION() {
        Log.d("GenerateA", "resultOf_NO_COLLECTION ");
        Toast.makeText(this, "您还没有收藏的对话", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
