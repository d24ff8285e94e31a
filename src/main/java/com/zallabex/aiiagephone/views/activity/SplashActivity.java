/*
 * Shows a full-screen remote image while an injected presenter runs automatic login, then opens
 * either the main screen or the login screen and finishes itself. onCreate builds the Dagger
 * component, injects the fields, hands this view to the presenter, resets the cached remote-talk
 * data in MySelfInfo and starts the login. The presenter reports back through onAutoLoginSucc,
 * onAutoLoginFail or onAutoLoginUnnet. showLoading and hideLoading share the single mLoading
 * dialog.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerSplashComponent;
import com.zallabex.aiiagephone.di.components.SplashComponent;
import com.zallabex.aiiagephone.di.modules.SplashMoudule;
import com.zallabex.aiiagephone.presenters.SplashPresenter;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.viewinterface.SplashView;
import com.zallabex.common.utils.Constants;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.net.okhttpserver.RobotOkhttpApi;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    /**
     * Set in onCreate and used as the dialog context in showLoading. It stays null when onCreate
     * takes the early-finish branch.
     */
    private SplashActivity mContext;

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Built by initializeInjector and needed before inject can run.
     */
    private SplashComponent userComponent;

    @Inject
    SplashPresenter presenter;

    @Inject
    MySelfInfo mySelfInfo;

    @Inject
    UpdataInfo updataInfo;

    private MaterialDialog mLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launch only brought an existing task to the front, the activity closes at once
        // without injecting, so presenter stays null. This is why onDestroy checks it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            ImageView iv = new ImageView(this);
            setContentView(iv);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The image address passes through RobotOkhttpApi.redirect before Glide loads it,
            // center-cropped into the ImageView that is the whole content view.
            Glide.with(SplashActivity.this)
                    .load(RobotOkhttpApi.redirect("http://ww1.sinaimg.cn/large/006e1ERkgy1fls0l3ja5bj30u01hc4b4.jpg"))
                    .centerCrop().into(iv);

            mContext = this;

            // The order matters: the component must exist before inject, and inject must finish
            // before presenter or mySelfInfo are used below.
            this.initializeInjector();
            this.userComponent.inject(this);

            presenter.setView(this, this);
            // Loads the cached user data, clears its remote-talk part and writes it back, so the
            // stored copy starts each launch without remote-talk data.
            mySelfInfo.getCache();
            mySelfInfo.clearRemoteTalkInfo();
            mySelfInfo.writeRemoteTalkInfoToCache();
            initView();
        }
    }

    public void initView() {
        presenter.startAutoLogin();
    }

    /**
     * 登录成功
     */
    @Override
    public void onAutoLoginSucc() {
        hideLoading();
        Navigator.navigateToCaptureMainActivity(this);
        finish();
    }

    /**
     * 登录失败
     *
     * @param errorMsg
     */
    @Override
    public void onAutoLoginFail(String errorMsg) {
        hideLoading();
        // A toast appears only for a non-null message that equals neither Constants.TRUE nor
        // "608". For those values, and for null, the user is sent to the login screen without a
        // message.
        if (errorMsg != null && !errorMsg.equals(Constants.TRUE) && !errorMsg.equals("608")) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
        Navigator.navigateToCaptureLoginActivityForResult(this);
        finish();
    }

    /**
     * 没有网连接
     */
    @Override
    public void onAutoLoginUnnet() {
        Log.d(TAG, "To MainActivity with unconnectnet");
        // Without a network the main screen still opens, with -1 passed to the navigator, and no
        // message is shown.
        Navigator.navigateToCaptureMainActivity(this, -1);
        finish();
    }
    /**
     * 显示加载进度
     */
    @Override
    public void showLoading() {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated calls while it is visible leave the open dialog in place.
        if (mLoading == null || !mLoading.isShowing()) {
            mLoading = new MaterialDialog.Builder(mContext)
                    .content(R.string.is_logining)
                    .progress(true, 1)
                    .progressIndeterminateStyle(false)
                    .widgetColor(Color.parseColor("#00CCFF"))
                    .cancelable(false)
                    .build();
            Window window = mLoading.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // An alpha of 0.9 makes the dialog slightly translucent, and a dimAmount of 0 leaves
            // the screen behind it undimmed. Because the dialog is not cancelable, only
            // hideLoading closes it.
            lp.alpha = 0.9f;
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
            mLoading.show();
        }
    }

    /**
     * 隐藏加载进度
     */
    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    /**
     * Combines the application component and activity module from BaseActivity with a new
     * SplashMoudule, and keeps the result in userComponent for the inject call.
     */
    private void initializeInjector() {
        this.userComponent = DaggerSplashComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .splashMoudule(new SplashMoudule())
                .build();
    }
}
