/*
 * Shows the user's robots in a list and, depending on the "toFlag" extra, either returns the
 * tapped robot's id to the caller or opens a feature screen for that robot. onCreate injects
 * dependencies, binds views, reads the extras, registers itself with the presenter and builds the
 * adapter over robotList and the shared robot-state map. The view callbacks showRobotList and
 * showCacheRobotList refill robotList in place and toggle the empty-state layout. In return-id
 * mode, the robot whose id matches the "robot_id" extra is left out of the list. onDestroy
 * releases the presenter.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerRobotSelectComponent;
import com.zallabex.aiiagephone.di.components.RobotSelectComponent;
import com.zallabex.aiiagephone.di.modules.RobotSelectModule;
import com.zallabex.aiiagephone.presenters.RobotSelectPresenter;
import com.zallabex.aiiagephone.views.adapters.RobotSelectAdapter;
import com.zallabex.aiiagephone.views.viewinterface.RobotSelectView;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RobotSelectActivity extends BaseActivity implements View.OnClickListener, RobotSelectView {
    private Context context = null;
    /**
     * Passed to the adapter once in onCreate; the show methods clear and refill it rather than
     * reassign it.
     */
    private List<RobotInfoBean> robotList = new LinkedList<RobotInfoBean>();
    private RobotSelectAdapter mAdapter;
    /**
     * Replaced in onCreate by the map held in the injected robotStateInfo, which is then given to
     * the adapter.
     */
    private HashMap<String, String> robotState = new HashMap<String, String>();
    private String rid;
    private int toFlag;
    /**
     * Values of the "toFlag" extra: 0 to 5 each pick the screen to open for the tapped robot, and
     * 100 means pick a robot and return its id.
     */
    private final int toGenerateActivityFlag = 0;
    private final int toAlarmActivityFlag = 1;
    private final int toKnownPeopleAskActivityFlag = 2;
    private final int toMusicControlActivityFlag = 3;
    private final int toStoryControlActivityFlag = 4;
    private final int toScheduleActivityFlag = 5;
    private final int toObtainRIdFlag = 100;

    @Inject
    RobotStateInfo robotStateInfo;

    @Inject
    RobotSelectPresenter robotSelectPresenter;

    @BindView(R.id.robot_list)
    RecyclerView recyclerView;

    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.rl_no_robot)
    RelativeLayout rlNoRobot;

    private RobotSelectComponent userComponent;

    public static Intent getCallingIntent(final Context context) {
        return new Intent(context, RobotSelectActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acitivity_robot_select);
        // Injection must come before the presenter and robotStateInfo are used below, and binding
        // before mainTitle is set.
        initInjector();
        ButterKnife.bind(this);
        mainTitle.setText(R.string.robot_select_title);
        // The starting intent must carry extras. A missing "toFlag" reads as 0, which selects the
        // GenerateActivity route.
        Bundle bundle = getIntent().getExtras();
        toFlag = bundle.getInt("toFlag");
        // rid is only read in return-id mode, so otherwise it stays null and the show methods
        // filter nothing out.
        if (toFlag == toObtainRIdFlag)
        {
            rid = bundle.getString("robot_id");
        }
        robotSelectPresenter.initPresenter(this);
        context = this;
        robotState = robotStateInfo.getRobotStateHashMap();
        mAdapter = new RobotSelectAdapter(this, R.layout.item_select_robot_list, robotList, robotState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RobotSelectAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(final int position) {
                // Return-id mode: the robot's id goes back under "rid_str" with RESULT_OK and this
                // screen closes. Other modes open a screen that receives the whole robot.
                if (toFlag == toObtainRIdFlag)
                {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("rid_str", robotList.get(position).getRID());
                    //设置返回数据
                    setResult(RESULT_OK, mIntent);
                    //关闭Activity
                    finish();
                }
                else
                {
                    Intent to_activity = null;
                    // Maps the flag to the screen to open, for example 3 opens
                    // MusicControlActivity.
                    switch (toFlag) {
                        case toGenerateActivityFlag:
                            to_activity = GenerateActivity.getCallingIntent(context);
                            break;
                        case toAlarmActivityFlag:
                            to_activity = AlarmActivity.getCallingIntent(context);
                            break;
                        case toKnownPeopleAskActivityFlag:
                            to_activity = KnownPeopleAskActivity.getCallingIntent(context);
                            break;
                        case toMusicControlActivityFlag:
                            to_activity = MusicControlActivity.getCallingIntent(context);
                            break;
                        case toStoryControlActivityFlag:
                            to_activity = StoryControlActivity.getCallingIntent(context);
                            break;
                        case toScheduleActivityFlag:
                            to_activity = ScheduleMainActivity.getCallingIntent(context);
                            break;
                        default:
                            break;
                    }
                    Bundle bundle = new Bundle();
                    //将可序列化对象放入Bundle内
                    bundle.putSerializable("ROBOT_INFO", (Serializable) robotList.get(position));
                    //将Bundle放入Intent内
                    to_activity.putExtras(bundle);
                    startActivity(to_activity);
                }
            }
        });
        initData();
    }

    @Override
    protected void onDestroy() {
        //释放资源
        robotSelectPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the items slide in from the left the next time the list lays
        // them out.
        LayoutAnimationController lac = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left));
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(lac);
    }

    @Override
    @OnClick(R.id.main_back)
    public void onClick(View v) {
        // Reached through the ButterKnife binding on main_back; only that id is handled.
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
        }
    }

    /*
     *   initData第一次并不刷新
     */
    private void initData() {

        if (robotList.isEmpty()) {

        }
    }

    @Override
    public void showRobotList(List<RobotInfoBean> robotInfoBeanList) {
        // Clear and addAll keep the same list object the adapter was given.
        robotList.clear();
        robotList.addAll(robotInfoBeanList);

        // Removes only the first robot whose id equals rid. For example, with rid "A" and robots
        // [A, B], the list becomes [B].
        if (rid != null && !robotInfoBeanList.isEmpty())
        {
            for (RobotInfoBean robotInfoBean : robotInfoBeanList)
            {
                if (rid.equals(robotInfoBean.getRID()))
                {
                    robotList.remove(robotInfoBean);
                    break;
                }
            }
        }

        mAdapter.notifyDataSetChanged();

        // An empty list, including one emptied by the rid filter, shows the no-robot layout.
        if (robotList.isEmpty())
        {
            rlNoRobot.setVisibility(View.VISIBLE);
        }
        else
        {
            rlNoRobot.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCacheRobotList(List<RobotInfoBean> robotInfoBeanList) {
        // Same filtering as showRobotList, but it does not call notifyDataSetChanged.
        robotList.clear();
        robotList.addAll(robotInfoBeanList);

        if (rid != null && !robotInfoBeanList.isEmpty())
        {
            for (RobotInfoBean robotInfoBean : robotInfoBeanList)
            {
                if (rid.equals(robotInfoBean.getRID()))
                {
                    robotList.remove(robotInfoBean);
                    break;
                }
            }
        }

        if (robotList.isEmpty())
        {
            rlNoRobot.setVisibility(View.VISIBLE);
        }
        else
        {
            rlNoRobot.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(String noneRegistered) {
        // Shows the presenter-supplied message as a short toast.
        Toast.makeText(this, noneRegistered, Toast.LENGTH_SHORT).show();

    }

    private void initInjector() {
        // Built from the base activity's application component and activity module; inject fills
        // the @Inject fields.
        userComponent = DaggerRobotSelectComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .robotSelectModule(new RobotSelectModule())
                .build();
        userComponent.inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
