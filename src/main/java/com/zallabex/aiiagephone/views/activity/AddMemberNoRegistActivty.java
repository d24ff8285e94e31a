/*
 * Invitation screen for a phone number with no registered user. It shows the number from the
 * "number" extra; pressing invite asks the injected presenter to send an invitation with the
 * current user's nickname and id. The presenter answers through the IAddNoRegisterView callbacks:
 * isInvite with a status string, or one resultOf_ method per error, each logging under the tag
 * addregist and showing a toast. onCreate binds the views, then injects, then attaches this
 * activity to the presenter.
 */
package com.zallabex.aiiagephone.views.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AddMemberNoRegistComponent;
import com.zallabex.aiiagephone.di.components.DaggerAddMemberNoRegistComponent;
import com.zallabex.aiiagephone.di.modules.AddMemberNoRegistModule;
import com.zallabex.aiiagephone.presenters.AddNoRegisterPresent;
import com.zallabex.aiiagephone.views.viewinterface.IAddNoRegisterView;
import com.zallabex.data.entities.MySelfInfo;

import javax.inject.Inject;

public class AddMemberNoRegistActivty extends BaseActivity implements View.OnClickListener, IAddNoRegisterView {

    @BindView(R.id.tv_invitenumber)
    TextView tv_invitenumber;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Supplies the sender's nickname and user id for the invitation.
     */
    @Inject
    MySelfInfo mySelfInfo;

    /**
     * Read from the "number" extra, which AddFamilyMemberActivity fills after its 11-character
     * check; null if the extra is missing.
     */
    private String phonenumber;
    @Inject
    AddNoRegisterPresent present;

    private AddMemberNoRegistComponent userComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member_no_regist_activty);
        ButterKnife.bind(this);
        initInjector();
        mainTitle.setText(R.string.invite_person);
        phonenumber = getIntent().getStringExtra("number");
        tv_invitenumber.setText(phonenumber);
        // Must follow initInjector, because present is null until injection.
        present.attachView(this, this);
    }

    private void initInjector() {
        userComponent = DaggerAddMemberNoRegistComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).addMemberNoRegistModule(new AddMemberNoRegistModule()).build();
        userComponent.inject(this);
    }

    @OnClick({R.id.main_back, R.id.bt_invitenumber})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.bt_invitenumber:
                //发送邀请
                present.register(mySelfInfo.getNickName(), phonenumber, Integer.parseInt(mySelfInfo.getUserID()));
                break;
        }
    }

    @Override
    public void isInvite(String msg) {
        // Only the exact string "600" counts as invited; any other value gets the failure toast.
        // msg must be non-null, since equals is called on it.
        if (msg.equals("600")) {
            Toast.makeText(this, "已邀请", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "邀请失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each resultOf_ callback logs at error level and shows a short toast. None of them closes the
     * screen, so the user can press invite again.
     */
    @Override
    public void resultOf_POST_LACK() {
        Log.e("addregist", "resultOf_POST_LACK");
        Toast.makeText(this, "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e("addregist", "resultOf_USER_ID_ZERO");
        Toast.makeText(this, "用户ID不能为0", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_PHONE_WRONG_FORMAT() {
        Log.e("addregist", "resultOf_PHONE_WRONG_FORMAT");
        Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e("addregist", "resultOf_DATE_WRONG_FORMAT");
        Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e("addregist", "resultOf_LOGIN_OVERTIME");
        Toast.makeText(this, "用户登录超时", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_INVITE_FAILED() {
        Log.e("addregist", "resultOf_INVITE_FAILED");
        Toast.makeText(this, "发送邀请失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e("addregist", "resultOf_NO_TOKEN");
        Toast.makeText(this, "未带身份签名", Toast.LENGTH_SHORT).show();
    }
}
