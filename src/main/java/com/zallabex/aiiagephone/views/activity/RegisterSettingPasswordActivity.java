/*
 * Lets the user set a password for a phone number passed in the launching intent, shown read-only.
 * Flag 100 also carries name, birthday, sex and an encoded image and shows an avatar; any other
 * flag hides the avatar. Finish validates the password, shows a loading dialog and asks the
 * presenter to check the number. The presenter answers through the resultOf_* callbacks: an
 * unregistered number goes to finishRgster and a registered one to finishSetNewPwd. Either success
 * logs in, then uploads face info, then returns result 190. Most failures toast and hide the
 * dialog, leaving the user free to retry. Backing out through the confirm dialog deletes FACE_PATH
 * and returns 200.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerRegisterSettingPasswordComponent;
import com.zallabex.aiiagephone.di.components.RegisterSettingPasswordComponent;
import com.zallabex.aiiagephone.di.modules.RegisterSettingPasswordModule;
import com.zallabex.aiiagephone.presenters.RegisterSettingPasswordPresenter;
import com.zallabex.aiiagephone.utils.Tools;
import com.zallabex.aiiagephone.views.viewinterface.RegisterSettingPasswordView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.aiiagephone.widgets.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

public class RegisterSettingPasswordActivity extends BaseActivity implements RegisterSettingPasswordView {

    private static final String TAG = RegisterSettingPasswordActivity.class.getSimpleName();

    /**
     * Stays null until initializeInjector runs in onCreate, so nothing may touch it before that
     * call.
     */
    @Inject
    RegisterSettingPasswordPresenter registerSettingPasswordPresenter;
    /**
     * Set in onCreate and used as the context for the loading dialog and several toasts.
     */
    private RegisterSettingPasswordActivity mContext;
    private RegisterSettingPasswordComponent userComponent;


    @BindView(R.id.registerSetPwd)
    EditText registerSetPwd_L;
    @BindView(R.id.iv_touxiang)
    RoundImageView touxiang;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.finish_bt)
    Button next;
    @BindView(R.id.main_title)
    TextView mainTitle;


    /**
     * Reused while it is showing; showLoading builds a replacement only once this one is gone or
     * dismissed.
     */
    private MaterialDialog mLoading;//等待框

    private String filename;
    /**
     * Built once from the external storage root when the class loads; the back-confirm path
     * deletes this folder.
     */
    private final static String FACE_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePicturesFaceC/";
    /**
     * The password is re-read from the edit text on every edit and on each finish click. name and
     * birthday stay "" and encodedString stays null unless the flag is 100.
     */
    private String mStrNewpwd_RgsterSettingActivity, mStrphone_RgsterSettingActivity, name = "", birthday = "", encodedString;
    private int flag, sex;
    private Uri uritempFile;

    /**
     * Result codes passed to setResult: 190 on completed success, 200 when the user confirms
     * leaving.
     */
    private int RGSTER_RESULT_OK_CODE = 190;
    private final int RGSTER_RESULT_CANCEL_CODE = 200;
    private final int PWD_FORGET_FLAG = 101;
    /**
     * Only PWD_SET_FLAG is compared in onCreate; 101 or any other value takes the no-avatar
     * branch.
     */
    private final int PWD_SET_FLAG = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_settingpwd);
        // Binding must come first because mainTitle is used two lines later. attachView follows
        // initializeInjector because the presenter is null until injection.
        ButterKnife.bind(this);
        initializeInjector();
        mainTitle.setText(R.string.registersettingpwd_name);
        mContext = this;
        registerSettingPasswordPresenter.attachView(this);
        Intent intent = this.getIntent();
        // The caller must supply extras; with none, getExtras returns null and the reads below
        // fail.
        Bundle bundle = intent.getExtras();
        flag = bundle.getInt("pwd_flag");
        mStrphone_RgsterSettingActivity = bundle.getString("phonenum_rgster");
        if (flag == PWD_SET_FLAG) {
            name = bundle.getString("name_rgster");
            birthday = bundle.getString("birthday_rgster");
            encodedString = bundle.getString("encodedString_rgster");
            // The avatar comes from a fixed small.jpg in the storage root. Both Glide caches are
            // skipped so the current file contents are shown rather than an earlier image cached
            // under the same URI.
            uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
            sex = bundle.getInt("sex_rgster");
            Glide.with(this)
                    .load(uritempFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.mtouxiang_030_2)
                    .error(R.mipmap.mtouxiang_030_2)
                    .into(touxiang);
            touxiang.setVisibility(View.VISIBLE);
        } else {
            touxiang.setVisibility(View.INVISIBLE);
        }
        // The password field is normally empty on creation, so this usually starts the button grey
        // and disabled until something is typed.
        mStrNewpwd_RgsterSettingActivity = registerSetPwd_L.getText().toString();
        registerPhone.setText(mStrphone_RgsterSettingActivity);
        registerPhone.setKeyListener(null);
        if (mStrNewpwd_RgsterSettingActivity.length() == 0) {
            next.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
            next.setBackgroundResource(R.mipmap.anniu_default);
            next.setEnabled(false);
        } else {
            next.setTextColor(getResources().getColor(R.color.white));
            next.setBackgroundResource(R.drawable.button_login_background);
            next.setEnabled(true);
        }
        Tools.setEditTextInhibitInputSpace(registerSetPwd_L);
        TextWatcher textWatcher_user = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked while typing, which switches the button between
                // enabled and disabled. Password rules are applied on click.
                mStrNewpwd_RgsterSettingActivity = registerSetPwd_L.getText().toString();
                if (mStrNewpwd_RgsterSettingActivity.length() == 0) {
                    next.setTextColor(getResources().getColor(R.color.color_gray_for_green_bottom_030));
                    next.setBackgroundResource(R.mipmap.anniu_default);
                    next.setEnabled(false);
                } else {
                    next.setTextColor(getResources().getColor(R.color.white));
                    next.setBackgroundResource(R.drawable.button_login_background);
                    next.setEnabled(true);
                }
            }
        };
        registerSetPwd_L.addTextChangedListener(textWatcher_user);

    }

    private void initializeInjector() {
        this.userComponent = DaggerRegisterSettingPasswordComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .registerSettingPasswordModule(new RegisterSettingPasswordModule())
                .build();
        this.userComponent.inject(this);
    }

    @OnClick({R.id.main_back, R.id.finish_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back://title的返回键
                createDialog();
                break;
            case R.id.finish_bt://点击按钮
                mStrNewpwd_RgsterSettingActivity = registerSetPwd_L.getText().toString();
                // When the rule check fails, only the explanatory dialog appears and no request is
                // sent.
                if (!Tools.rexCheckPassword(mStrNewpwd_RgsterSettingActivity)) {
                    createDialogPW();
                } else {
                    mStrNewpwd_RgsterSettingActivity = registerSetPwd_L.getText().toString();
                    finishpwd();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key shows the same leave-confirmation dialog as the title back button
        // instead of closing directly.
        createDialog();
    }

    private void createDialogPW() {
        View changeNameDialog = LayoutInflater.from(this).inflate(R.layout.dialog_pw_register, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(changeNameDialog);
        final AlertDialog ad = builder.create();
        ad.show();
        // The button is looked up after show(), once the dialog has installed the inflated content
        // view.
        Button bt_confirm_dialog = (Button) ad.findViewById(R.id.button_confirm);
        bt_confirm_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad.dismiss();

            }
        });
    }

    /**
     * Cancel only closes the dialog. Back deletes FACE_PATH through the presenter, returns 200 and
     * closes the screen.
     */
    private void createDialog() {
        View changeNameDialog = LayoutInflater.from(this).inflate(R.layout.dialog_back_register, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(changeNameDialog);
        final AlertDialog ad = builder.create();
        ad.show();
        Button bt_cancel_dialog = (Button) ad.findViewById(R.id.button_cancel);
        bt_cancel_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

        Button bt_back_dialog = (Button) ad.findViewById(R.id.button_back);
        bt_back_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad.dismiss();
                registerSettingPasswordPresenter.deleteFile(FACE_PATH, true);
                RegisterSettingPasswordActivity.this.setResult(RGSTER_RESULT_CANCEL_CODE);
                RegisterSettingPasswordActivity.this.finish();
            }
        });
    }

    /**
     * Starts the request chain; the loading dialog stays up until a callback that ends the chain
     * hides it.
     */
    public void finishpwd() {
        showLoading();
        registerSettingPasswordPresenter.check(mStrphone_RgsterSettingActivity);
    }

    @Override
    public void showLoading() {
        // The guard keeps repeated calls from stacking a second dialog over a visible one.
        if (mLoading == null || !mLoading.isShowing()) {
            MaterialDialog loading = new MaterialDialog.Builder(mContext)
                    .content(R.string.is_registerlogining)
                    .progress(true, 1).progressIndeterminateStyle(false)
                    .widgetColor(Color.parseColor("#00CCFF"))
                    .cancelable(false)
                    .build();
            Window window = loading.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Makes the dialog window slightly translucent, and a dimAmount of 0 keeps the screen
            // behind it undimmed.
            lp.alpha = 0.9f;
            lp.dimAmount = 0f;
            window.setAttributes(lp);
            loading.show();
            mLoading = loading;
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call with no dialog or an already dismissed one, which is why every failure
        // callback can call it unconditionally.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A request still pending must not leave its loading dialog's window behind.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void resultOf_Login_OK() {
        registerSettingPasswordPresenter.mUpdateFaceInfo();

    }

    /**
     * The single successful exit: the face-upload callbacks both arrive here, so the caller
     * receives 190.
     */
    @Override
    public void resultOf_AII_OK() {
        hideLoading();
        setResult(RGSTER_RESULT_OK_CODE);
        finish();

    }

    @Override
    public void resultOf_USER_NO_EXIST() {
        Log.e(TAG, "USER_NO_EXIST---------------------------");
        Toast.makeText(this, "用户不存在", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_USER_PWD_ERR() {
        // Unlike its neighbours, this outcome only logs and hides the dialog without telling the
        // user.
        Log.e(TAG, "resultOf_USER_PWD_ERR---------------------------");

        hideLoading();
    }

    @Override
    public void resultOf_NO_TOKEN() {
        Log.e(TAG, "resultOf_NO_TOKEN---------------------------");
        Toast.makeText(this, "未带身份签名", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_USER_ID_ZERO() {
        Log.e(TAG, "resultOf_USER_ID_ZERO---------------------------");
        Toast.makeText(this, "用户ID不能为0", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_AII_ERROR() {
        Toast.makeText(mContext, "网络连接错误，请稍后再试", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_POST_LACK() {
        Log.e(TAG, "USER_NO_EXIST---------------------------");
        Toast.makeText(this, "缺少post参数", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_DATE_WRONG_FORMAT() {
        Log.e(TAG, "USER_NO_EXIST---------------------------");
        Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_LOGIN_OVERTIME() {
        Log.e(TAG, "USER_NO_EXIST---------------------------");
        Toast.makeText(this, "用户登录超时", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_PHONE_WRONG_FORMAT() {
        Log.e(TAG, "USER_NO_EXIST---------------------------");
        Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_UPDATE_FACE_OK() {
        Log.e(TAG, "resultOf_UPDATE_FACE_OK---------------------------");
        Toast.makeText(this, "上传人脸信息成功", Toast.LENGTH_SHORT).show();
        // Ends the screen through the common success path after the toast.
        resultOf_AII_OK();
    }

    @Override
    public void resultOf_SQL_FAIL_UPDATE() {
        Log.e(TAG, "USER_NO_EXIST---------------------------");
        Toast.makeText(this, "sql更新数据失败", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_NETEASE_REGISTER_FAILURE() {
        Log.e(TAG, "USER_NO_EXIST---------------------------");
        Toast.makeText(this, "网易注册失败", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_NIM_NET_CANNOT_CONNECT() {
        Toast.makeText(mContext, "客户端网络问题", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_NIM_NET_CONNECT_TIME_OVER() {
        Toast.makeText(mContext, "客户端请求超时", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_NIM_NET_USER() {
        Toast.makeText(mContext, "用户名或者对象不存在", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_ERROR() {
        Toast.makeText(mContext, "登陆失败", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_SEND_ERROR() {
        // A failed face upload still finishes with the success code; the toast only points the
        // user elsewhere to enter the face later.
        CustomToast.showToast(mContext, "上传人脸失败，请在家长控制中心进行录入人脸");
        resultOf_AII_OK();
    }

    @Override
    public void resultOf_AII_CHECK_UN_RGSTERED() {
        // The file name is the phone number, then the server time, then ".jpg". For example, phone
        // 13800000000 and server time 1500000000 give 138000000001500000000.jpg.
        filename = mStrphone_RgsterSettingActivity + mySelfInfo.getServerTime() + ".jpg";
        // Sends the password last read from the field, with the profile values from the intent (""
        // and null in the non-100 flow).
        registerSettingPasswordPresenter.finishRgster(mStrphone_RgsterSettingActivity, mStrNewpwd_RgsterSettingActivity, filename, name, birthday, encodedString, sex);
    }

    @Override
    public void resultOf_AII_CHECK_RGSTERED() {
        // The registered branch is chosen by the presenter's check result, not by the launch flag,
        // so it can run in either flow.
        registerSettingPasswordPresenter.finishSetNewPwd(mStrphone_RgsterSettingActivity, mStrNewpwd_RgsterSettingActivity);
    }

    @Override
    public void resultOf_AII_CHECK_EXCEPTION() {
        Log.e(TAG, "resultOf_AII_CHECK_EXCEPTION---------------------------");
        CustomToast.showToast(this, R.string.no_net);
        hideLoading();

    }

    @Override
    public void resultOf_AII_FINISH_FORGET_RGSTER_SUCCESS() {
        // The reset path logs in with the new password, joining the same chain as a finished
        // registration.
        registerSettingPasswordPresenter.Login(mStrphone_RgsterSettingActivity, mStrNewpwd_RgsterSettingActivity);
    }

    @Override
    public void resultOf_NEW_PASSWORD_FAILED() {
        Log.e(TAG, "NEW_PASSWORD_FAILED---------------------------");
        // Shown when the presenter rejects the new password; the dialog is hidden and the user may
        // enter another.
        CustomToast.showToast(this, "密码重复");
        hideLoading();
    }

    @Override
    public void resultOf_FINISHRGSTER_SUCCESS() {
        Log.d("asda", "resultOf_FINISHRGSTER_SUCCESS");
        // A finished registration also logs in, which leads to the face upload.
        registerSettingPasswordPresenter.Login(mStrphone_RgsterSettingActivity, mStrNewpwd_RgsterSettingActivity);
    }

    @Override
    public void resultOf_FINISHRGSTER_EXCEPTION() {
        Log.e(TAG, "resultOf_FINISHRGSTER_EXCEPTION---------------------------");
        Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_FINISHRGSTER_PHONE_REGISTER_FAILURE() {
        Log.e(TAG, "resultOf_FINISHRGSTER_PHONE_REGISTER_FAILURE---------------------------");
        // Like USER_PWD_ERR, this failure hides the dialog without any toast.
        hideLoading();
    }

    @Override
    public void resultOf_FINISHRGSTER_POST_LACK() {
        Log.e(TAG, "resultOf_FINISHRGSTER_POST_LACK---------------------------");
        Toast.makeText(mContext, "缺少post参数", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_FINISHRGSTER_DATE_WRONG_FORMAT() {
        Log.e(TAG, "resultOf_FINISHRGSTER_DATE_WRONG_FORMAT---------------------------");
        Toast.makeText(mContext, "日期格式错误", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_FINISHRGSTER_LOGIN_OVERTIME() {
        Log.e(TAG, "resultOf_FINISHRGSTER_LOGIN_OVERTIME---------------------------");
        Toast.makeText(mContext, "用户登录超时", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_FINISHRGSTER_NETEASE_REGISTER_FAILURE() {
        Log.e(TAG, "resultOf_FINISHRGSTER_NETEASE_REGISTER_FAILURE---------------------------");
        Toast.makeText(mContext, "网易注册失败", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void resultOf_FINISHRGSTER_PHONE_WRONG_FORMAT() {
        Log.e(TAG, "resultOf_FINISHRGSTER_PHONE_WRONG_FORMAT---------------------------");
        Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
        hideLoading();
    }

}
