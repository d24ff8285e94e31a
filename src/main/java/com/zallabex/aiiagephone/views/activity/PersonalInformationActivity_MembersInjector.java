/*
 * Fills a PersonalInformationActivity's injectable fields from four Providers stored at
 * construction. create is a static factory that just forwards to the constructor. injectMembers
 * rejects a null target, then pulls one value from each provider and assigns it. The presenter
 * provider is asked twice, once for presenter and once for personalInformationPresenter. The two
 * static inject methods set a single presenter field from a provider passed in by the caller.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.PersonalInformationPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector implements MembersInjector<PersonalInformationActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<PersonalInformationPresenter> personalInformationPresenterProvider;

  public PersonalInformationActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<PersonalInformationPresenter> personalInformationPresenterProvider) {
    // Java asserts run only when assertions are enabled, so with them off a null provider is
    // stored and fails later, inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert personalInformationPresenterProvider != null;
    this.personalInformationPresenterProvider = personalInformationPresenterProvider;
  }

  public static MembersInjector<PersonalInformationActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<PersonalInformationPresenter> personalInformationPresenterProvider) {
    return new PersonalInformationActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, personalInformationPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {
    // Fails fast with a message instead of a bare NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.presenter = personalInformationPresenterProvider.get();
    // A second get() call on the same provider; whether both fields then hold one shared presenter
    // depends on how that provider is scoped.
    instance.personalInformationPresenter = personalInformationPresenterProvider.get();
  }

  public static void injectPresenter(PersonalInformationActivity instance, Provider<PersonalInformationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPersonalInformationPresenter(PersonalInformationActivity instance, Provider<PersonalInformationPresenter> personalInformationPresenterProvider) {
    instance.personalInformationPresenter = personalInformationPresenterProvider.get();
  }
}
