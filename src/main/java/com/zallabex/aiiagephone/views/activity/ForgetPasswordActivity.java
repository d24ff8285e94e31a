/*
 * First step of password recovery: the user enters a phone number and a verification code, asks
 * for a code, and submits both. Each edit runs nextclickcontrol, which enables the next button
 * only when both fields are non-empty once spaces are stripped. Button clicks require exactly 11
 * digits and then call presenter.checkUser. The presenter answers through the ForgetPasswordView
 * callbacks, which chain to sendcode or checkcode, start the countdown, show a toast, or open
 * RegisterSettingPasswordActivity. onActivityResult passes a matching success result back to the
 * caller and closes this screen.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerForgetPasswordComponent;
import com.zallabex.aiiagephone.di.components.ForgetPasswordComponent;
import com.zallabex.aiiagephone.di.modules.ForgetPasswordModule;
import com.zallabex.aiiagephone.presenters.ForgetPasswordPresenter;
import com.zallabex.aiiagephone.utils.PhoneNumFormatUtils;
import com.zallabex.aiiagephone.utils.TimeCountUtil;
import com.zallabex.aiiagephone.views.viewinterface.ForgetPasswordView;

import javax.inject.Inject;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView {

    private static final String TAG = ForgetPasswordActivity.class.getSimpleName();
    /**
     * Holds this activity as the Context used for every Toast.
     */
    private ForgetPasswordActivity mContext;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.fgtpwd_PhoneNumber)
    EditText uname_fgtpwd;
    @BindView(R.id.input_code)
    EditText verificationcode_fgtpwd_L;
    @BindView(R.id.send_bt)
    Button verficationBtn;
    @BindView(R.id.next_forgetpassword)
    Button next;
    private TimeCountUtil timeCountUtil;
    /**
     * Set to 101 just before the new-password screen is launched and sent along as "pwd_flag".
     */
    private int pwdFlag;
    private String mStrUserName_fgtpwd;//手机号码
    private String mStrVerificationCode_fgtpwd;//验证码
    /**
     * Request codes go to startActivityForResult and result codes are matched in onActivityResult
     * and forwarded through setResult; only the pairs checked there have any effect.
     */
    private int FGTPWD_CANCEL_RESULT_CODE = 116;
    private int FGTPWD_TO_FGTPWDSETNEWPWD_CODE = 199;
    private int FGTPWD_TO_RGSTERSETPWD_CODE = 143;
    private int RGSTER_SETPWD_RESULT_OK_CODE = 200;
    private int FGTPWD_SETPWD_RESULT_OK_CODE = 400;
    private int RGSTER_RESULT_OK_CODE = 190;
    @BindView(R.id.ImBt_delect)
    ImageButton imbt_delect;

    @Inject
    ForgetPasswordPresenter presenter;
    private ForgetPasswordComponent userComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword);
        // Fields must be bound before any line below touches mainTitle, next or the EditTexts, or
        // those calls hit null.
        ButterKnife.bind(this);
        // Injection has to precede presenter.attachView further down, which would otherwise run on
        // a null presenter.
        initializeInjector();
        mainTitle.setText(R.string.forget_password);
        mContext = ForgetPasswordActivity.this;
        // next starts grey and disabled; only nextclickcontrol enables it, once both fields hold
        // text.
        next.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
        next.setBackgroundResource(R.mipmap.anniu_default);
        next.setEnabled(false);
        // The clear button shows only while the phone field is focused and non-empty after spaces
        // are removed; for example "   " strips to "" and keeps it hidden.
        uname_fgtpwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.i(TAG, "onFocusChange: !!!!!!!!!!!!!!");
                    mStrUserName_fgtpwd = uname_fgtpwd.getText().toString();
                    mStrUserName_fgtpwd = mStrUserName_fgtpwd.replace(" ", "");
                    if (mStrUserName_fgtpwd.length() == 0) {
                        imbt_delect.setVisibility(View.INVISIBLE);
                    } else {
                        imbt_delect.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i(TAG, "onFocusChange: nothocus");
                    imbt_delect.setVisibility(View.INVISIBLE);
                }
            }
        });
        presenter.attachView(this);
        // Countdown of 60000 ms in 1000 ms ticks attached to the send button; it is started only
        // by the send-allowed callback and cancelled in onDestroy.
        timeCountUtil = new TimeCountUtil(this, 60000L, 1000L, verficationBtn);
        TextWatcher textWatcher_user = new TextWatcher() {
            // Set to true by the key listener below when the delete key is pressed.
            private boolean isDelete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new key listener replaces the previous one on every text change, so only one
                // is attached at a time.
                uname_fgtpwd.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            //这个变量 可以准确记录用户 是否是删除数字操作
                            isDelete = true;
                        }
                        return false;
                    }
                });

                // The formatter receives the change range, the field and this watcher. Every
                // reader of this field strips spaces before counting, so displayed text such as
                // "123 4567 8901" counts as 11 digits.
                PhoneNumFormatUtils.formatPhoneNumber(s, start, before, count, uname_fgtpwd, this);
                int length = start + 1;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nextclickcontrol refreshes mStrUserName_fgtpwd first, so the visibility check
                // below reads the current stripped number and never a null.
                nextclickcontrol();
                if (mStrUserName_fgtpwd.length() == 0) {
                    imbt_delect.setVisibility(View.INVISIBLE);
                } else {
                    imbt_delect.setVisibility(View.VISIBLE);
                }
            }
        };
        uname_fgtpwd.addTextChangedListener(textWatcher_user);
        TextWatcher textWatcher_vetify_et = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits to the code field rerun the same gate, so clearing either field disables
                // next again.
                nextclickcontrol();
            }
        };
        verificationcode_fgtpwd_L.addTextChangedListener(textWatcher_vetify_et);
    }

    /**
     * Reads both fields, stripping spaces from the phone number, and stores them in the shared
     * fields that the click and presenter callbacks also use. It turns next white and enabled only
     * if both are non-empty, and otherwise grey and disabled.
     */
    private void nextclickcontrol() {
        mStrUserName_fgtpwd = uname_fgtpwd.getText().toString();
        mStrUserName_fgtpwd = mStrUserName_fgtpwd.replace(" ", "");
        mStrVerificationCode_fgtpwd = verificationcode_fgtpwd_L.getText().toString();
        if (mStrUserName_fgtpwd.length() != 0
                && mStrVerificationCode_fgtpwd.length() != 0) {
            next.setTextColor(getResources().getColor(R.color.white));
            next.setBackgroundResource(R.drawable.button_login_background);
            next.setEnabled(true);
        } else {
            next.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
            next.setBackgroundResource(R.mipmap.anniu_default);
            next.setEnabled(false);
        }
    }

    /**
     * Both the annotation and the view binder route the four ids here; the switch picks the action
     * by view id.
     */
    @OnClick({R.id.main_back, R.id.next_forgetpassword, R.id.send_bt, R.id.ImBt_delect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_back:
                finish();
                break;
            //找回密码第一步的下一步按钮点击，即比较验证码，成功就跳转到添加新密码
            case R.id.next_forgetpassword:
                mStrUserName_fgtpwd = uname_fgtpwd.getText().toString();
                mStrUserName_fgtpwd = mStrUserName_fgtpwd.replace(" ", "");
                mStrVerificationCode_fgtpwd = verificationcode_fgtpwd_L.getText().toString();
                // Example: "123 4567 890" strips to 10 characters, so a toast is shown and no
                // request is made.
                if (mStrUserName_fgtpwd.length() != 11)//手机号码的长度限制为11位
                {
                    Log.i(TAG, "onClick:输入可用的手机号 ");
                    Toast.makeText(mContext, R.string.please_input_available_phone, Toast.LENGTH_LONG).show();
                    break;
                }
                // Only the number's registration check happens here; the code is verified
                // afterwards, in resultOf_AII_CHECK_RGSTERED_CHECK_CODE.
                presenter.checkUser(mStrUserName_fgtpwd, mStrVerificationCode_fgtpwd);
                break;
            case R.id.ImBt_delect:
                // Setting empty text fires the phone watcher, which hides this button and disables
                // next.
                uname_fgtpwd.setText("");
                break;
            case R.id.send_bt:
                mStrUserName_fgtpwd = uname_fgtpwd.getText().toString();
                mStrUserName_fgtpwd = mStrUserName_fgtpwd.replace(" ", "");
                if (mStrUserName_fgtpwd.length() != 11)//手机号码的长度限制为11位
                {
                    Log.i(TAG, "onClick:输入可用的手机号 ");
                    Toast.makeText(mContext, R.string.please_input_available_phone, Toast.LENGTH_LONG).show();
                    break;
                }
                // Same 11-digit check as next, but no code is passed, since only the number is
                // needed before a code is sent.
                presenter.checkUser(mStrUserName_fgtpwd, null);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化注解器
     */
    private void initializeInjector() {
        // Builds the component from the application component and activity module supplied by the
        // base class; inject then fills the @Inject presenter.
        userComponent = DaggerForgetPasswordComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .forgetPasswordModule(new ForgetPasswordModule())
                .build();

        userComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks against the send button after the screen is
        // gone.
        timeCountUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void toGetVerificationCode() {
        Log.e(TAG, "toGetVerificationCode---------------------------");
    }

    @Override
    public void resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER() {
        Log.i(TAG, "resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER: ");
        // The countdown starts only after the presenter reports that sending is allowed, so a
        // failed send leaves the button usable.
        timeCountUtil.start();
    }

    @Override
    public void resultOf_AII_SEND_VERIFICATIONCODE_FAILD() {
        Log.i(TAG, "resultOf_AII_SEND_VERIFICATIONCODE_FAILD: ");
        Toast.makeText(mContext, R.string.send_verify_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_IDENTIFY_FAILED_CODE_LIMIT() {
        Log.i(TAG, "resultOf_IDENTIFY_FAILED_CODE_LIMIT: ");
        Toast.makeText(mContext, R.string.send_verify_failed_phone_limit, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION() {
        Log.i(TAG, "resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION: ");
        Toast.makeText(mContext, R.string.send_verify_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_POST_LACK() {
        Log.i(TAG, "resultOf_POST_LACK: ");
        Toast.makeText(mContext, "缺少post参数", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_PHONE_WRONG_FORMAT() {
        Log.i(TAG, "resultOf_PHONE_WRONG_FORMAT: ");
        Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toVerify_VerificationCode() {
        Log.e(TAG, "toVerify_VerificationCode---------------------------");
    }

    @Override
    public void resultOf_AII_VERIFY_OK() {
        Log.i(TAG, "resultOf_AII_VERIFY_OK: ");
        // Passes pwd_flag 101 and the stripped number under "phonenum_rgster". Request code 199
        // lets onActivityResult recognise the reply.
        Intent intent = new Intent(this, RegisterSettingPasswordActivity.class);
        Bundle bundle = new Bundle();
        pwdFlag = 101;
        bundle.putInt("pwd_flag", pwdFlag);
        bundle.putCharSequence("phonenum_rgster", mStrUserName_fgtpwd);
        intent.putExtras(bundle);
        startActivityForResult(intent, FGTPWD_TO_FGTPWDSETNEWPWD_CODE);
    }

    @Override
    public void resultOf_AII_VERIFY_ERROR() {
        Log.i(TAG, "resultOf_AII_VERIFY_ERROR:验证码出现错误，请重新输入");
        Toast.makeText(mContext, R.string.verify_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_AII_VERIFY_TIMEOUT() {
        Log.i(TAG, "resultOf_AII_VERIFY_TIMEOUT: ");
        Toast.makeText(mContext, R.string.verify_timeout, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_AII_SEND_VERIFY_EXCEPTION() {
        Log.i(TAG, "resultOf_AII_SEND_VERIFY_EXCEPTION: ");
        Toast.makeText(mContext, R.string.exception_occurred, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toCheck() {
        Log.e(TAG, "toCheck---------------------------");
    }

    @Override
    public void resultOf_AII_CHECK_RGSTERED_SEND_CODE() {
        Log.i(TAG, "resultOf_AII_CHECK_RGSTERED_SEND_CODE:手机号已经注册 ");
        // Uses the number as last stored by a click or an edit, so typing between the click and
        // this callback changes the number the code is sent to.
        presenter.sendcode(mStrUserName_fgtpwd);
    }

    @Override
    public void resultOf_AII_CHECK_RGSTERED_CHECK_CODE() {
        Log.i(TAG, "resultOf_AII_CHECK_RGSTERED_CHECK_CODE:手机号已经注册 ");
        // Sends the stored number and code for verification; success arrives in
        // resultOf_AII_VERIFY_OK.
        presenter.checkcode(mStrUserName_fgtpwd, mStrVerificationCode_fgtpwd);
    }

    @Override
    public void resultOf_AII_CHECK_UN_RGSTERED() {
        Log.i(TAG, "resultOf_AII_CHECK_UN_RGSTERED:手机号未注册，请填写密码进行注册 ");
        Toast.makeText(mContext, R.string.phone_has_not_been_registered, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resultOf_AII_CHECK_EXCEPTION() {
        Log.i(TAG, "resultOf_AII_CHECK_EXCEPTION:手机号监测是否注册，出现异常 ");
        Toast.makeText(mContext, R.string.exception_occurred, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "acitivy result:" + requestCode);
        Log.d(TAG, "acitivy result:" + resultCode);
        // Example: request 199 with result 190 goes to the second branch, which forwards 190 and
        // the data to the caller and closes. Any other pair leaves this screen open.
        if (FGTPWD_TO_RGSTERSETPWD_CODE == requestCode && resultCode == RGSTER_SETPWD_RESULT_OK_CODE) {
            Log.i(TAG, "onActivityResult: ");
            setResult(RGSTER_RESULT_OK_CODE, data);
            finish();
        } else if (requestCode == FGTPWD_TO_FGTPWDSETNEWPWD_CODE && resultCode == RGSTER_RESULT_OK_CODE) {
            Log.i(TAG, "onActivityResult: FGTPWD_TO_FGTPWDSETNEWPWD_CODE");
            setResult(RGSTER_RESULT_OK_CODE, data);
            finish();
        }
    }
}
