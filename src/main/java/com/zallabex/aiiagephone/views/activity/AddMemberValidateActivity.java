/*
 * Screen that sends a group join invitation to a phone number. onCreate injects
 * CommunicateMsgSendCenter, binds the views and reads phone, relation and tid from the starting
 * Intent. Tapping send invites that phone into group tid, shows a toast, opens MainActivity and
 * closes this screen. Tapping back only closes it.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.AddMemberValidateComponent;
import com.zallabex.aiiagephone.di.components.DaggerAddMemberValidateComponent;
import com.zallabex.aiiagephone.di.modules.AddMemberValidateModule;
import com.zallabex.data.communication.CommunicateMsgSendCenter;

import javax.inject.Inject;

public class AddMemberValidateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_validate)
    EditText et_validate;
    @BindView(R.id.bt_sendvalidate)
    Button bt_sendvalidate;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;
    private AddMemberValidateComponent addMemberValidateComponent;
    private String phone;
    private String relation;
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any click can arrive, so communicateMsgSendCenter is set by the
        // time onClick uses it.
        initializeInjector();
        setContentView(R.layout.activity_add_member_validate);
        ButterKnife.bind(this);
        mainTitle.setText(R.string.send_validate);
        Intent intent = getIntent();
        // getStringExtra returns null for an extra the caller did not put, and these values are
        // passed on unchecked.
        phone = intent.getStringExtra("phone");
        relation = intent.getStringExtra("relation");
        tid = intent.getStringExtra("tid");
    }

    /**
     * The generated binder sends clicks on both ids here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.bt_sendvalidate, R.id.main_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                finish();
                break;
            case R.id.bt_sendvalidate:
                // The invitation uses only tid and phone from the Intent; the text typed in
                // et_validate appears only in the toast.
                communicateMsgSendCenter.inviteMemberJoinGroup(tid, phone);
                Toast.makeText(AddMemberValidateActivity.this, "已发送" + et_validate.getText(),
                        Toast.LENGTH_SHORT).show();
                // MainActivity is started as a new activity with no flags, and then this screen
                // finishes.
                Intent intent=new Intent(AddMemberValidateActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
        }
    }
    private void initializeInjector() {
        this.addMemberValidateComponent = DaggerAddMemberValidateComponent.builder()
                .applicationComponent((getApplicationComponent()))
                .activityModule(getActivityModule())
                .addMemberValidateModule(new AddMemberValidateModule())
                .build();
        this.addMemberValidateComponent.inject(this);
    }
}
