/*
 * Screen listing a robot's custom question-and-answer entries, with a normal mode, an edit mode
 * and a multi-select mode. onCreate injects the presenter, binds the views and reads the robot
 * from the ROBOT_INFO extra. onResume then asks the presenter for all answers, and the resultOf_
 * callbacks refill customAnswerBeanList and redraw the shared adapter. Row gestures and toolbar
 * clicks become presenter update, delete or add calls, each success callback reloads the list, and
 * showLoading/hideLoading bracket these round trips. selectList holds the rows picked in
 * multi-select mode and feeds the bottom bar's send and delete actions.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerKnownPeopleAskComponent;
import com.zallabex.aiiagephone.di.components.KnownPeopleAskComponent;
import com.zallabex.aiiagephone.di.modules.KnownPeopleAskModule;
import com.zallabex.aiiagephone.presenters.KnownPeopleAskPresenter;
import com.zallabex.aiiagephone.utils.Tools;
import com.zallabex.aiiagephone.views.adapters.AnswerItemAdapter;
import com.zallabex.aiiagephone.views.customviews.SwipeItemLayout;
import com.zallabex.aiiagephone.views.viewinterface.KnownPeopleAskView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.aiiagephone.widgets.DividerItemDecoration;
import com.zallabex.aiiagephone.widgets.ShakeImageView;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.CustomAnswerBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KnownPeopleAskActivity extends BaseActivity implements KnownPeopleAskView {

    /**
     * Request codes for onActivityResult: 0 for picking a target robot to send selections to, 1
     * for the add or edit answer screen.
     */
    private final int SEND_SELECT_REQUEST_CODE = 0;
    private final int EDIT_ANSWER_REQUEST_CODE = 1;
    /**
     * Sent as toFlag to RobotSelectActivity in the send flow.
     */
    private final int toObtainRIdFlag = 100;

    private Context context;

    @Inject
    KnownPeopleAskPresenter knownPeopleAskPresenter;
    @Inject
    MyRobotInfo myRobotInfo;
    private RobotInfoBean robotInfoBean;

    private String rid;
    private KnownPeopleAskComponent userComponent;

    @BindView(R.id.known_people_ask_back)
    ImageButton back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_edit)
    TextView titleEdit;
    @BindView(R.id.rv_answer_list)
    RecyclerView swipeRecyclerView;
    @BindView(R.id.answer_add_btn)
    ShakeImageView addBtn;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.rl_xiaowu)
    RelativeLayout rlXiaowu;

    private ImageView bottomSend;
    private Dialog answerSelectDialog;
    private SwipeItemLayout.OnSwipeItemTouchListener swipeItemTouchListener;

    private ItemTouchHelper mItemTouchHelper;

    private AnswerItemAdapter answerItemAdapter;
    /**
     * Backing list shared with answerItemAdapter. It is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private List<CustomAnswerBean> customAnswerBeanList = new ArrayList<>();
    /**
     * Rows ticked in multi-select mode. Each member also reports isSelected() true until
     * clearSelect runs.
     */
    private List<CustomAnswerBean> selectList = new ArrayList<>();

    /**
     * Sent as answer_flag to AnswerSettingActivity: 100 when adding from the add button or
     * iv_xiaowu, 101 when editing a tapped row in edit mode.
     */
    private int answerFlag = 100;
    /**
     * One loading dialog reused across calls, so overlapping requests never stack spinners.
     */
    private MaterialDialog mLoading;

    public static Intent getCallingIntent(Context context){
        return new Intent(context, KnownPeopleAskActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_known_people_ask);

        // Injection must come before initPresenter, and the Butter Knife bind must come before
        // initView, which uses the bound views.
        initInjector();
        ButterKnife.bind(this);
        context = this;
        knownPeopleAskPresenter.initPresenter(this);


        // The caller must put a RobotInfoBean under ROBOT_INFO. The rid taken from it goes with
        // every presenter call on this screen.
        robotInfoBean = (RobotInfoBean) getIntent().getExtras().getSerializable("ROBOT_INFO");
        rid = robotInfoBean.getRID();

        initView();

        // Paired with trackCustomEndEvent in onDestroy, so the event spans the time spent on this
        // screen.
        StatService.trackCustomBeginEvent(this, "2007_questions_answers");
    }

    private void initView(){
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        answerItemAdapter = new AnswerItemAdapter(this, customAnswerBeanList);
        swipeRecyclerView.setAdapter(answerItemAdapter);

        swipeItemTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this);
        swipeRecyclerView.addOnItemTouchListener(swipeItemTouchListener);
        answerItemAdapter.setOnItemClickListener(new AnswerItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemCheckedChanged(int position, boolean isChecked) {
                // Skips positions that no longer index the list, for example after a reload has
                // shrunk it.
                if(position < 0 || position >= customAnswerBeanList.size()){
                    return;
                }
                CustomAnswerBean customAnswerBean = customAnswerBeanList.get(position);
                int qID = customAnswerBean.getQuestionID();

                // Toggling moves the status only within two pairs: checked turns 0 into 1 and 4
                // into 3, unchecked turns 1 into 0 and 3 into 4. Any other status sends nothing.
                // For example, a row with status 4 that is switched on is posted as 3, and the
                // reload after the update shows the new state.
                if(isChecked){
                    if(customAnswerBean.getStatus() == 0) {
                        updateAnswerStatus(qID, 1);

                    }
                    else if(customAnswerBean.getStatus() == 4){
                        updateAnswerStatus(qID, 3);
                    }
                }else{
                    if(customAnswerBean.getStatus() == 1) {
                        updateAnswerStatus(qID, 0);
                    }
                    else if(customAnswerBean.getStatus() == 3){
                        updateAnswerStatus(qID, 4);
                    }
                }
            }

            @Override
            public boolean OnItemLongPressed(int position) {
                boolean result = false;
                // A long press starts multi-select only from normal mode. Returning true tells the
                // adapter the press was consumed.
                if(!answerItemAdapter.isMultiSelectMode() && !answerItemAdapter.isEditable()) {
                    startMultiSelect(position);
                    result = true;
                }
                return result;
            }

            @Override
            public void OnItemClick(int position) {
                if(position < 0 || position >= customAnswerBeanList.size()){
                    return;
                }
                CustomAnswerBean customAnswerBean = customAnswerBeanList.get(position);
                // In multi-select mode a tap toggles the row, keeping isSelected, selectList and
                // the checkbox image in step without a full redraw.
                if(answerItemAdapter.isMultiSelectMode()) {
                    if (!customAnswerBean.isSelected()) {
                        // getChildAt takes an index among the visible children, so the adapter
                        // position is shifted by the first visible position: position 7 with row 5
                        // first on screen is child 2. The row must therefore be on screen.
                        swipeRecyclerView.getChildAt(position - ((LinearLayoutManager)swipeRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.iv_item_select).setBackgroundResource(R.mipmap.checkbox_selected);
                        customAnswerBean.setSelected(true);
                        selectList.add(customAnswerBean);
                    } else {
                        swipeRecyclerView.getChildAt(position - ((LinearLayoutManager)swipeRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.iv_item_select).setBackgroundResource(R.mipmap.checkbox_default);
                        customAnswerBean.setSelected(false);
                        selectList.remove(customAnswerBean);
                    }
                }else if(answerItemAdapter.isEditable()){
                    Intent intent = AnswerSettingActivity.getCallingIntent(context);
                    answerFlag = 101;
                    intent.putExtra("answer_flag", answerFlag);
                    intent.putExtra("question_id", customAnswerBean.getQuestionID());
                    intent.putExtra("answer_name", customAnswerBean.getName());
                    intent.putExtra("answer_been_status", customAnswerBean.getBeenStatus());
                    intent.putExtra("answer_been_id", customAnswerBean.getBeenID());
                    intent.putExtra("answer_question", customAnswerBean.getQuestion());
                    intent.putExtra("answer_status", customAnswerBean.getStatus());
                    intent.putExtra("answer_answer", customAnswerBean.getAnswer());
                    intent.putExtra("answer_time_status", customAnswerBean.getTimeStatus());
                    intent.putExtra("answer_time_start", customAnswerBean.getTimeStart());
                    intent.putExtra("answer_time_end", customAnswerBean.getTimeEnd());
                    intent.putExtra("robot_id", rid);
                    startActivityForResult(intent, EDIT_ANSWER_REQUEST_CODE);
                }
            }

            @Override
            public void OnHandleDelete(int position) {
                if(position < 0 || position >= customAnswerBeanList.size()){
                    return;
                }
                int status = customAnswerBeanList.get(position).getStatus();
                // Rows with status 3, 4 or 5 are not deleted by id. Instead they are posted as an
                // update with 5 and the answer text "&&&&", and resultOf_getAllKnownAnswerPost
                // later drops the first row whose status is 5.
                if(status == 3
                        || status == 4
                        || status == 5) {
                    knownPeopleAskPresenter.updateKnownAnswerPost(customAnswerBeanList.get(position).getQuestionID(), rid, null, null, null, "&&&&", null, null, 5, -1, -1);
                    showLoading();
                }else {
                    // Every other row is deleted by id. position is passed along so
                    // delKnownAnswerPost can also remove the row from selectList.
                    int[] questionIDs = new int[1];
                    questionIDs[0] = customAnswerBeanList.get(position).getQuestionID();
                    knownPeopleAskPresenter.delKnownAnswerPost(rid, questionIDs, position);
                    showLoading();
                }
            }
        });
    }

    /**
     * Sends only the given value and qID, with every other field null or -1. The spinner stays up
     * until a reload or an error calls hideLoading.
     */
    private void updateAnswerStatus(final int qID, final int version){
        knownPeopleAskPresenter.updateKnownAnswerPost(qID, rid, null, null, null, null, null, null, version, -1, -1);
        showLoading();
    }


    private void showLoading(){
        // A new dialog is built only when none is showing, so repeated calls, such as one per
        // selected row in onActivityResult, leave a single spinner.
        if(mLoading == null || !mLoading.isShowing()){
            // Not cancelable, so the user cannot dismiss it while a request is pending; only
            // hideLoading closes it.
            MaterialDialog loading = new MaterialDialog.Builder(this)
                    .content(R.string.waiting)
                    .progress(true, 1)
                    .progressIndeterminateStyle(false)
                    .widgetColor(Color.parseColor("#00CCFF"))
                    .cancelable(false)
                    .build();
            Window window = loading.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Makes the spinner slightly translucent, with no dimming of the screen behind it.
            lp.alpha = 0.9f;
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
            loading.show();
            mLoading = loading;
        }
    }
    private void hideLoading(){
        if(mLoading != null && mLoading.isShowing()){
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the bottom bar so its window is not left attached after the activity goes
        // away.
        if(answerSelectDialog != null){
            answerSelectDialog.dismiss();
            answerSelectDialog = null;
        }
        StatService.trackCustomEndEvent(this, "2007_questions_answers");
        super.onDestroy();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from
        // AnswerSettingActivity, so onActivityResult does not reload for that case.
        knownPeopleAskPresenter.getAllKnownAnswerPost(rid);
        showLoading();
    }

    @OnClick({R.id.known_people_ask_back, R.id.answer_add_btn, R.id.title_edit, R.id.title_cancel, R.id.iv_xiaowu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.known_people_ask_back:
                // In edit mode the back button only leaves edit mode, the same as onBackPressed.
                if(answerItemAdapter.isEditable()){
                    cancelEditableSet();
                    return;
                }
                finish();
                break;
            case R.id.answer_add_btn:
            // Both the add button and iv_xiaowu open the screen for a new answer.
            case R.id.iv_xiaowu:
                StatService.trackCustomEvent(this, "2105_questions_answers_add");
                Intent intent = AnswerSettingActivity.getCallingIntent(this);
                answerFlag = 100;
                intent.putExtra("answer_flag", answerFlag);
                intent.putExtra("robot_id", rid);
                startActivityForResult(intent, EDIT_ANSWER_REQUEST_CODE);
                break;
            case R.id.title_edit:
                if(answerItemAdapter.isEditable()){
                    cancelEditableSet();
                }else {
                    startEditableSet();
                }
                break;
            // title_cancel is visible only in multi-select mode, so this case always ends that
            // mode.
            case R.id.title_cancel:
                cancelMultiSelect();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(answerItemAdapter.isEditable()){
            cancelEditableSet();
        }else {
            finish();
        }
    }

    /**
     * Edit mode swaps the title texts and turns off row swiping through banSwip. The adapter then
     * redraws all rows with setEditable(true).
     */
    private void startEditableSet(){
        titleEdit.setText(getString(R.string.finish_button));
        titleText.setText(getString(R.string.edit));
        answerItemAdapter.setEditable(true);
        swipeItemTouchListener.banSwip(true);
        answerItemAdapter.notifyDataSetChanged();
    }

    private void cancelEditableSet(){
        titleEdit.setText(getString(R.string.edit));
        titleText.setText(getString(R.string.order_control));
        answerItemAdapter.setEditable(false);
        swipeItemTouchListener.banSwip(false);
        answerItemAdapter.notifyDataSetChanged();
    }

    /**
     * Enters multi-select with the long-pressed row already ticked, then opens a bottom bar dialog
     * holding the send and delete actions. The position must index customAnswerBeanList and be on
     * screen.
     */
    private void startMultiSelect(int position){
        addBtn.setVisibility(View.VISIBLE);
        titleEdit.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        titleCancel.setVisibility(View.VISIBLE);
        answerItemAdapter.setViewing(true);
        swipeItemTouchListener.banSwip(true);
        CustomAnswerBean customAnswerBean = customAnswerBeanList.get(position);

        swipeRecyclerView.getChildAt(position - ((LinearLayoutManager)swipeRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()).findViewById(R.id.iv_item_select).setBackgroundResource(R.mipmap.checkbox_selected);
        selectList.add(customAnswerBean);
        customAnswerBean.setSelected(true);
        answerItemAdapter.notifyDataSetChanged();

        answerSelectDialog = new Dialog(this,R.style.ActionSheetDialogStyle_generate);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_answer_select_bar, null);
        //将布局设置给Dialog
        answerSelectDialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = answerSelectDialog.getWindow();

        // A non-focusable window also lets touches outside it reach the activity, so rows stay
        // tappable for selection while the bar is up.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        lp.x = 0;//设置x坐标
        lp.y = 0;//设置y坐标
        lp.width = screenWidth;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        answerSelectDialog.setCanceledOnTouchOutside(false);
        answerSelectDialog.show();

        bottomSend = (ImageView) inflate.findViewById(R.id.iv_tab_bottom_send);
        ImageView bottomDelect = (ImageView)inflate.findViewById(R.id.iv_tab_bottom_delect);


        // With exactly one entry in getArrRobotInfoBean, the send icon shows its pressed image and
        // taps on it are ignored. Otherwise send opens RobotSelectActivity.
        if (myRobotInfo.getArrRobotInfoBean().size() == 1){
            bottomSend.setBackgroundResource(R.mipmap.tool_send_icon_pressed);
        }else {
            bottomSend.setBackgroundResource(R.drawable.send_bg);
        }
        bottomSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectList.isEmpty()){
                    return;
                }

                if (myRobotInfo.getArrRobotInfoBean().size() == 1){
                    return;
                }

                Intent intent = RobotSelectActivity.getCallingIntent(context);
                Bundle bundle = new Bundle();
                bundle.putInt("toFlag", toObtainRIdFlag);
                bundle.putString("robot_id", rid);
                intent.putExtras(bundle);
                startActivityForResult(intent, SEND_SELECT_REQUEST_CODE);
            }
        });
        bottomDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectList.isEmpty()){
                    return;
                }
                // Rows with status 3, 4 or 5 are updated to 5 one at a time, as in OnHandleDelete,
                // and leave 0 in their slot of questions; the others store their id. With statuses
                // [1, 4, 0] and ids [11, 12, 13], questions becomes [11, 0, 13].
                int[] questions = new int[selectList.size()];
                for (int i = 0; i < selectList.size(); i ++) {
                    int s = selectList.get(i).getStatus();
                    if (s == 3 || s == 4 || s == 5) {
                    knownPeopleAskPresenter.updateKnownAnswerPost(selectList.get(i).getQuestionID(), rid, null, null, null, "&&&&", null, null, 5, -1, -1);
                    }else {
                        questions[i] = selectList.get(i).getQuestionID();
                    }
                }
                // Tools.removeZero is applied to questions, and a delete request goes out only
                // when its result is non-empty.
                int[] s = Tools.removeZero(questions);
                if (s.length != 0) {
                    // position here is the row that was long-pressed to start this selection.
                    knownPeopleAskPresenter.delKnownAnswerPost(rid, s, position);
                }
                showLoading();
                // The selection and bar are cleared at once, and results arrive later through the
                // presenter callbacks.
                cancelMultiSelect();
            }
        });
    }

    /**
     * Restores the normal toolbar and closes the bottom bar. clearSelect must run before
     * selectList.clear(), or the rows would keep isSelected true.
     */
    private void cancelMultiSelect(){
        titleCancel.setVisibility(View.GONE);
        addBtn.setVisibility(View.VISIBLE);
        titleEdit.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        if(answerSelectDialog != null){
            answerSelectDialog.dismiss();
        }
        answerSelectDialog = null;
        clearSelect();
        selectList.clear();
        answerItemAdapter.setViewing(false);
        swipeItemTouchListener.banSwip(false);
        answerItemAdapter.notifyDataSetChanged();
    }

    private void clearSelect(){
        for(CustomAnswerBean  bean: selectList){
            bean.setSelected(false);
        }
    }

    private void initInjector(){
        userComponent = DaggerKnownPeopleAskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .knownPeopleAskModule(new KnownPeopleAskModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, leaving any selection and mode unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case SEND_SELECT_REQUEST_CODE:
                    // The chosen robot's id comes back as rid_str. Each selected row is copied to
                    // that robot with false as the last argument, so resultOf_addKnownAnswerPost
                    // shows a toast instead of reloading.
                    String rId = data.getExtras().getString("rid_str");
                    for (CustomAnswerBean customAnswerBean : selectList) {
                        knownPeopleAskPresenter.addKnownAnswerPost(rId, customAnswerBean.getBeenID(), customAnswerBean.getAnswer(), customAnswerBean.getName(), customAnswerBean.getQuestion(), customAnswerBean.getTimeStart(), customAnswerBean.getTimeEnd(), 1, customAnswerBean.getBeenStatus(), customAnswerBean.getTimeStatus(), false);
                        showLoading();
                    }
                    cancelMultiSelect();
                    break;
                case EDIT_ANSWER_REQUEST_CODE:
                    // After an add or edit the screen leaves edit mode; the list itself is
                    // reloaded by onResume.
                    if(answerItemAdapter.isEditable()){
                        cancelEditableSet();
                    }
                    break;
            }
        }
    }

    @Override
    public void resultOf_getAllKnownAnswerPost(List<CustomAnswerBean> customAnswerBeanList) {
        // Cleared first, so a null or empty result leaves the list empty before the example is
        // requested.
        this.customAnswerBeanList.clear();
        if(customAnswerBeanList != null && !customAnswerBeanList.isEmpty()){
            this.customAnswerBeanList.addAll(customAnswerBeanList);
            // the example is created only when no answer has status 3, 4 or 5
            boolean create = true;
            for (CustomAnswerBean customAnswerBean : customAnswerBeanList) {
                int s = customAnswerBean.getStatus();
                if (s == 3 || s == 4 || s == 5) {
                    create = false;
                }
            }
            // When no row has status 3, 4 or 5, the list is not redrawn here and the spinner stays
            // up. createPreExample posts with preSet true, resultOf_addKnownAnswerPost reloads,
            // and this method then runs again on the new list.
            if (create) {
                createPreExample();
            }else {
                // The break right after remove ends iteration before the iterator could detect the
                // change, so at most one status-5 row is hidden.
                for (CustomAnswerBean customAnswerBean : this.customAnswerBeanList) {
                    if (5 == customAnswerBean.getStatus()) {
                        this.customAnswerBeanList.remove(customAnswerBean);
                        break;
                    }
                }
                // rlXiaowu is shown only when nothing is left to list.
                if(this.customAnswerBeanList.isEmpty()){
                    rlXiaowu.setVisibility(View.VISIBLE);
                    addBtn.setVisibility(View.VISIBLE);

                }else {
                    rlXiaowu.setVisibility(View.GONE);
                    addBtn.setVisibility(View.VISIBLE);

                }
                answerItemAdapter.notifyDataSetChanged();
                hideLoading();
            }
        }else {
            createPreExample();
        }
    }

    private void createPreExample(){
        String answerName = context.getString(R.string.example_default);
        String question = context.getString(R.string.question_default);
        // Nine default answer strings joined with "&&&" into one answer text.
        String answers = context.getString(R.string.answer_default1) + "&&&" + context.getString(R.string.answer_default2) + "&&&" + context.getString(R.string.answer_default3) + "&&&" + context.getString(R.string.answer_default4) + "&&&" + context.getString(R.string.answer_default5) + "&&&" + context.getString(R.string.answer_default6) + "&&&" + context.getString(R.string.answer_default7) + "&&&" + context.getString(R.string.answer_default8) + "&&&" + context.getString(R.string.answer_default9);
        // Posts the example with fixed times 09:00:00 to 20:00:00 and true as the last argument,
        // which resultOf_addKnownAnswerPost receives as preSet and handles with a reload.
        knownPeopleAskPresenter.addKnownAnswerPost(rid, "-1", answers, answerName, question, "09:00:00", "20:00:00", 3, 1, 1, true);
    }
    /**
     * Drops the deleted row from the selection before reloading. A position that no longer
     * indexes the current list is skipped.
     */
    @Override
    public void delKnownAnswerPost(int position) {
        if(position >= 0 && position < customAnswerBeanList.size()
                && customAnswerBeanList.get(position).isSelected()){
            selectList.remove(customAnswerBeanList.get(position));
        }
        // The reload refreshes the list and hides the spinner started by the delete.
        knownPeopleAskPresenter.getAllKnownAnswerPost(rid);
    }

    @Override
    public void resultOf_updateKnownAnswerPost() {
        // Every successful update is followed by a full reload, which is where the spinner gets
        // hidden.
        knownPeopleAskPresenter.getAllKnownAnswerPost(rid);
    }

    @Override
    public void resultOf_addKnownAnswerPost(boolean preSet) {
        if(preSet) {
            knownPeopleAskPresenter.getAllKnownAnswerPost(rid);
        }else {
            // Only the send flow passes false, so this toast reports a copy to another robot.
            CustomToast.showToast(this, R.string.answer_transmit_success);
        }
    }

    @Override
    public void showError(String msg) {
        // Errors hide the spinner and leave the list with its current contents.
        CustomToast.showToast(this, msg);
        hideLoading();
    }
}
