/*
 * Settings screen. It offers a Wi-Fi-only cache switch, links to two info screens, logout and
 * account deletion. onCreate injects dependencies, attaches the presenter, binds the views and
 * then wires the switch and entry animation, in that order. Logout and deletion both ask for
 * confirmation first. Logout clears the injected user, robot and album stores locally, while
 * deletion goes through the presenter. The SettingView callbacks further down handle deletion
 * outcomes and error codes by closing the loading dialog and either clearing state, offering a
 * follow-up step or showing a message.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerSettingComponent;
import com.zallabex.aiiagephone.di.components.SettingComponent;
import com.zallabex.aiiagephone.di.modules.SettingModule;
import com.zallabex.aiiagephone.presenters.SettingPresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.viewinterface.SettingView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.aiiagephone.widgets.DeletePictureDialog;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingView {


    /**
     * Filled by initInjector, so none of these fields may be used before onCreate has called it.
     */
    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    AudioControlInfo audioControlInfo;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    AlbumInfo albumInfo;
    @Inject
    RobotStateInfo robotStateInfo;
    @Inject
    SettingPresenter mPresenter;


    private SettingComponent userComponent;

    @BindView(R.id.only_wifi)
    Switch onlyWifi;
    @BindView(R.id.setting_reset)
    RelativeLayout settingReset;
    @BindView(R.id.main_back)
    ImageButton mainBack;
    @BindView(R.id.info_function)
    RelativeLayout infoFunction;
    @BindView(R.id.fragmentMe_tv_collection)
    TextView fragmentMeTvCollection;
    @BindView(R.id.setting_loading)
    RelativeLayout rl_load_wifi;
    @BindView(R.id.setting_info)
    RelativeLayout rl_info;
    @BindView(R.id.setting_logout)
    RelativeLayout rl_logout;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.anim_container)
    LinearLayout animContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because binding searches this
        // layout for the annotated ids.
        setContentView(R.layout.activity_setting);
        // Must run before the presenter line below, since mPresenter is null until the component
        // injects it.
        initInjector();
        mPresenter.initPresent(this);
        ButterKnife.bind(this);
        mainTitle.setText(R.string.setting_title);
        // The stored value is applied before initView attaches the change listener, so setting the
        // switch's initial state does not write the same value back to the cache.
        onlyWifi.setChecked(mySelfInfo.getWifiLoadCache());
        initView();
    }

    private void initView() {
        // Every toggle is persisted at once, so there is no save step when leaving the screen.
        onlyWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mySelfInfo.writeWifiLoadToCache(isChecked);
            }
        });
        animContainer.setVisibility(View.GONE);
        animContainer.setVisibility(View.VISIBLE);

        // Each child of the container slides in from the left. ORDER_NORMAL staggers the children
        // starting from the first one. Because the controller is set during onCreate, it applies
        // to the container's first layout.
        LayoutAnimationController lac = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left));
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);

        animContainer.setLayoutAnimation(lac);
    }

    private void initInjector() {
        // The component combines application-wide and activity-level modules with a SettingModule
        // created for this screen. inject then fills every @Inject field above.
        userComponent = DaggerSettingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .settingModule(new SettingModule())
                .build();
        userComponent.inject(this);
    }


    /**
     * The binder wires these same five ids to this method, so any new clickable id needs both an
     * entry here and a case in the switch.
     */
    @OnClick({R.id.setting_info, R.id.setting_logout, R.id.main_back, R.id.setting_reset, R.id.info_function})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_reset:
                //重置(清除个人及绑定板子信息等)
                if (NIMClient.getStatus() == StatusCode.LOGINED) {
                    reset();
                } else {
                    Toast.makeText(SettingActivity.this, R.string.no_net, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.main_back:
                finish();
                break;
            case R.id.info_function:
                Intent intent = new Intent(this, FunctionActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_logout:
                showDialog_if_logout();
                break;
            case R.id.setting_info:
                Intent i = new Intent(this, InfoActivity.class);
                startActivity(i);
                break;

        }
    }


    /**
     * Asks for confirmation before deleting the account. Confirming calls resetUser; this
     * activity's SettingView methods below handle the outcome. Cancelling only closes the dialog.
     */
    private void reset() {
        final DeletePictureDialog dialog = new DeletePictureDialog(this);
        dialog.getTextView().setText("确定要删除账户嘛");
        dialog.getTextView1().setText("删除后您的账号将无法登陆，您的个人信息也都将会被清空");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.resetUser();
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Logs out locally after confirmation, without a server-side deletion.
     */
    private void showDialog_if_logout() {
        final DeletePictureDialog dialog = new DeletePictureDialog(this);
        dialog.getTextView().setText("确认退出");
        dialog.getTextView1().setText("是否确认退出登陆？");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing happens in memory first. writeUserInfoToCache then persists the emptied
                // user record, so the old account is not restored from the cache.
                robotStateInfo.unInit();
                mPresenter.logout();
                mySelfInfo.clearAllMySelfInfo();
                mySelfInfo.clearCache();
                myRobotInfo.clearAllMyRobotInfo();
                myRobotInfo.clearRobotListCache();
                albumInfo.clearAllAlbumInfo();
                albumInfo.clearAlbumInfoCache();
                albumInfo.clearAlbumRobotInfoCache();
                mySelfInfo.writeUserInfoToCache();
                // The login screen is started before this activity finishes, so the task keeps a
                // screen to show. The remote talk info is still cleared and written afterwards in
                // the same click handler.
                Navigator.navigateToCaptureLoginActivityForResult(SettingActivity.this);
                mySelfInfo.clearRemoteTalkInfo();
                mySelfInfo.writeRemoteTalkInfoToCache();
                finish();
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void success_reset() {
        hideLoadingDialog();
        Toast.makeText(SettingActivity.this, "删除账号成功", Toast.LENGTH_SHORT).show();
        robotStateInfo.unInit();
        mPresenter.logout();
        mySelfInfo.clearRemoteTalkInfo();
        audioControlInfo.clearMusicOrderInfo();
        audioControlInfo.clearMusicSearchInfo();
        audioControlInfo.clearMusicCountMap();
        mySelfInfo.clearCollectTalkList();
        mySelfInfo.clearAllMySelfInfo();
        mySelfInfo.clearCache();
        myRobotInfo.clearAllMyRobotInfo();
        myRobotInfo.clearRobotListCache();
        albumInfo.clearAllAlbumInfo();
        albumInfo.clearAlbumInfoCache();
        albumInfo.clearAlbumRobotInfoCache();
        // The id is nulled before writeUserInfoToCache so the saved user record carries no id.
        mySelfInfo.setId(null);
        mySelfInfo.writeUserInfoToCache();
        myRobotInfo.setMarketShowFlag(false);
        myRobotInfo.writeMarketFlagToCache();
        Navigator.navigateToCaptureLoginActivityForResult(SettingActivity.this);
        finish();
    }


    @Override
    public void failed_reset(String reason) {
        hideLoadingDialog();
        if (reason.equals("账号下有机器人未删除!")) {
            Log.d("reset", "账号下有机器人未删除!");
            new MaterialDialog.Builder(SettingActivity.this)
                    .content("账号下有机器人未删除!是否确认删除？")
                    .positiveText("确定")
                    .positiveColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
                    .negativeText("取消")
                    .negativeColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirming starts checkUser and shows a loading dialog. That dialog
                            // stays up until a later callback in this class hides it.
                            mPresenter.checkUser();
                            showLoadingDialog("请稍候...");
                        }
                    }).show();
        } else if (reason.equals("已清空机器人!")) {
            Log.d("reset", "已清空机器人!");
            new MaterialDialog.Builder(SettingActivity.this)
                    .content("您已清空机器人列表!是否残忍注销此账号么？")
                    .positiveText("确定")
                    .positiveColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
                    .negativeText("取消")
                    .negativeColor(getResources().getColor(R.color.showdialog_ifregister_textcolor))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Here the robot list is already empty, so confirming repeats the
                            // delete request through resetUser.
                            mPresenter.resetUser();
                            showLoadingDialog("请稍候...");
                        }
                    }).show();
        } else {
            Toast.makeText(SettingActivity.this, reason, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resultOf_POST_LACK() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_POST_LACK");
        Toast.makeText(SettingActivity.this, "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_USER_ID_ZERO");
        Toast.makeText(SettingActivity.this, "用户ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_ROBOT_ID_ZERO() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_ROBOT_ID_ZERO");
        Toast.makeText(SettingActivity.this, "机器人ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_DATE_WRONG_FORMAT");
        Toast.makeText(SettingActivity.this, "日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_LOGIN_OVERTIME");
        Toast.makeText(SettingActivity.this, "用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_NO_TOKEN");
        Toast.makeText(SettingActivity.this, "未带身份签名", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NOT_ADMIN() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_NOT_ADMIN");
        Toast.makeText(SettingActivity.this, "用户不是管理员", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_SQL_FAIL_UPDATE");
        Toast.makeText(SettingActivity.this, "sql更新数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_RELATION_NOT_EXIST() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_RELATION_NOT_EXIST");
        Toast.makeText(SettingActivity.this, "关系不存在", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_NO_EXIST() {
        hideLoadingDialog();
        Log.e("SettingA", "resultOf_USER_NO_EXIST");
        Toast.makeText(SettingActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        CustomToast.showToast(this,msg);
    }
}
