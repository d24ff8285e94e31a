/*
 * Abstract base activity. Its onCreate builds a Dagger component from the application's component
 * and a new activity module, then injects the three shared data objects, so a subclass can use
 * them once its call to super.onCreate returns. It also gives subclasses those two building blocks
 * for their own components, decodes a bitmap from a content uri, and manages one loading dialog
 * per activity. onDestroy dismisses that dialog.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.di.components.BaseComponent;
import com.zallabex.aiiagephone.di.components.DaggerBaseComponent;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseModule;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * 创建BaseActivity放置MySelfInfo，MyRobotInfo，AlbumInfo信息
 */
public abstract class BaseActivity extends AppCompatActivity {

    private BaseComponent userComponent;
    static Dialog myDialog;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    AlbumInfo albumInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the injected fields are set before any subclass code
        // that follows its own super call.
        initInjector();
    }

    private void initInjector() {
        userComponent = DaggerBaseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .baseModule(new BaseModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is closed before the activity is torn down.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected ApplicationComponent getApplicationComponent() {
        // The application must be a RobotPhoneApplication; otherwise this cast throws
        // ClassCastException.
        return ((RobotPhoneApplication) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        // Each call makes a new module bound to this activity.
        return new ActivityModule(this);
    }

    /**
     * Null until showLoadingDialog first runs. hideLoadingDialog and onDestroy check for that.
     */
    MaterialDialog mLoadingDialog;

    /**
     * 显示加载对话框
     */
    /**
     * The picture in the file that uri names, such as a crop result, or null when the file cannot
     * be opened or decoded. The stream is closed either way.
     */
    protected Bitmap decodeBitmap(Uri uri) {
        // A uri that cannot be opened makes openInputStream throw FileNotFoundException, an
        // IOException, which the catch below handles.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void showLoadingDialog(String msg) {
        // The dialog is built once per activity and then reused. Each call shows the passed msg.
        if (mLoadingDialog == null) {
            // Built with indeterminate progress, and a touch outside the dialog does not close it.
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(msg)
                    .progress(true, 1)
                    .progressIndeterminateStyle(false)
                    .widgetColor(Color.parseColor("#00CCFF"))
                    .canceledOnTouchOutside(false).build();
            // These attributes belong to the dialog's window. They set alpha
            // to 0.9 and dim to 0.
            Window window = mLoadingDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0.9f;
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);

        }
        mLoadingDialog.setContent(msg);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never built.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
