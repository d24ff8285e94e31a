/*
 * Fills the injectable fields of a ForgetPasswordActivity from four Dagger providers. create only
 * wraps the constructor. injectMembers takes one value from each provider and assigns it to the
 * matching field in a fixed order, presenter last. injectPresenter sets the presenter alone from a
 * provider it is given. Whether get returns the same object on each call depends on each
 * provider's own scoping.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.ForgetPasswordPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
    private final Provider<MySelfInfo> mySelfInfoProvider;

    private final Provider<MyRobotInfo> myRobotInfoProvider;

    private final Provider<AlbumInfo> albumInfoProvider;

    private final Provider<ForgetPasswordPresenter> presenterProvider;

    public ForgetPasswordActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider,
                                                  Provider<MyRobotInfo> myRobotInfoProvider,
                                                  Provider<AlbumInfo> albumInfoProvider,
                                                  Provider<ForgetPasswordPresenter> presenterProvider) {
        // assert is checked only when assertions are enabled; otherwise a null provider is stored
        // and fails at its first get.
        assert mySelfInfoProvider != null;
        this.mySelfInfoProvider = mySelfInfoProvider;
        assert myRobotInfoProvider != null;
        this.myRobotInfoProvider = myRobotInfoProvider;
        assert albumInfoProvider != null;
        this.albumInfoProvider = albumInfoProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetPasswordActivity> create(Provider<MySelfInfo> mySelfInfoProvider,
                                                                 Provider<MyRobotInfo> myRobotInfoProvider,
                                                                 Provider<AlbumInfo> albumInfoProvider,
                                                                 Provider<ForgetPasswordPresenter> presenterProvider) {
        return new ForgetPasswordActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswordActivity instance) {
        // Rejects a null instance before any provider is called, so no provider runs for a failed
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider for a value again; injecting twice may assign new objects.
        instance.mySelfInfo = mySelfInfoProvider.get();
        instance.myRobotInfo = myRobotInfoProvider.get();
        instance.albumInfo = albumInfoProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only presenter; the other three fields keep whatever they already held.
     */
    public static void injectPresenter(ForgetPasswordActivity instance, Provider<ForgetPasswordPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
