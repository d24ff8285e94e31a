/*
 * Base activity that injects user, device, album, robot-state and media/vibrator objects through a
 * DaggerBaseCanKickedComponent. It also watches the NIM online status so it can react when the
 * account is logged in elsewhere. onCreate injects first, then builds the kick-out observer that
 * reads those injected fields, then registers it with the NIM auth observer service; onDestroy
 * unregisters the same observer. On a KICKOUT status the observer silences any ringing, stops
 * robot-state work, wipes the user, device and album caches, and sends the user to login with a
 * toast.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.di.components.BaseCanKickedComponent;
import com.zallabex.aiiagephone.di.components.DaggerBaseCanKickedComponent;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseCanKickedModule;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import javax.inject.Inject;

public class BaseCanKickedActivity extends AppCompatActivity {
    @Inject
    MySelfInfo mySelfInfo; // 用户信息

    @Inject
    MyRobotInfo myRobotInfo; // 设备信息

    @Inject
    AlbumInfo albumInfo; //相册缓存信息

    @Inject
    RobotStateInfo robotStateInfo;

    @Inject
    MyMediaPlayerAndVibratorManager myMediaPlayerAndVibratorManager;

    private BaseCanKickedComponent userComponent;

    Dialog dialog;

    /**
     * Kept in a field so onDestroy can unregister the exact instance that onCreate registered.
     */
    private Observer<StatusCode> kickoutObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initInjector();
        // Built only after initInjector, because the callback dereferences the injected fields.
        kickoutObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                // Every status other than KICKOUT is ignored.
                if (code.equals(StatusCode.KICKOUT)) {
                    // The vibrator is cancelled only inside this branch, that is, only when the
                    // media player is still playing.
                    if (myMediaPlayerAndVibratorManager.getMediaPlayer().isPlaying()) {
                        myMediaPlayerAndVibratorManager.getMediaPlayer().stop();
                        myMediaPlayerAndVibratorManager.vibratorCancel();
                    }
                    ///停止后台任务
                    robotStateInfo.unInit();
                    //移除账户信息
                    mySelfInfo.clearAllMySelfInfo();
                    mySelfInfo.clearCache();
                    //移除设备信息
                    myRobotInfo.clearAllMyRobotInfo();
                    myRobotInfo.clearRobotListCache();
                    //remove 相册信息缓存
                    albumInfo.clearAllAlbumInfo();
                    albumInfo.clearAlbumInfoCache();
                    albumInfo.clearAlbumRobotInfoCache();
                    // Runs after all the clear calls, so the cache is rewritten from the
                    // just-cleared user info.
                    mySelfInfo.writeUserInfoToCache();
                    // Login is opened for a result; this activity itself is not finished here.
                    Navigator.navigateToCaptureLoginActivityForResult(BaseCanKickedActivity.this);
                    Toast.makeText(BaseCanKickedActivity.this, R.string.login_elsewhere, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The true flag registers the observer; onDestroy passes false with the same instance to
        // remove it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(kickoutObserver, true);
    }

    /**
     * 初始化依赖注入的内容
     */
    private void initInjector() {
        this.userComponent = DaggerBaseCanKickedComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(this.getActivityModule())
                .baseCanKickedModule(new BaseCanKickedModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Null only if the activity is destroyed before onCreate reached the observer assignment.
        if (kickoutObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(kickoutObserver, false);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Get the Main Application component for dependency injection.
     *
     * @return {@link ApplicationComponent}
     */
    protected ApplicationComponent getApplicationComponent() {
        // Throws ClassCastException if the application is not a RobotPhoneApplication.
        return ((RobotPhoneApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Get an Activity module for dependency injection.
     *
     * @return {@link ActivityModule}
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}
