/*
 * Confirmation step for adding a registered user. It shows the name, number and portrait passed in
 * the intent. When add is pressed it searches the robot's family list, from the injected
 * MyRobotInfo and keyed by the rid extra, for that number. A match shows a toast and closes the
 * screen; otherwise the validation screen opens with the phone, the relation string and the group
 * id.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AddMemberNextComponent;
import com.zallabex.aiiagephone.di.components.DaggerAddMemberNextComponent;
import com.zallabex.aiiagephone.di.modules.AddMemberNextModule;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class AddMemberNextActivity extends BaseActivity implements View.OnClickListener {

    //添加好友的电话
    @BindView(R.id.tv_addmemberphone)
    TextView tv_memberphone;
    //添加好友的姓名
    @BindView(R.id.tv_addmembername)
    TextView tv_addmembername;
    //添加好友的头像
    @BindView(R.id.ri_addmember)
    RoundImageView ri_addmember;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Never reassigned in this class, so the validation screen always receives an empty relation.
     */
    private String relationship = "";

    @Inject
    MyRobotInfo myRobotInfo;

    private AddMemberNextComponent userComponent;

    /**
     * Filled from intent extras in onCreate; each stays null if its extra is absent.
     */
    String name = null;
    String number = null;
    String portrait = null;
    private String tId;  //群组id
    private String rId;  //机器id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member_next);
        ButterKnife.bind(this);
        initInjector();
        mainTitle.setText(R.string.add_person);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        number = intent.getStringExtra("number");
        // The key "potrait" matches the one AddFamilyMemberActivity writes.
        portrait = intent.getStringExtra("potrait");  //头像
        tId = intent.getStringExtra("tid");
        rId = intent.getStringExtra("rid");
        initView();
    }

    /**
     * Builds the component and fills myRobotInfo, which checkUserIsInGroup needs.
     */
    private void initInjector() {
        userComponent = DaggerAddMemberNextComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).addMemberNextModule(new AddMemberNextModule()).build();
        userComponent.inject(this);
    }

    private void initView() {

        // String concatenation turns a null number into the text "null" instead of passing null to
        // setText.
        tv_memberphone.setText("" + number);
        tv_addmembername.setText(name);

        // With a null path Picasso shows the placeholder, so both a missing portrait and an empty
        // one end up on the default image; a failed download also falls back to it.
        Picasso.with(this)
                .load("".equals(portrait) ? null : portrait) // Picasso refuses an empty path
                .placeholder(R.mipmap.portrait_default)
                .error(R.mipmap.portrait_default)
                .noFade()
                .into(ri_addmember);
    }

    String unset = "去设置";

    @OnClick({R.id.main_back, R.id.bt_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.bt_add:

                checkUserIsInGroup();
                break;
            default:
                break;
        }
    }

    //检查用户是否为群成员
    private void checkUserIsInGroup() {
        // Expects a non-null list for rId, with every member carrying user info and a phone.
        List<FamilyMemberBean> familyMemberList = myRobotInfo.getRobotsFamilybean(rId);
        for (FamilyMemberBean familyMemberBean : familyMemberList) {
            // Exact string match: "138 0000 0000" does not equal "13800000000", and a null number
            // matches no member.
            if (familyMemberBean.getUserInfo().getPhone().equals(number)) {

                Toast.makeText(AddMemberNextActivity.this, R.string.has_been_family_member, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        // Only tid is forwarded here; rid is not passed to the validation screen.
        Intent intent = new Intent(AddMemberNextActivity.this, AddMemberValidateActivity.class);
        intent.putExtra("phone", number);
        intent.putExtra("relation", relationship);
        intent.putExtra("tid", tId);
        startActivity(intent);
        finish();

    }

}
