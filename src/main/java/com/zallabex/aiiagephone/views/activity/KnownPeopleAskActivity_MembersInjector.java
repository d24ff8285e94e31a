/*
 * Fills a KnownPeopleAskActivity's injected fields from Dagger providers. The activity declares
 * its own myRobotInfo, so injectMembers has to write it twice: once through a cast to reach the
 * inherited field, and once plainly to reach the subclass field. The inherited mySelfInfo and
 * albumInfo and the activity's knownPeopleAskPresenter are set in the same pass, one provider call
 * each.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.KnownPeopleAskPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnownPeopleAskActivity_MembersInjector implements MembersInjector<KnownPeopleAskActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<KnownPeopleAskPresenter> knownPeopleAskPresenterProvider;

  public KnownPeopleAskActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<KnownPeopleAskPresenter> knownPeopleAskPresenterProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert knownPeopleAskPresenterProvider != null;
    this.knownPeopleAskPresenterProvider = knownPeopleAskPresenterProvider;
  }

  public static MembersInjector<KnownPeopleAskActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<KnownPeopleAskPresenter> knownPeopleAskPresenterProvider) {  
      return new KnownPeopleAskActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, knownPeopleAskPresenterProvider);
  }

  @Override
  public void injectMembers(KnownPeopleAskActivity instance) {  
    // A null activity is refused before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    // The subclass declares its own myRobotInfo, hiding the BaseActivity field
    ((BaseActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    // get() runs a second time here, so the two myRobotInfo fields hold the same object only if
    // the provider returns the same one on each call, for example when it is scoped.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.knownPeopleAskPresenter = knownPeopleAskPresenterProvider.get();
  }

  /**
   * Sets only the subclass field; the hidden BaseActivity field keeps whatever it held before.
   */
  public static void injectMyRobotInfo(KnownPeopleAskActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {  
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  /**
   * Sets only the presenter and leaves every robot and user field untouched.
   */
  public static void injectKnownPeopleAskPresenter(KnownPeopleAskActivity instance, Provider<KnownPeopleAskPresenter> knownPeopleAskPresenterProvider) {  
    instance.knownPeopleAskPresenter = knownPeopleAskPresenterProvider.get();
  }
}
