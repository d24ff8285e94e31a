/*
 * Dagger MembersInjector for BaseFragmentActivity. It stores one Provider each for the user,
 * device and album objects. When injectMembers is called, it assigns the result of every
 * provider's get() to the matching field of the activity. The static create method wraps the
 * constructor, and the three static inject methods each assign a single field.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
    private final Provider<MySelfInfo> mySelfInfoProvider;
    private final Provider<MyRobotInfo> myRobotInfoProvider;

    private final Provider<AlbumInfo> albumInfoProvider;


    public BaseFragmentActivity_MembersInjector(
            Provider<MySelfInfo> mySelfInfoProvider,
            Provider<MyRobotInfo> myRobotInfoProvider,
            Provider<AlbumInfo> albumInfoProvider
    ) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null provider is
        // kept and fails at get().
        assert mySelfInfoProvider != null;
        this.mySelfInfoProvider = mySelfInfoProvider;
        assert myRobotInfoProvider != null;
        this.myRobotInfoProvider = myRobotInfoProvider;
        assert albumInfoProvider != null;
        this.albumInfoProvider = albumInfoProvider;
    }

    public static MembersInjector<BaseFragmentActivity> create(
            Provider<MySelfInfo> mySelfInfoProvider,
            Provider<MyRobotInfo> myRobotInfoProvider,
            Provider<AlbumInfo> albumInfoProvider
    ) {
        return new BaseFragmentActivity_MembersInjector(
                mySelfInfoProvider,
                myRobotInfoProvider,
                albumInfoProvider
        );
    }


    @Override
    public void injectMembers(BaseFragmentActivity instance) {
        // Null instances are rejected with an explicit message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Three get() calls per injection, in this order; if one throws, the fields after it stay
        // unassigned.
        instance.mySelfInfo = mySelfInfoProvider.get();
        instance.myRobotInfo = myRobotInfoProvider.get();
        instance.albumInfo = albumInfoProvider.get();
    }

    /**
     * No null check here, so a null instance fails with NullPointerException at the assignment.
     */
    public static void injectMySelfInfo(BaseFragmentActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
        instance.mySelfInfo = mySelfInfoProvider.get();
    }

    public static void injectMyRobotInfo(BaseFragmentActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
        instance.myRobotInfo = myRobotInfoProvider.get();
    }

    public static void injectAlbumInfo(BaseFragmentActivity instance, Provider<AlbumInfo> albumInfoProvider) {
        instance.albumInfo = albumInfoProvider.get();
    }
}
