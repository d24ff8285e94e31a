/*
 * Runs phone-number sign-up: the user enters a number, requests a code, enters the code and
 * continues, and each step goes to the injected RegisterPresenter, with results coming back
 * through the resultOf callbacks. The send button checks the number with a null code, and the
 * not-registered answer leads to presenter.send and then to starting timeCountUtil on the send
 * button. The next button checks with the typed code, and the not-registered answer leads to
 * presenter.verify and, on success, to the profile screen opened for a result. Text watchers keep
 * next enabled only while both fields hold text, and most result callbacks make it clickable again
 * after a click disabled it.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerRegisterComponent;
import com.zallabex.aiiagephone.di.components.RegisterComponent;
import com.zallabex.aiiagephone.di.modules.RegisterModule;
import com.zallabex.aiiagephone.presenters.RegisterPresenter;
import com.zallabex.aiiagephone.utils.PhoneNumFormatUtils;
import com.zallabex.aiiagephone.utils.TimeCountUtil;
import com.zallabex.aiiagephone.views.viewinterface.RegisterView;
import com.zallabex.aiiagephone.widgets.CustomToast;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterView{
    private static final String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.registerPhoneNumber)
    EditText uname_rgster;
    @BindView(R.id.input_code)
    EditText verificationcode_rgster_L;
    @BindView(R.id.send_bt)
    Button verficationBtn;
    @BindView(R.id.next_register)
    Button next;
    @BindView(R.id.ImBt_delect)
    ImageButton imbt_delect;
    @BindView(R.id.ImBt_m_delete)
    ImageButton imbtMDelete;

    @BindView(R.id.line_et_phone)
    ImageView iv_line_et_phone;
    @BindView(R.id.line_inputcode)
    ImageView iv_line_inputcode;

    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * mContext is this activity, set in onCreate and used as the Context for toasts.
     */
    private RegisterActivity mContext;
    private TimeCountUtil timeCountUtil;
    /**
     * Holds the phone number last read from the field: clicks and focus changes store it without
     * spaces, nextclickcontrol stores the raw text, and the send and verify callbacks use whatever
     * was stored last.
     */
    private String mStrUserName_rgster;
    private String mStrVerificationCode_rgster;
    @Inject
    RegisterPresenter presenter;
    private RegisterComponent userComponent;

    /**
     * Request code for the profile screen; onActivityResult compares against it, so both uses must
     * keep the same value.
     */
    private int LOGIN_TO_RGSTER_REQUEST_CODE=170;
    /**
     * Result codes expected back from that screen: 190 finishes this screen and passes 190 on to
     * its own caller, 200 only finishes it.
     */
    private final int RGSTER_RESULT_OK_CODE=190;
    private final int RGSTER_RESULT_CANCEL_CODE=200;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Order matters: the layout must be set before binding, binding before any bound field is
        // touched, and injection before presenter.attachView, since presenter stays null until
        // injection runs.
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        initializeInjector();

        mainTitle.setText(R.string.register_name);
        mContext =this;

        // next starts in its disabled look; nextclickcontrol switches it once both fields have
        // text.
        next.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
        next.setBackgroundResource(R.mipmap.anniu_default);
        // The timer is given verficationBtn and is started only from the successful-send callback.
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, verficationBtn);

        iv_line_et_phone.setBackgroundResource(R.mipmap.unedited_030);
        iv_line_inputcode.setBackgroundResource(R.mipmap.unedited_030);

        presenter.attachView(this);
        onInit();
        registerListener();

    }

    private void initializeInjector() {
        userComponent = DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .registerModule(new RegisterModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        timeCountUtil.cancel();
        super.onDestroy();
    }

    private void registerListener(){
        // Focusing either field switches both underline images to the editing look and losing
        // focus switches both back; the phone field also shows its clear button only while its
        // text, spaces removed, is non-empty.
        uname_rgster.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.i(TAG,"onFocusChange: !!!!!!!!!!!!!!");
                    iv_line_et_phone.setBackgroundResource(R.mipmap.editing_030);
                    iv_line_inputcode.setBackgroundResource(R.mipmap.editing_030);
                    mStrUserName_rgster =  uname_rgster.getText().toString();
                    // Spaces are removed before the emptiness check, e.g. "123 4567" becomes
                    // "1234567".
                    mStrUserName_rgster = mStrUserName_rgster.replace(" ","");
                    if (mStrUserName_rgster.length()==0){
                        imbt_delect.setVisibility(View.INVISIBLE);
                    }else{
                        imbt_delect.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.i(TAG,"onFocusChange: nofocus");
                    iv_line_et_phone.setBackgroundResource(R.mipmap.unedited_030);
                    iv_line_inputcode.setBackgroundResource(R.mipmap.unedited_030);
                    // The clear button is hidden whenever the phone field loses focus, whatever
                    // its text.
                    imbt_delect.setVisibility(View.INVISIBLE);

                }
            }
        });

        verificationcode_rgster_L.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e(TAG,"验证码处  onFocusChange:此处为得到焦点时的处理内容 ");
                    iv_line_inputcode.setBackgroundResource(R.mipmap.editing_030);
                    iv_line_et_phone.setBackgroundResource(R.mipmap.editing_030);
                    mStrVerificationCode_rgster = verificationcode_rgster_L.getText().toString();

                } else {
                    iv_line_inputcode.setBackgroundResource(R.mipmap.unedited_030);
                    iv_line_et_phone.setBackgroundResource(R.mipmap.unedited_030);
                }
            }          });
    }

    /**
     * Single handler for all five bound clicks, dispatched by view id.
     */
    @OnClick({R.id.main_back,R.id.ImBt_delect,R.id.ImBt_m_delete,R.id.send_bt,R.id.next_register})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ImBt_delect:
                uname_rgster.setText("");
                break;
            case R.id.main_back:
                finish();
                break;
            case R.id.ImBt_m_delete:
                verificationcode_rgster_L.setText("");
                break;
            case R.id.send_bt:
                mStrUserName_rgster = uname_rgster.getText().toString();
                // Only an 11-character result counts as a phone number: "123 4567 8901" passes as
                // 12345678901, while "123 456" shows a toast and sends nothing.
                mStrUserName_rgster = mStrUserName_rgster.replace(" ", "");
            if (mStrUserName_rgster.length() == 11){
                // The null code is what distinguishes this request from the next button's check,
                // which passes the typed code.
                presenter.check(mStrUserName_rgster, null);
            }else{
                Toast.makeText(mContext, R.string.please_input_available_phone,Toast.LENGTH_LONG).show();
            }
                break;

            case R.id.next_register:
                // Disabled first so repeated taps cannot start a second check while one is
                // pending; the length failure below and the result callbacks make it clickable
                // again.
                next.setClickable(false);
                mStrUserName_rgster = uname_rgster.getText().toString();
                mStrUserName_rgster = mStrUserName_rgster.replace(" ", "");
                // The code is kept exactly as typed, spaces included.
                mStrVerificationCode_rgster = verificationcode_rgster_L.getText().toString();
                if (mStrUserName_rgster.length() == 11){
                    presenter.check(mStrUserName_rgster,mStrVerificationCode_rgster);
                }else {
                    Toast.makeText(mContext, R.string.please_input_available_phone,Toast.LENGTH_LONG).show();
                    next.setClickable(true);
                }

                break;
            default:break;
        }

    }

    public void onInit(){
        // The caller supplies the starting number as the "USERPHONE" extra.
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The number is set before the watchers are added, so they do not fire for it; the field
        // is read into mStrUserName_rgster directly instead, and next keeps its disabled look
        // until a field is edited.
        uname_rgster.setText(bundle.getString("USERPHONE"));
        // Places the cursor after the prefilled number.
        uname_rgster.setSelection(uname_rgster.getText().length());
        mStrUserName_rgster = uname_rgster.getText().toString();
        TextWatcher textWatcher_user = new TextWatcher() {
            private boolean isDelete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // A key listener is installed on each text change; it sets isDelete when the
                // delete key is pressed and returns false so the field still handles the key.
                uname_rgster.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            isDelete = true;
                        }
                        return false;
                    }
                });
                PhoneNumFormatUtils.formatPhoneNumber(s,start,before,count,uname_rgster,this);
                int pos = start+1;
            }
            @Override
            public void afterTextChanged(Editable s) {
                // nextclickcontrol runs first because it reloads mStrUserName_rgster from the
                // field; checking before it would judge the clear button by the previous text.
                nextclickcontrol();
                if (mStrUserName_rgster.length()==0){
                    imbt_delect.setVisibility(View.INVISIBLE);
                }else
                    imbt_delect.setVisibility(View.VISIBLE);
            }
        };

        uname_rgster.addTextChangedListener(textWatcher_user);

        TextWatcher textWatcher_vetify_et = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                nextclickcontrol();
                // nextclickcontrol has just set mStrVerificationCode_rgster from the field, so it
                // is non-null and current here.
                if (mStrVerificationCode_rgster.length() == 0) {
                    imbtMDelete.setVisibility(View.INVISIBLE);
                } else
                    imbtMDelete.setVisibility(View.VISIBLE);
            }
        };
        verificationcode_rgster_L.addTextChangedListener(textWatcher_vetify_et);

    }

    /**
     * Enables next only while both fields hold at least one character; e.g. a filled phone field
     * with an empty code keeps it grey and unclickable. The 11-character rule is applied later, on
     * click.
     */
    private void nextclickcontrol() {
        mStrUserName_rgster = uname_rgster.getText().toString();
        mStrVerificationCode_rgster = verificationcode_rgster_L.getText().toString();
        if (mStrUserName_rgster.length() == 0 ||
                mStrVerificationCode_rgster.length() == 0) {
            next.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
            next.setBackgroundResource(R.mipmap.anniu_default);
            next.setClickable(false);
        } else {
            next.setTextColor(getResources().getColor(R.color.white));
            next.setBackgroundResource(R.drawable.button_login_background);
            next.setClickable(true);
        }
    }

    @Override
    public void resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER() {
        Log.i(TAG, "resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER: 发送验证码成功,允许注册！！！！");
        // The code was sent, so the timer on verficationBtn starts only now.
        timeCountUtil.start();
    }

    @Override
    public void resultOf_AII_SEND_VERIFICATIONCODE_FAILD() {
        // Only logs; neither button is changed here.
        Log.i(TAG,"resultOf_AII_SEND_VERIFICATIONCODE_FAILD: 发送验证码失败，不允许注册！！！！");
    }

    @Override
    public void resultOf_IDENTIFY_FAILED_CODE_LIMIT() {
        Log.i(TAG,"resultOf_IDENTIFY_FAILED_CODE_LIMIT: ");
        // Shows the limit message through CustomToast rather than a plain Toast.
        CustomToast.showToast(mContext,R.string.send_verify_failed_phone_limit);
    }

    @Override
    public void resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION() {
        Log.i(TAG,"resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION:发送验证码出现异常！！！！ ");
    }

    @Override
    public void resultOf_AII_CHECK_RGSTERED() {
        Log.i(TAG, "resultOf_AII_CHECK_RGSTERED: 手机号已被注册");
        Toast.makeText(mContext, R.string.phone_has_been_registered,Toast.LENGTH_SHORT).show();
        next.setClickable(true);
    }

    @Override
    public void  resultOf_AII_CHECK_UN_RGSTERED_SEND_CODE() {
        Log.i(TAG,"resultOf_AII_CHECK_UN_RGSTERED_SEND_CODE:手机号未注册 ");
        // The number is not registered and no code was given, so a code is now requested for the
        // stored number.
        presenter.send(mStrUserName_rgster);
    }

    @Override
    public void resultOf_AII_CHECK_UN_RGSTERED_CHECK_CODE() {
        Log.i(TAG,"resultOf_AII_CHECK_UN_RGSTERED_CHECK_CODE:手机号未注册 ");
        // The number is not registered and a code was given, so the stored number and code are now
        // verified.
        presenter.verify(mStrUserName_rgster,mStrVerificationCode_rgster);
    }

    @Override
    public void resultOf_AII_CHECK_EXCEPTION() {
        Log.i(TAG,"resultOf_AII_CHECK_EXCEPTION:检查 是否已经注册事件，出现异常！！！！ ");
        Toast.makeText(mContext, R.string.exception_occurred,Toast.LENGTH_SHORT).show();
        next.setClickable(true);
    }

    @Override
    public void resultOf_POST_LACK() {
        Log.i(TAG, "resultOf_POST_LACK: ");
        Toast.makeText(mContext, "缺少post参数", Toast.LENGTH_SHORT).show();
        next.setClickable(true);
    }

    @Override
    public void resultOf_PHONE_WRONG_FORMAT() {
        Log.i(TAG, "resultOf_PHONE_WRONG_FORMAT: ");
        Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
        next.setClickable(true);
    }

    @Override
    public void resultOf_AII_VERIFY_OK() {
        Log.i(TAG, "resultOf_AII_VERIFY_OK！！！！！！！！！ ");
        // Opens the profile screen with the verified number under "phonenum_rgster" and waits for
        // its answer in onActivityResult.
        Intent infoIntent = new Intent(this, FillinginMyInfo.class);
        Bundle bundle = new Bundle();
        bundle.putCharSequence("phonenum_rgster", mStrUserName_rgster);
        infoIntent.putExtras(bundle);
        startActivityForResult(infoIntent, LOGIN_TO_RGSTER_REQUEST_CODE);

        // Re-enabled so that if the profile screen returns any other result code, this screen
        // stays open with next usable.
        next.setClickable(true);
    }

    @Override
    public void resultOf_AII_VERIFY_ERROR() {
        Log.i(TAG, "resultOf_AII_VERIFY_ERROR:验证码错误，请重新输入 ");
        CustomToast.showToast(mContext,R.string.verify_error);
        next.setClickable(true);
    }

    @Override
    public void resultOf_AII_VERIFY_TIMEOUT() {
        Log.i(TAG, "resultOf_AII_VERIFY_TIMEOUT: resultOf_AII_VERIFY_TIMEOUT");
        CustomToast.showToast(mContext,R.string.verify_timeout);
        next.setClickable(true);
    }

    @Override
    public void resultOf_AII_SEND_VERIFY_EXCEPTION() {
        Log.i(TAG, "resultOf_AII_SEND_VERIFY_EXCEPTION:resultOf_AII_SEND_VERIFY_EXCEPTION ");
        Toast.makeText(mContext, R.string.final_verify_failed, Toast.LENGTH_SHORT).show();
        next.setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG,"acitivy result:"+requestCode);
        // Other request codes, and result codes other than 190 and 200, leave this screen open.
        if(requestCode==LOGIN_TO_RGSTER_REQUEST_CODE){
            if(resultCode == RGSTER_RESULT_OK_CODE){
                setResult(190);
                finish();
            }else if(resultCode == RGSTER_RESULT_CANCEL_CODE){
                finish();
            }
        }

    }
}
