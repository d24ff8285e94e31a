/*
 * MembersInjector for CalendarActivity that, when injectMembers is called, writes the user, device
 * and album objects from three providers into the activity's fields; create wraps the constructor.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
    private final Provider<MySelfInfo> mySelfInfoProvider;
    private final Provider<MyRobotInfo> myRobotInfoProvider;

    private final Provider<AlbumInfo> albumInfoProvider;


    public CalendarActivity_MembersInjector(
            Provider<MySelfInfo> mySelfInfoProvider,
            Provider<MyRobotInfo> myRobotInfoProvider,
            Provider<AlbumInfo> albumInfoProvider
    ) {
        // Effective only with Java assertions enabled; otherwise a null provider is kept and fails
        // at get().
        assert mySelfInfoProvider != null;
        this.mySelfInfoProvider = mySelfInfoProvider;
        assert myRobotInfoProvider != null;
        this.myRobotInfoProvider = myRobotInfoProvider;
        assert albumInfoProvider != null;
        this.albumInfoProvider = albumInfoProvider;
    }

    public static MembersInjector<CalendarActivity> create(
            Provider<MySelfInfo> mySelfInfoProvider,
            Provider<MyRobotInfo> myRobotInfoProvider,
            Provider<AlbumInfo> albumInfoProvider
    ) {
        return new CalendarActivity_MembersInjector(
                mySelfInfoProvider,
                myRobotInfoProvider,
                albumInfoProvider
        );
    }


    @Override
    public void injectMembers(CalendarActivity instance) {
        // Throws before touching any provider when handed a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One get() per provider in this order; an exception from one leaves the later fields
        // unset.
        instance.mySelfInfo = mySelfInfoProvider.get();
        instance.myRobotInfo = myRobotInfoProvider.get();
        instance.albumInfo = albumInfoProvider.get();
    }
}
