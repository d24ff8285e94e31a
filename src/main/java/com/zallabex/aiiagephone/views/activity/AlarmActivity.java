/*
 * Shows the alarm list for one robot, whose ID comes from the RobotInfoBean in the launching
 * intent, and lets the user toggle, edit, delete and add alarms. onCreate injects the presenter,
 * binds views and builds the list, and every onResume asks the presenter for all alarms behind a
 * blocking loading dialog. A toggle or delete sends a request, and its result callback asks for
 * the full list again. That list callback refills the shared customAlarmBeanList, refreshes the
 * adapter and hides the dialog, and showError also hides it. Edit mode, switched by the title
 * button, makes item taps open EditAlarmActivity with the tapped alarm's fields.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AlarmComponent;
import com.zallabex.aiiagephone.di.components.DaggerAlarmComponent;
import com.zallabex.aiiagephone.di.modules.AlarmModule;
import com.zallabex.aiiagephone.presenters.AlarmPresenter;
import com.zallabex.aiiagephone.views.adapters.AlarmItemAdapter;
import com.zallabex.aiiagephone.views.customviews.SwipeItemLayout;
import com.zallabex.aiiagephone.views.viewinterface.AlarmView;
import com.zallabex.aiiagephone.widgets.AlarmRecyclerView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.aiiagephone.widgets.DividerItemDecoration;
import com.zallabex.data.jsonodata.bean.CustomAlarmBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 【闹钟列表】界面
 */
public class AlarmActivity extends BaseActivity implements AlarmView {

    private Context context;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_edit)
    TextView titleEdit;
    @BindView(R.id.rv_alarm_list)
    AlarmRecyclerView alarmRecyclerView;

    /**
     * Add and edit launches share this request code, so onActivityResult handles both in one case.
     */
    private final int EDIT_ALARM_REQUEST_CODE = 0;

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled, never
     * replaced, or the adapter would keep showing the old entries.
     */
    private List<CustomAlarmBean> customAlarmBeanList = new ArrayList<>();

    private AlarmItemAdapter alarmItemAdapter;

    private ItemTouchHelper mItemTouchHelper;
    private SwipeItemLayout.OnSwipeItemTouchListener swipeItemTouchListener;

    private AlarmComponent userComponent;

    private MaterialDialog mLoading;

    @Inject
    AlarmPresenter alarmPresenter;
    private RelativeLayout rl_no_alarm;
    private RobotInfoBean robotInfoBean;

    private String rid;

    /**
     * The intent carries no ROBOT_INFO extra, but onCreate reads one, so callers must add it
     * before starting the activity.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AlarmActivity.class);
    }

    /**
     * Sent as alarm_flag: 100 when adding and 101 when editing, set just before each launch.
     */
    private int alarmFlag = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_alarm);
        // Injection must run before initPresenter below, since alarmPresenter stays null until
        // inject fills it.
        initInjector();

        ButterKnife.bind(this);
        context = this;
        // Precondition: the launching intent must carry a RobotInfoBean under ROBOT_INFO, and its
        // RID is sent with every presenter request.
        robotInfoBean = (RobotInfoBean) getIntent().getExtras().getSerializable("ROBOT_INFO");
        rid = robotInfoBean.getRID();

        alarmPresenter.initPresenter(this);
        initView();
        // Paired with trackCustomEndEvent under the same key in onDestroy.
        StatService.trackCustomBeginEvent(this,"2005_alarm");
    }

    /**
     * 初始化控件
     */
    private void initView() {

        alarmRecyclerView.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        alarmRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));//设置分隔线

        alarmItemAdapter = new AlarmItemAdapter(this, customAlarmBeanList);

        alarmRecyclerView.setAdapter(alarmItemAdapter);//设置适配器

        //设置删除按钮滑动式删除

        swipeItemTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this);
        // startEditableSet passes true to this listener's banSwip, and cancelEditableSet passes
        // false.
        alarmRecyclerView.addOnItemTouchListener(swipeItemTouchListener);

        // Found by plain lookup; its visibility follows whether the alarm list is empty.
        rl_no_alarm = (RelativeLayout) findViewById(R.id.layout_no_pic);

        alarmItemAdapter.setOnItemClickListener(new AlarmItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemCheckedChanged(int position, boolean isChecked) {
                // Adapter positions index customAlarmBeanList directly, so the two must stay in
                // the same order.
                CustomAlarmBean customAlarmBean = customAlarmBeanList.get(position);
                int aID = customAlarmBean.getAlarmID();
                // Checked maps to state 1 and unchecked to state 0, for example unchecking alarm 7
                // sends updateAlarmPost with aID 7 and state 0.
                updateAlarmStatus(aID, isChecked ? 1 : 0);
            }

            @Override
            public void OnItemClick(int position) {

                // Outside edit mode a tap on an item does nothing.
                if (alarmItemAdapter.isEditing()) {
                    CustomAlarmBean customAlarmBean = customAlarmBeanList.get(position);
                    Intent intent = EditAlarmActivity.getCallingIntent(context);
                    alarmFlag = 101;
                    intent.putExtra("alarm_flag", alarmFlag);
                    intent.putExtra("alarm_id", customAlarmBean.getAlarmID());
                    intent.putExtra("alarm_time", customAlarmBean.getAlarmTime());
                    intent.putExtra("alarm_repeat", customAlarmBean.getRepeat());
                    intent.putExtra("alarm_label", customAlarmBean.getLabel());
                    intent.putExtra("alarm_voice", customAlarmBean.getBell());
                    intent.putExtra("alarm_status", customAlarmBean.getStatus());
                    intent.putExtra("alarm_dance", customAlarmBean.getDance());
                    intent.putExtra("robot_id", rid);
                    startActivityForResult(intent, EDIT_ALARM_REQUEST_CODE);

                }
            }

            @Override
            public void OnHandleDelete(int position) {
                // Sends a one-element ID array; the row stays until resultOf_delAlarmPost triggers
                // a fresh fetch.
                int[] alarms = {customAlarmBeanList.get(position).getAlarmID()};
                alarmPresenter.delAlarmPost(rid, alarms);
                showLoading();
            }

        });

    }

    /**
     * 更新闹钟状态
     *
     * @param aID   闹钟ID
     * @param state 状态
     */
    private void updateAlarmStatus(int aID, int state) {
        // Only aID, rid and state carry values here; the other arguments are passed as null or -1.
        alarmPresenter.updateAlarmPost(aID, rid, null, state, null, -1, null, null);
        showLoading();
    }

    @Override
    protected void onDestroy() {
        StatService.trackCustomEndEvent(this,"2005_alarm");
        // Dismisses a loading dialog that is still showing, for example when the screen closes
        // before a request answers.
        hideLoading();
        super.onDestroy();
    }

    /**
     * 数据更新
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Hides the placeholder early when data is already loaded; the fetch below then sets the
        // final visibility in resultOf_getAllAlarmPost.
        if (customAlarmBeanList.size() != 0) {
            rl_no_alarm.setVisibility(View.GONE);
        }
        // Read again on every resume so that a change to the system 12/24-hour setting shows on
        // return.
        alarmItemAdapter.setA24HourFormat(DateFormat.is24HourFormat(this));
        alarmPresenter.getAllAlarmPost(rid);
        showLoading();
    }

    @OnClick({R.id.alarm_back, R.id.alarm_add_btn, R.id.title_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击新增闹钟
            case R.id.alarm_add_btn:
                Intent intent = EditAlarmActivity.getCallingIntent(this);
                alarmFlag = 100;
                intent.putExtra("alarm_flag", alarmFlag);//新建闹钟
                intent.putExtra("robot_id",rid);
                startActivityForResult(intent, EDIT_ALARM_REQUEST_CODE);
                break;

            //点击退出
            case R.id.alarm_back:
                // The back button behaves like the system back key: it first leaves edit mode, and
                // only then finishes.
                if (alarmItemAdapter.isEditing()) {
                    cancelEditableSet();
                } else {
                    finish();
                }
                break;

            //点击编辑按钮
            case R.id.title_edit:
                if (alarmItemAdapter.isEditing()) {
                    cancelEditableSet();
                } else {
                    startEditableSet();
                }
                break;

            default:
                break;

        }
    }

    /**
     * 捕捉返回键
     */
    @Override
    public void onBackPressed() {
        if (alarmItemAdapter.isEditing()) {
            cancelEditableSet();
        } else {
            finish();
        }
    }

    /**
     * 开始编辑
     */
    private void startEditableSet() {
        // In edit mode the title button reads as finish, and the title shows edit.
        titleEdit.setText(getString(R.string.finish_button));
        titleText.setText(getString(R.string.edit));
        alarmRecyclerView.setEditing(true);
        alarmItemAdapter.setEditing(true);
        swipeItemTouchListener.banSwip(true);
        alarmItemAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑结束
     */
    private void cancelEditableSet() {
        titleEdit.setText(getString(R.string.edit));
        titleText.setText(getString(R.string.alarm));
        alarmRecyclerView.setEditing(false);
        alarmItemAdapter.setEditing(false);
        swipeItemTouchListener.banSwip(false);
        alarmItemAdapter.notifyDataSetChanged();
    }


    /**
     * 显示加载框
     */
    private void showLoading() {
        // A new dialog is built only when none is showing, so overlapping requests share one
        // dialog, and any one result's hideLoading dismisses it. The dialog is not cancelable, so
        // only hideLoading closes it.
        if (mLoading == null || !mLoading.isShowing()) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .content(com.zallabex.aiiagephone.R.string.waiting)
                    .progress(true, 1)
                    .progressIndeterminateStyle(false)
                    .widgetColor(Color.parseColor("#00CCFF"))
                    .cancelable(false)
                    .build();
            Window window = dialog.getWindow();
            // Makes the dialog slightly translucent and turns off dimming behind it.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0.9f;
            lp.dimAmount = 0;
            window.setAttributes(lp);
            dialog.show();
            mLoading = dialog;
        }
    }

    private void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * 初始化Presenter
     */
    private void initInjector() {
        // Built from the application component and activity module that BaseActivity supplies.
        userComponent = DaggerAlarmComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .alarmModule(new AlarmModule())
                .build();

        userComponent.inject(this);
    }


    /**
     * AlarmView接口方法实现区
     */

    @Override
    public void resultOf_getAllAlarmPost(List<CustomAlarmBean> customAlarmBeanList) {
        // Clearing first means a null result leaves an empty list and shows the placeholder.
        this.customAlarmBeanList.clear();
        if (customAlarmBeanList != null) {
            this.customAlarmBeanList.addAll(customAlarmBeanList);
        }
        // The edit button is hidden while the list is empty, so edit mode cannot be entered with
        // nothing to edit.
        if(this.customAlarmBeanList.isEmpty()){
            titleEdit.setVisibility(View.INVISIBLE);
            rl_no_alarm.setVisibility(View.VISIBLE);
        }else {
            titleEdit.setVisibility(View.VISIBLE);
            rl_no_alarm.setVisibility(View.GONE);
        }
        alarmItemAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK leaves edit mode; a cancelled edit screen keeps it. The list itself is
        // refetched by onResume either way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_ALARM_REQUEST_CODE:
                    if (alarmItemAdapter.isEditing()) {
                        cancelEditableSet();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void resultOf_delAlarmPost() {
        // The loading dialog shown by the delete is still up, and the list callback hides it.
        alarmPresenter.getAllAlarmPost(rid);
    }

    @Override
    public void resultOf_updateAlarmPost() {
        alarmPresenter.getAllAlarmPost(rid);
    }

    @Override
    public void showError(String msg) {
        // Shows the presenter's message and hides the dialog so the screen is usable again.
        CustomToast.showToast(this, msg);
        hideLoading();
    }

}
