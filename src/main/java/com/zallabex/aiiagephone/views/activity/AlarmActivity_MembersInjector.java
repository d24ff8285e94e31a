/*
 * Fills an AlarmActivity's injected fields from four providers: three shared info objects and the
 * alarm presenter. The constructor, or create, stores the providers once. Each injectMembers call
 * asks every provider for a value, so whether the activity gets a new or a shared instance depends
 * on each provider's scope. injectAlarmPresenter sets only the presenter.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AlarmPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmActivity_MembersInjector implements MembersInjector<AlarmActivity> {
    private final Provider<MySelfInfo> mySelfInfoProvider;
    private final Provider<MyRobotInfo> myRobotInfoProvider;
    private final Provider<AlbumInfo> albumInfoProvider;
    private final Provider<AlarmPresenter> alarmPresenterProvider;

    public AlarmActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AlarmPresenter> alarmPresenterProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // accepted and fails later with a NullPointerException in injectMembers.
        assert mySelfInfoProvider != null;
        this.mySelfInfoProvider = mySelfInfoProvider;
        assert myRobotInfoProvider != null;
        this.myRobotInfoProvider = myRobotInfoProvider;
        assert albumInfoProvider != null;
        this.albumInfoProvider = albumInfoProvider;
        assert alarmPresenterProvider != null;
        this.alarmPresenterProvider = alarmPresenterProvider;
    }

    public static MembersInjector<AlarmActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AlarmPresenter> alarmPresenterProvider) {
        return new AlarmActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, alarmPresenterProvider);
    }

    @Override
    public void injectMembers(AlarmActivity instance) {
        // A null target is rejected up front with a message, rather than failing at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field is read fresh from its provider on every call, so injecting twice may replace
        // earlier values.
        instance.mySelfInfo = mySelfInfoProvider.get();
        instance.myRobotInfo = myRobotInfoProvider.get();
        instance.albumInfo = albumInfoProvider.get();
        instance.alarmPresenter = alarmPresenterProvider.get();
    }

    public static void injectAlarmPresenter(AlarmActivity instance, Provider<AlarmPresenter> alarmPresenterProvider) {
        instance.alarmPresenter = alarmPresenterProvider.get();
    }
}
