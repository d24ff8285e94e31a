/*
 * Runs a phone-number login screen: it fills the fields from the stored user info and keeps the
 * login button and two clear buttons in step with what is typed. When login is pressed with an
 * 11-digit number, it passes the number and password to the injected presenter. The presenter
 * answers through the LoginView callbacks, which open the main capture screen, show a failure
 * reason, or offer registration in a dialog. Registration and password recovery are started for a
 * result, and onActivityResult uses their result codes to either go straight to the main screen or
 * refill the fields. Injection has to come first in onCreate, because presenter and mySelfInfo are
 * read right after it.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerLoginCommponent;
import com.zallabex.aiiagephone.di.components.LoginCommponent;
import com.zallabex.aiiagephone.di.modules.LoginModule;
import com.zallabex.aiiagephone.presenters.LoginPresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.utils.PhoneNumFormatUtils;
import com.zallabex.aiiagephone.views.viewinterface.LoginView;
import com.zallabex.data.entities.MySelfInfo;

import java.text.MessageFormat;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView {

    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.new_account)
    Button newAccount;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.username)
    EditText uname;
    @BindView(R.id.password)
    EditText pwd;
    @BindView(R.id.forget_password)
    Button forgetPassword;
    @BindView(R.id.ImBt_delect)
    ImageButton imbt_delect;
    @BindView(R.id.ImBt_delect_pwd)
    ImageButton imbt_delect_pwd;
    @BindView(R.id.line_et_phone_login)
    ImageView iv_line_et_phone_login;
    @BindView(R.id.line_et_pwd)
    ImageView iv_line_et_pwd;

    /**
     * Holds the phone number with spaces removed. The watchers, the login click and the dialog
     * refresh it from the field, and the dialog rewrites it with spaces before handing it to
     * registration.
     */
    private String mStrUserName;
    /**
     * Holds the password text, which is re-read from the field wherever it is checked.
     */
    private String mStrPassWord;
    private LoginActivity mContext;
    private LoginCommponent userComponent;
    private MaterialDialog mLoading;
    /**
     * Request code used when starting RegisterActivity, both from the new-account button and from
     * the registration dialog. onActivityResult matches on it.
     */
    private int LOGIN_TO_RGSTER_REQUEST_CODE = 170;
    private LinearLayout layout;
    private int LOGIN_TO_FGTPWD_REQUEST_CODE = 230;
    /**
     * Success result code, accepted from both registration and password recovery. Either one sends
     * this screen on to the main screen.
     */
    private int RGSTER_RESULT_OK_CODE = 190;
    private int RGSTER_OK_COME_MAIN_CODE = 960;
    /**
     * Result code from registration meaning the number is already registered. The returned
     * "USERPHONE" extra is then put back into the username field.
     */
    private int RGSTER_RGSTERED_RESULT_CODE = 210;
    @Inject
    LoginPresenter presenter;
    @Inject
    MySelfInfo mySelfInfo;

    /**
     * Builds the intent other screens use to open this activity; it carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjector();
        // The layout is inflated without a parent and set as content before ButterKnife.bind,
        // because binding looks the views up in the content hierarchy.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.login, null);
        setContentView(layout);
        ButterKnife.bind(this);
        mContext = this;

        iv_line_et_phone_login.setBackgroundResource(R.mipmap.editing_030);
        // On focus, the username clear button is shown only when mStrUserName as last stored is
        // non-empty. Losing focus always hides it.
        uname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.i(TAG, "onFocusChange: onFocus");
                    mStrPassWord = pwd.getText().toString();
                    if (mStrUserName.length() == 0) {
                        imbt_delect.setVisibility(View.INVISIBLE);
                    } else {
                        imbt_delect.setVisibility(View.VISIBLE);
                    }

                } else {
                    Log.i(TAG, "onFocusChange: noFocus");
                    imbt_delect.setVisibility(View.INVISIBLE);
                }
            }
        });

        iv_line_et_pwd.setBackgroundResource(R.mipmap.editing_030);
        // Same rule for the password clear button, except that it checks the field text read at
        // focus time.
        pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mStrPassWord = pwd.getText().toString();
                    if (mStrPassWord.length() == 0) {
                        imbt_delect_pwd.setVisibility(View.INVISIBLE);
                    } else {
                        imbt_delect_pwd.setVisibility(View.VISIBLE);
                    }

                } else {
                    imbt_delect_pwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        // idStatus 为 1 时填入固定账号
        if (mySelfInfo.getIdStatus() == 1) {
            uname.setText("12345678901");
            pwd.setText("PLACEHOLDER_PASSWORD");
        } else {
            // Otherwise the stored id is shown. Below, it is stripped and re-spaced in the same
            // way as the fixed account.
            uname.setText(mySelfInfo.getId());
        }

        // Spaces are stripped so that a number already shown with spaces is checked by its digits
        // alone.
        mStrUserName = uname.getText().toString();
        // replace Blank space with Empty String
        mStrUserName = mStrUserName.replace(" ", "");

        // 转换成带空格的手机号
        if (mStrUserName != null && mStrUserName.length() == 11) {
            // Example: "10020030040" becomes "100 2003 0040" via substring(0,3), (3,7) and (7).
            // Any other length is left as entered. This runs before onInit adds the watchers, so
            // this setText does not trigger them.
            String uShowPhone = mStrUserName.substring(0, 3) + " " + mStrUserName.substring(3, 7) + " " + mStrUserName.substring(7);
            uname.setText(uShowPhone);
        }

        // The presenter receives this view before the watchers are attached and before any login
        // can start.
        presenter.initPresent(this);
        onInit();
    }

    /**
     * Only touches that no child consumed reach this method. ACTION_DOWN hides the soft keyboard,
     * and every event clears focus from both fields, which in turn hides both clear buttons
     * through their focus listeners.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        uname.clearFocus();
        pwd.clearFocus();

        return super.onTouchEvent(event);
    }

    /**
     * Sets the starting state from the current field text, then attaches watchers that repeat the
     * same checks after every edit. Login is enabled only when both the stripped username and the
     * password are non-empty; otherwise setClickable(false) blocks it and the gray style is
     * applied.
     */
    public void onInit() {
        //init and watch text changes

        mStrUserName = uname.getText().toString();
        mStrUserName = mStrUserName.replace(" ", "");
        mStrPassWord = pwd.getText().toString();

        if (mStrUserName.length() == 0 || mStrPassWord.length() == 0) {
            login.setClickable(false);
            login.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
            login.setBackgroundResource(R.mipmap.anniu_default);
        } else {
            login.setClickable(true);
            login.setTextColor(getResources().getColor(R.color.white));
            login.setBackgroundResource(R.drawable.button_login_background);
        }


        if (mStrUserName.length() == 0) {
            imbt_delect.setVisibility(View.INVISIBLE);
        } else {
            imbt_delect.setVisibility(View.VISIBLE);
        }

        if (mStrPassWord.length() == 0) {
            imbt_delect_pwd.setVisibility(View.INVISIBLE);
        } else {
            imbt_delect_pwd.setVisibility(View.VISIBLE);
        }
        // After each edit to the username, this watcher formats the number, then recomputes the
        // login button state and the visibility of the username clear button.
        TextWatcher textWatcher_user = new TextWatcher() {

            private boolean isDelete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key listener is reinstalled on every text change. It sets isDelete when the
                // delete key is pressed and returns false, so the key still reaches the field.
                uname.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            isDelete = true;
                        }
                        return false;
                    }
                });
                // start 当前光标所在出文本位置
                PhoneNumFormatUtils.formatPhoneNumber(s, start, before, count, uname, this); // 格式化手机号
                start++;
            }

            @Override
            public void afterTextChanged(Editable s) {
                mStrUserName = uname.getText().toString();
                mStrPassWord = pwd.getText().toString();
                mStrUserName = mStrUserName.replace(" ", "");
                // Example: username "123 4" with an empty password strips to "1234" and "", so
                // login stays disabled until a password is typed.
                if (mStrUserName.length() == 0 || mStrPassWord.length() == 0) {
                    login.setClickable(false);
                    login.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
                    login.setBackgroundResource(R.mipmap.anniu_default);
                } else if (mStrUserName.length() != 0 && mStrPassWord.length() != 0) {
                    login.setClickable(true);
                    login.setTextColor(getResources().getColor(R.color.white));
                    login.setBackgroundResource(R.drawable.button_login_background);
                }

                if (mStrUserName.length() == 0) {
                    imbt_delect.setVisibility(View.INVISIBLE);
                } else {
                    imbt_delect.setVisibility(View.VISIBLE);
                }

            }
        };
        uname.addTextChangedListener(textWatcher_user);

        // Mirrors the username watcher without formatting: it recomputes the login state and then
        // the password clear button's visibility.
        TextWatcher textWatcher_pwd = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mStrUserName = uname.getText().toString();
                mStrUserName = mStrUserName.replace(" ", "");
                mStrPassWord = pwd.getText().toString();
                if (mStrUserName.length() == 0 || mStrPassWord.length() == 0) {
                    login.setClickable(false);
                    login.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
                    login.setBackgroundResource(R.mipmap.anniu_default);
                } else if (mStrUserName.length() != 0 && mStrPassWord.length() != 0) {
                    login.setClickable(true);
                    login.setTextColor(getResources().getColor(R.color.white));
                    login.setBackgroundResource(R.drawable.button_login_background);
                }
                mStrPassWord = pwd.getText().toString();
                if (mStrPassWord.length() == 0) {
                    imbt_delect_pwd.setVisibility(View.INVISIBLE);
                } else {
                    imbt_delect_pwd.setVisibility(View.VISIBLE);
                }
            }
        };
        pwd.addTextChangedListener(textWatcher_pwd);
    }

    @OnClick({R.id.new_account, R.id.login, R.id.forget_password, R.id.ImBt_delect, R.id.ImBt_delect_pwd})
    public void onClick(View view) {
        // The clear buttons empty their field. The watcher then fires, which disables login and
        // hides that clear button.
        switch (view.getId()) {
            case R.id.ImBt_delect_pwd:
                pwd.setText("");
                break;
            case R.id.ImBt_delect:
                uname.setText("");
                break;
            case R.id.new_account:
                //walk to the Register layout
                Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
                // The username is passed exactly as shown, with its spaces, for example "100 2003
                // 0040".
                i.putExtra("USERPHONE", uname.getText().toString());
                startActivityForResult(i, LOGIN_TO_RGSTER_REQUEST_CODE);
                break;
            case R.id.forget_password:
                //walk to the find the password layout
                Intent i_fgt = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivityForResult(i_fgt, LOGIN_TO_FGTPWD_REQUEST_CODE);
                break;

            case R.id.login:
                //get the username and password from the nameEdit and pwdEdit
                mStrUserName = uname.getText().toString();
                // replace Blank space with Empty String
                mStrUserName = mStrUserName.replace(" ", "");
                mStrPassWord = pwd.getText().toString();
                //only an 11-digit phone number is sent to the presenter, elsewhere, stay there with tips.
                if (mStrUserName.length() == 11) {
                    showLoading();
                    presenter.login(mStrUserName, mStrPassWord);

                } else {
                    Toast.makeText(mContext, R.string.error_phone_or_password, Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void navToHome() {

    }

    @Override
    public boolean isUserLogin() {
        return false;
    }

    /**
     * Opens the main capture screen with -1 and finishes this activity, so it is removed from the
     * back stack.
     */
    @Override
    public void onLoginSucess() {
        Navigator.navigateToCaptureMainActivity(this,-1);
        finish();
    }

    @Override
    public void onLoginNoReg() {
        // The presenter reports an unregistered number, so the user is offered registration with
        // that number.
        showDialog_IfNeedRgster();
    }

    @Override
    public void onLoginNormalFail(String reason) {
        Toast.makeText(this,reason,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // A new dialog is built only when none is showing, so repeated calls never stack dialogs.
        // It cannot be cancelled by the user and stays up until hideLoading is called.
        if (mLoading == null || !mLoading.isShowing()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                    .content(R.string.is_logining)
                    .progress(true, 1)
                    .progressIndeterminateStyle(false)
                    .widgetColor(Color.parseColor("#00CCFF"))
                    .cancelable(false);
            MaterialDialog loading = builder.build();
            Window window = loading.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // An alpha of 0.9 makes the dialog slightly translucent, and a dim of 0 leaves the
            // screen behind it undimmed.
            lp.alpha = 0.9f;
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
            loading.show();
            mLoading = loading;
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a showing dialog. The object is kept, and the next showLoading builds a
        // fresh one because this one is no longer showing.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * Re-reads the field, strips the spaces and re-inserts them after the third and seventh
     * characters, so "10020030040" becomes "100 2003 0040". That spaced form is used in both the
     * message and the registration extra. substring(3, 7) needs at least seven characters after
     * stripping.
     */
    private void showDialog_IfNeedRgster() {

        mStrUserName = uname.getText().toString();
        // replace Blank space with Empty String
        mStrUserName = mStrUserName.replace(" ", "");
        if (mStrUserName != null) {
            mStrUserName = mStrUserName.substring(0, 3) + " " + mStrUserName.substring(3, 7) + " " + mStrUserName.substring(7);
        }

        View dialog_showDialog_IfNeedRgster = LayoutInflater.from(this).inflate(R.layout.showdialog_ifneedrgster, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(dialog_showDialog_IfNeedRgster);
        final AlertDialog ad = builder.create();
        ad.show();
        TextView showDialog_IfNeedRgster_tv_1_R_L = (TextView) (dialog_showDialog_IfNeedRgster).findViewById(R.id.showDialog_IfNeedRgster_tv_1_R);
        String content;
        content = "手机号\u201c{0}\u201d尚未注册，是否进行注册？";
        Log.i(TAG, "showDialog_IfNeedRgster: " + "mStrUserName" + mStrUserName);
        // MessageFormat puts the spaced number in place of {0}, between the quotation marks.
        content = MessageFormat.format(content, mStrUserName);
        Log.i(TAG, "showDialog_IfNeedRgster: " + "content" + content);
        showDialog_IfNeedRgster_tv_1_R_L.setText(content);

        // The buttons are looked up after show(), once the custom view has been installed in the
        // dialog's window.
        Button dialog_changename_queding_bt_L = (Button) ad.findViewById(R.id.dialog_changename_zhuce_bt);
        Button showDialog_IfNeedRgster_quxiao_bt_L = (Button) ad.findViewById(R.id.showDialog_IfNeedRgster_quxiao_bt);
        dialog_changename_queding_bt_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //walk to the Register layout
                Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
                // The spaced number goes to registration in the same "USERPHONE" extra that the
                // new-account button sends.
                i.putExtra("USERPHONE", mStrUserName);
                startActivityForResult(i, LOGIN_TO_RGSTER_REQUEST_CODE);
                ad.dismiss();
            }
        });
        showDialog_IfNeedRgster_quxiao_bt_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "acitivy result:" + requestCode);
        if (LOGIN_TO_RGSTER_REQUEST_CODE == requestCode) {
            // 是说去注册后 的返回值，它还是会在这边接收到
            if (resultCode == RGSTER_RESULT_OK_CODE) {
                // 注册成功，直接和登录一样，跳过去
                hideLoading();
                Navigator.navigateToCaptureMainActivity(this, -1);
                this.finish();
            } else if (resultCode == RGSTER_RGSTERED_RESULT_CODE) {
                //这个是因为已将注册
                uname.setText(data.getStringExtra("USERPHONE"));
                Log.i(TAG, "onActivityResult: 进入了已经核实注册，进入登录界面");
                pwd.setText("");
            }

        } else if (requestCode == LOGIN_TO_FGTPWD_REQUEST_CODE && resultCode == RGSTER_RESULT_OK_CODE) {
            // 密码修改确定并登录成功
            hideLoading();
            Navigator.navigateToCaptureMainActivity(this, -1);
            this.finish();
        } else if (requestCode == -1 && resultCode == 91) {
            // Request code -1 with result 91 is only logged.
            Log.i(TAG, "onActivityResult:CODE_RESULT_LOGOUT 91");
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing, so this activity stays
        // alive in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    private void initializeInjector() {
        // Builds the login component from the application component, the activity module and a new
        // LoginModule, then injects presenter and mySelfInfo into this activity.
        this.userComponent = DaggerLoginCommponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build();
        this.userComponent.inject(this);
    }
}
