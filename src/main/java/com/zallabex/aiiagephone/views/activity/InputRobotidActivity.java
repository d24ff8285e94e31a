/*
 * Lets the user type a six-character robot id, checks it with the injected InputRobotidPresenter
 * and, when the id is new, asks the presenter for the robot's details. The activity implements
 * InputRobotidView, and its goNext callback opens the add-robot capture screen for a result.
 * Whatever that screen returns under SEND_ADDROBOT is passed up as this activity's own result, and
 * the activity then closes. onCreate must set the layout, bind the views and run injection before
 * it uses the presenter.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerInputRobotidComponent;
import com.zallabex.aiiagephone.di.components.InputRobotidComponent;
import com.zallabex.aiiagephone.di.modules.InputRobotidModule;
import com.zallabex.aiiagephone.presenters.InputRobotidPresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.viewinterface.InputRobotidView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.data.jsonodata.bean.RobotByNumBean;

import javax.inject.Inject;

public class InputRobotidActivity extends BaseActivity implements InputRobotidView {
    @Inject
    InputRobotidPresenter inputRobotidPresenter;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.input_robotid)
    TextView textView;
    @BindView(R.id.input_next)
    Button inputNext;

    private InputRobotidComponent userComponent;
    /**
     * Holds the id read on the last click of the next button, and starts empty.
     */
    private String strRobotid = "";

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views are not found and
        // bind throws.
        setContentView(R.layout.activity_input_robotid);
        ButterKnife.bind(this);
        // Injection fills inputRobotidPresenter, so it has to run before initPresenter below.
        initializeInjector();
        mainTitle.setText(R.string.scanbyinput);
        context = this;
        inputRobotidPresenter.initPresenter(InputRobotidActivity.this);

        // Enable the next button only once a six-character robot id is entered
        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length counts: with 5 or 7 characters the button falls back to the
                // default background and stops taking clicks.
                if (s.length() == 6) {
                    inputNext.setClickable(true);
                    inputNext.setBackgroundResource(R.drawable.button_login_background);
                } else {
                    inputNext.setClickable(false);
                    inputNext.setBackgroundResource(R.mipmap.anniu_default);
                }
            }
        };
        textView.addTextChangedListener(mTextWatcher);

    }

    private void initializeInjector() {
        userComponent = DaggerInputRobotidComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .inputRobotidModule(new InputRobotidModule())
                .build();
        userComponent.inject(this);
    }

    /**
     * Request code for the capture screen started in goNext; onActivityResult reacts only to
     * results that carry it.
     */
    private int SEND_ADDROBOT = 103;

    @OnClick({R.id.input_next,R.id.main_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.input_next:
                strRobotid = textView.getText().toString();
                // An empty field skips the lookup, and no loading dialog is shown for it.
                if(!strRobotid.equals("")){
                    showLoadingDialog("请稍候...");
                    // An id the presenter already reports as existing gets a toast instead of a
                    // lookup, and getRobotInfo is asked only for new ids.
                    if(inputRobotidPresenter.isExistRobot(strRobotid)){
                        CustomToast.showToast(context,"机器人已存在");
                    }else {
                        inputRobotidPresenter.getRobotInfo(strRobotid);
                    }
                    hideLoadingDialog();
                }
                break;
            case R.id.main_back:
                // Back reports RESULT_CANCELED to the caller before closing.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED, for example RESULT_OK, is passed on as RESULT_OK.
        // In both cases this screen finishes, so its caller sees only the outcome of the whole add
        // flow.
        if(requestCode == SEND_ADDROBOT){
            if(resultCode == RESULT_CANCELED){
                setResult(RESULT_CANCELED);
                finish();
            }else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Builds an explicit intent with no extras; the robot id is typed in on this screen, not
     * passed to it.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, InputRobotidActivity.class);
        return callingIntent;
    }



    @Override
    public void showError(String strError) {
        // Hides any loading dialog first, then shows the error text as a toast.
        hideLoadingDialog();
        CustomToast.showToast(context,strError);

    }

    @Override
    public void goNext(RobotByNumBean.DataBean robotinfo) {
        hideLoadingDialog();
        // robot_id and robot_num both carry getRID(), and robot_group_id comes from getTid().
        Bundle bundle = new Bundle();
        bundle.putString("robot_id", robotinfo.getRID());
        bundle.putString("robot_face_url", robotinfo.getPortrait());
        bundle.putString("robot_name", robotinfo.getRobotname());
        bundle.putString("robot_num", robotinfo.getRID());
        bundle.putString("admin_phone", robotinfo.getPhone());
        bundle.putString("robot_group_id",robotinfo.getTid());
        // Starting it for a result with SEND_ADDROBOT routes its answer back through
        // onActivityResult.
        Navigator.navigateToCaptureAddRobotidActivityForResult(InputRobotidActivity.this,SEND_ADDROBOT,bundle);
    }
}
