/*
 * MembersInjector for BaseCanKickedActivity holding five providers, one per injected field of that
 * activity. injectMembers pulls one value from each provider and writes it directly into the
 * package-visible fields. The static create factory builds an instance. The static per-field
 * methods each set one field from a provider passed in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCanKickedActivity_MembersInjector implements MembersInjector<BaseCanKickedActivity> {
    private final Provider<MySelfInfo> mySelfInfoProvider;
    private final Provider<MyRobotInfo> myRobotInfoProvider;

    private final Provider<AlbumInfo> albumInfoProvider;

    /**
     * Supplies robotStateInfo, on which the activity's kick-out handler calls unInit.
     */
    private final Provider<RobotStateInfo> robotStateInfoProvider;

    private final Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider;


    public BaseCanKickedActivity_MembersInjector(
            Provider<MySelfInfo> mySelfInfoProvider,
            Provider<MyRobotInfo> myRobotInfoProvider,
            Provider<AlbumInfo> albumInfoProvider,
            Provider<RobotStateInfo> robotStateInfoProvider,
            Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider

    ) {
        // These asserts take effect only with Java assertions enabled; without them a null
        // provider is accepted and surfaces as NullPointerException at its first get().
        assert mySelfInfoProvider != null;
        this.mySelfInfoProvider = mySelfInfoProvider;
        assert myRobotInfoProvider != null;
        this.myRobotInfoProvider = myRobotInfoProvider;
        assert albumInfoProvider != null;
        this.albumInfoProvider = albumInfoProvider;
        assert robotStateInfoProvider != null;
        this.robotStateInfoProvider = robotStateInfoProvider;
        assert myMediaPlayerAndVibratorManagerProvider != null;
        this.myMediaPlayerAndVibratorManagerProvider = myMediaPlayerAndVibratorManagerProvider;
    }

    public static MembersInjector<BaseCanKickedActivity> create(
            Provider<MySelfInfo> mySelfInfoProvider,
            Provider<MyRobotInfo> myRobotInfoProvider,
            Provider<AlbumInfo> albumInfoProvider,
            Provider<RobotStateInfo> robotStateInfoProvider,
            Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider
    ) {
        // Adds nothing beyond the constructor; the arguments are passed in the constructor's
        // parameter order.
        return new BaseCanKickedActivity_MembersInjector(
                mySelfInfoProvider,
                myRobotInfoProvider,
                albumInfoProvider,
                robotStateInfoProvider,
            myMediaPlayerAndVibratorManagerProvider
        );
    }


    @Override
    public void injectMembers(BaseCanKickedActivity instance) {
        // Rejects a null activity before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call invokes all five providers once, in this order. The activity's kick-out
        // observer reads every one of these fields, so all must be set before it fires; an
        // exception from one get() leaves the later fields unset.
        instance.mySelfInfo = mySelfInfoProvider.get();
        instance.myRobotInfo = myRobotInfoProvider.get();
        instance.albumInfo = albumInfoProvider.get();
        instance.robotStateInfo = robotStateInfoProvider.get();
        instance.myMediaPlayerAndVibratorManager = myMediaPlayerAndVibratorManagerProvider.get();
    }

    /**
     * Unlike injectMembers, these single-field setters do not check for null, so a null instance
     * throws NullPointerException at the assignment.
     */
    public static void injectMySelfInfo(BaseCanKickedActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
        instance.mySelfInfo = mySelfInfoProvider.get();
    }

    public static void injectMyRobotInfo(BaseCanKickedActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
        instance.myRobotInfo = myRobotInfoProvider.get();
    }

    public static void injectAlbumInfo(BaseCanKickedActivity instance, Provider<AlbumInfo> albumInfoProvider) {
        instance.albumInfo = albumInfoProvider.get();
    }

    public static void injectRobotStateInfo(BaseCanKickedActivity instance, Provider<RobotStateInfo> robotStateInfoProvider) {
        instance.robotStateInfo = robotStateInfoProvider.get();
    }

    /**
     * Sets only the media player and vibrator manager; the other four fields keep whatever they
     * held.
     */
    public static void injectMyMediaPlayerAndVibratorManager(BaseCanKickedActivity instance, Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider) {
        instance.myMediaPlayerAndVibratorManager = myMediaPlayerAndVibratorManagerProvider.get();
    }

}
