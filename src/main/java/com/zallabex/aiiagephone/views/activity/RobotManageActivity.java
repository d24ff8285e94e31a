/*
 * Shows the user's robot list and starts the flows for adding a robot. onCreate builds the
 * dependency component, binds the views, hands this view to the presenter and attaches an adapter
 * over robotList. The presenter answers through showRobotList, showCacheRobotList, showError and
 * goNext. Adding starts from a bottom dialog that offers a QR scan or manual id entry, each
 * launched for a result. onActivityResult normalises a scanned id, checks it against myRobotInfo
 * and asks the presenter for the robot; the reply arrives in goNext, which opens the confirmation
 * screen.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerRobotManageComponent;
import com.zallabex.aiiagephone.di.components.RobotManageComponent;
import com.zallabex.aiiagephone.di.modules.RobotManageModule;
import com.zallabex.aiiagephone.presenters.RobotManagePresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.adapters.RobotManageAdapter;
import com.zallabex.aiiagephone.views.viewinterface.RobotManageView;
import com.zallabex.aiiagephone.widgets.ShakeImageView;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.tencent.open.utils.Util;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RobotManageActivity extends BaseActivity implements View.OnClickListener, RobotManageView {
    @BindView(R.id.robot_add_btn)
    ShakeImageView robotAddBtn;
    @BindView(R.id.robot_list)
    RecyclerView recyclerView;
    private RobotManageAdapter mAdapter;
    /**
     * This is handed to the adapter once in onCreate. The show methods refill this same list
     * object in place rather than replacing it.
     */
    private List<RobotInfoBean> robotList = new LinkedList<>();
    private RobotManageComponent userComponent;
    @Inject
    RobotManagePresenter mPresenter;
    @Inject
    MyRobotInfo myRobotInfo;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_no_robot)
    RelativeLayout rlNoRobot;//没机器人情况下
    /**
     * Request codes that let onActivityResult tell which launched screen is returning: 101 is the
     * QR scan, 102 is manual id entry, and 103 is the confirmation screen opened from goNext.
     */
    private int SCANQR_RESULT_CODE = 101;
    private int ADD_ROBOT_CODE = 102;
    private int SEND_ADDROBOT = 103;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_robot_manage);
        // Injection must happen before initPresenter, because mPresenter and myRobotInfo stay null
        // until the component fills them. Binding must happen before mainTitle and recyclerView
        // are used.
        initInjector();
        ButterKnife.bind(this);
        mainTitle.setText(R.string.robot_manage_title);
        mPresenter.initPresenter(this);
        mAdapter = new RobotManageAdapter(this, R.layout.item_select_robot_list, robotList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        initData();
        //设置过场动画
        LayoutAnimationController lac = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left));
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(lac);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the base class teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.main_back, R.id.robot_add_btn, R.id.iv_no_robot})
    public void onClick(View v) {
        // The empty-state image and the add button open the same choice dialog; back just closes
        // the screen.
        switch (v.getId()) {
            case R.id.iv_no_robot://添加机器人
                showdialog_er_or_input();
                break;
            case R.id.robot_add_btn://添加机器人
                showdialog_er_or_input();
                break;
            case R.id.main_back:
                finish();
                break;
        }
    }

    private void initData() {
        if (robotList.isEmpty())
            return;
    }

    /**
     * Replaces robotList's contents and refreshes the adapter, then switches between the
     * empty-state panel and the add button. An empty list shows rlNoRobot and hides robotAddBtn,
     * and any entry does the opposite, so exactly one of the two add entry points is visible.
     */
    @Override
    public void showRobotList(List<RobotInfoBean> robotInfoBeanList) {
        robotList.clear();
        robotList.addAll(robotInfoBeanList);
        mAdapter.notifyDataSetChanged();
        if (robotList.isEmpty()) {
            rlNoRobot.setVisibility(View.VISIBLE);
            robotAddBtn.setVisibility(View.GONE);
        } else {
            rlNoRobot.setVisibility(View.GONE);
            robotAddBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same replace-and-toggle logic as showRobotList, for the list passed in as cached
     * data.
     */
    @Override
    public void showCacheRobotList(List<RobotInfoBean> robotInfoBeanList) {
        robotList.clear();
        robotList.addAll(robotInfoBeanList);
        if (robotList.isEmpty()) {
            rlNoRobot.setVisibility(View.VISIBLE);
            robotAddBtn.setVisibility(View.GONE);
        } else {
            rlNoRobot.setVisibility(View.GONE);
            robotAddBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String noneRegistered) {
        Toast.makeText(this, noneRegistered, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goNext(RobotByNumBean.DataBean robotinfo) {
        // Copies the looked-up robot's details into extras for the add-confirmation screen, with
        // the RID stored under both robot_id and robot_num. Code 103 sends that screen's result to
        // the second branch of onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("robot_id", robotinfo.getRID());
        bundle.putString("robot_face_url", robotinfo.getPortrait());
        bundle.putString("robot_name", robotinfo.getRobotname());
        bundle.putString("robot_num", robotinfo.getRID());
        bundle.putString("admin_phone", robotinfo.getPhone());
        bundle.putString("robot_group_id", robotinfo.getTid());
        Navigator.navigateToCaptureAddRobotidActivityForResult(this, SEND_ADDROBOT, bundle);
    }

    private void initInjector() {
        // The component is built from the application component, the activity module and a fresh
        // RobotManageModule, and then fills this activity's @Inject fields.
        userComponent = DaggerRobotManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .robotManageModule(new RobotManageModule())
                .build();
        userComponent.inject(this);
    }

    //选择添加机器人的方式
    private void showdialog_er_or_input() {
        // A bottom sheet pinned to the bottom edge of the window; lp.y leaves a 20-pixel gap below
        // it.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.showdialog_er_or_input, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//弹出窗口从下面移上来
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;//设置Dialog距离底部的距离
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

        // Each option dismisses the dialog after launching its screen, so returning to this
        // activity shows the list without the sheet.
        TextView tv_add_qrcode = (TextView) inflate.findViewById(R.id.tv_add_qrcode);
        tv_add_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("result", "");
                // The scanned value comes back in onActivityResult under the same result key.
                Navigator.navigateToCaptureQRActivityForResult(RobotManageActivity.this, SCANQR_RESULT_CODE, bundle);
                dialog.dismiss();
            }
        });
        TextView tv_add_robotid = (TextView) inflate.findViewById(R.id.tv_add_robotid);
        tv_add_robotid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToCaptureInputRobotidActivityForResult(RobotManageActivity.this, ADD_ROBOT_CODE);
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //二维码返回处理
        if (requestCode == SCANQR_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                // Only ASCII letters and digits pass; anything else is rejected with a toast and
                // no lookup happens.
                if (!scanResult.matches("^[\\da-zA-Z]*$")) {
                    Toast.makeText(getApplicationContext(), "无效二维码", Toast.LENGTH_SHORT).show();
                } else {
                    // Non-numeric codes lose every lowercase 'a' (uppercase and other letters
                    // stay), and both branches then left-pad to six characters with zeros. For
                    // example, "a12" becomes "12", format("%6s") yields four spaces plus "12", and
                    // replacing the whitespace gives "000012"; "123" gives "000123". Values
                    // already six or more characters long are not shortened.
                    if (!Util.isNumeric(scanResult)) {//判断是不是int类型
                        scanResult = scanResult.replaceAll("a", "");
                        scanResult = String.format("%6s", scanResult).replaceAll("\\s", "0");//前面补零
                    } else {
                        scanResult = String.format("%6s", scanResult).replaceAll("\\s", "0");//前面补零
                    }
                    //判断是否存在该机器人
                    Toast.makeText(this, scanResult, Toast.LENGTH_SHORT).show();
                    // If the robot is already in myRobotInfo, only a toast is shown. Otherwise the
                    // presenter fetches the robot, and its details arrive in goNext.
                    if (myRobotInfo.isExistRobot(scanResult)) {
                        Toast.makeText(getApplicationContext(), "机器人已存在", Toast.LENGTH_SHORT).show();
                    } else {
                        //正确完成后后回去机器人数
                        mPresenter.getRobotInfo(scanResult);
                    }
                }
            }
        } else if (requestCode == SEND_ADDROBOT || requestCode == ADD_ROBOT_CODE) {//添加机器人请求
            // The manual-entry screen and the confirmation screen both end in the same
            // waiting-for-approval toast when they return RESULT_OK. Any other result code is
            // ignored.
            if (resultCode == RESULT_OK) {
                Toast.makeText(this,"等待对方验证通过",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
