/*
 * First step of adding a family member. The user types a phone number; the screen checks only that
 * it has 11 characters and hands it to the injected presenter, which answers through valideta. A
 * null user forwards the number to the invitation screen. Otherwise the user's name and portrait,
 * plus the tid and rid from the launching intent, go to the confirmation screen, and either way
 * this screen finishes.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AddFamilyMemberComponent;
import com.zallabex.aiiagephone.di.components.DaggerAddFamilyMemberComponent;
import com.zallabex.aiiagephone.di.modules.AddFamilyMemberModule;
import com.zallabex.aiiagephone.presenters.AddNewMemberPresent;
import com.zallabex.aiiagephone.views.viewinterface.IAddMemberView;
import com.zallabex.data.jsonodata.bean.UserBean;

import javax.inject.Inject;

public class AddFamilyMemberActivity extends BaseActivity implements IAddMemberView, View.OnClickListener {

    //增加界面的标题
    @BindView(R.id.main_title)
    TextView mainTitle;
    //输入增加用户的电话号码
    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;
    /**
     * Set by initInjector; it stays null until then, so nothing may use it before injection.
     */
    @Inject
    AddNewMemberPresent newMemberPresent;

    private AddFamilyMemberComponent userComponent;

    /**
     * Group and robot ids taken from the launching intent and passed on unchanged; null if the
     * caller left them out.
     */
    private String tId;
    private String rId;

    /**
     * The last number submitted. It is kept because valideta receives only the user bean and must
     * still forward the number.
     */
    private String phoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_familymember);
        ButterKnife.bind(this);
        // Injection must run before attachView below, which would otherwise meet a null presenter.
        // Views are bound first so mainTitle exists when its text is set.
        initInjector();
        mainTitle.setText(R.string.add_person);
        Intent intent = getIntent();
        tId = intent.getStringExtra("tid");
        rId = intent.getStringExtra("rid");

        newMemberPresent.attachView(this, this);
    }

    private void initInjector() {
        userComponent = DaggerAddFamilyMemberComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).addFamilyMemberModule(new AddFamilyMemberModule()).build();
        userComponent.inject(this);
    }


    @OnClick({R.id.main_back, R.id.bt_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.bt_next:
                phoneNumber = et_phonenumber.getText().toString();
                // Only the character count is checked: "12345678901" passes, while a 10-character
                // entry shows a toast and sends nothing. Any 11 characters, letters or spaces
                // included, reach the presenter.
                if (phoneNumber.toCharArray().length == 11) {

                    newMemberPresent.validateNumber(phoneNumber);
                } else {
                    Toast.makeText(this, "请填入可用的手机号", Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }

    //判断成员是否已经注册过
    @Override
    public void valideta(UserBean list) {
        // A null bean means no registered user has this number.
        if (list == null) {
            //如果用户没有则提示用户用户不存在，邀请注册
            Intent intent = new Intent(AddFamilyMemberActivity.this, AddMemberNoRegistActivty.class);
            intent.putExtra("number", phoneNumber);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(AddFamilyMemberActivity.this, AddMemberNextActivity.class);
            intent.putExtra("name", list.getUsername());
            intent.putExtra("number", phoneNumber);
            // The key "potrait" must match the one AddMemberNextActivity reads.
            intent.putExtra("potrait", list.getPortrait());
            intent.putExtra("tid", tId);
            intent.putExtra("rid", rId);
            startActivity(intent);
            finish();
        }
    }
}
