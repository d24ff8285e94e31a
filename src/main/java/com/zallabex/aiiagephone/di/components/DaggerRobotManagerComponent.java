/*
 * Supplies a RobotManagerViewActivity with its dependencies, combining objects from an
 * ApplicationComponent with two modules. The Builder collects an ActivityModule, an optional
 * RobotManagerModule and the parent component, and build() checks or defaults each one.
 * initialize() creates parent-backed providers, a cached Activity provider, and a members injector
 * for NimRobotManagerPresent with its factory. That factory feeds a cached module provider
 * returning a RobotManagerPresent. The activity members injector uses that cached presenter plus
 * the repository, bus and entity providers, and inject() applies it.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.RobotManagerModule;
import com.zallabex.aiiagephone.di.modules.RobotManagerModule_ProvideGetVideoNIMCallCoutCaseFactory;
import com.zallabex.aiiagephone.presenters.robotinfo.RobotManagerPresent;
import com.zallabex.aiiagephone.presenters.robotinfo.netbase.NimRobotManagerPresent;
import com.zallabex.aiiagephone.presenters.robotinfo.netbase.NimRobotManagerPresent_Factory;
import com.zallabex.aiiagephone.presenters.robotinfo.netbase.NimRobotManagerPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.RobotManagerViewActivity;
import com.zallabex.aiiagephone.views.activity.RobotManagerViewActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Two providers here are wrapped in ScopedProvider, so they hand out one shared instance per
 * component; the rest ask again on each get().
 */
public final class DaggerRobotManagerComponent implements RobotManagerComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<Activity> activityProvider;

  private Provider<RxBus> rxbusProvider;

  private MembersInjector<NimRobotManagerPresent> nimRobotManagerPresentMembersInjector;

  private Provider<NimRobotManagerPresent> nimRobotManagerPresentProvider;

  /**
   * Declared as RobotManagerPresent but filled from NimRobotManagerPresent through the module, so
   * the activity sees only the declared type.
   */
  private Provider<RobotManagerPresent> provideGetVideoNIMCallCoutCaseProvider;

  private MembersInjector<RobotManagerViewActivity> robotManagerViewActivityMembersInjector;

  private DaggerRobotManagerComponent(Builder builder) {
    // build() always passes a non-null Builder, so this assert is a formality.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The parent reference is captured when the factory is created. Each get() calls mySelfInfo()
    // on it, and a null result becomes a NullPointerException.
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myRobotInfoProvider =
        new Factory<MyRobotInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MyRobotInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumInfoProvider =
        new Factory<AlbumInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AlbumInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataRepositoryClientProvider =
        new Factory<DataRepositoryClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataRepositoryClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataRepositoryClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.communicateMsgCenterProvider =
        new Factory<CommunicateMsgSendCenter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CommunicateMsgSendCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.communicateMsgCenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider keeps the first Activity the module factory returns and gives that same
    // object on later gets within this component. builder.activityModule is non-null here because
    // build() rejects a missing one.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.rxbusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxbus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All six providers must already be assigned, including the scoped Activity provider, because
    // create takes their current values. The argument order must match the create signature.
    this.nimRobotManagerPresentMembersInjector =
        NimRobotManagerPresent_MembersInjector.create(
            myRobotInfoProvider,
            mySelfInfoProvider,
            dataRepositoryClientProvider,
            communicateMsgCenterProvider,
            activityProvider,
            rxbusProvider);

    // Presenters from this factory pass through the members injector above, so the Activity and
    // other fields are set after construction.
    this.nimRobotManagerPresentProvider =
        NimRobotManagerPresent_Factory.create(nimRobotManagerPresentMembersInjector);

    // builder.robotManagerModule cannot be null here because build() creates a default when none
    // was set. ScopedProvider makes the module method run at most once per component, so every
    // get() returns the same presenter.
    this.provideGetVideoNIMCallCoutCaseProvider =
        ScopedProvider.create(
            RobotManagerModule_ProvideGetVideoNIMCallCoutCaseFactory.create(
                builder.robotManagerModule, nimRobotManagerPresentProvider));

    // The activity injector receives the cached presenter provider, not the Nim factory. Repeated
    // injections with this component therefore share one presenter.
    this.robotManagerViewActivityMembersInjector =
        RobotManagerViewActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            dataRepositoryClientProvider,
            provideGetVideoNIMCallCoutCaseProvider,
            rxbusProvider);
  }

  @Override
  public void inject(RobotManagerViewActivity activity) {
    // This writes the activity's fields in place; the Activity from the module and the one passed
    // here are separate inputs.
    robotManagerViewActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private RobotManagerModule robotManagerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RobotManagerComponent build() {
      // ActivityModule is checked first, so when both it and the parent are missing the error
      // names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Only this module has a fallback: a missing one gets a fresh RobotManagerModule stored on
      // the Builder, so it stays even if the next check throws.
      if (robotManagerModule == null) {
        this.robotManagerModule = new RobotManagerModule();
      }
      // The parent component has no default and is required, like the ActivityModule.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRobotManagerComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException immediately, and a second call replaces the
      // first module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder robotManagerModule(RobotManagerModule robotManagerModule) {
      // Setting a module explicitly skips the default that build() would create; a null argument
      // still throws.
      this.robotManagerModule = Preconditions.checkNotNull(robotManagerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // This stores the parent that every delegating provider will capture, rejecting null at
      // once.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
