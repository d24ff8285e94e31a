/*
 * Assembles the dependencies of a SettingActivity and its SettingPresenter from an
 * ApplicationComponent passed to the nested Builder. initialize wraps eight ApplicationComponent
 * accessors in providers that throw on a null result and builds the presenter's members injector
 * from five of them. It wraps that injector in a presenter provider and finally gives the activity
 * injector seven providers, including the presenter provider. The self info, robot info and
 * repository client providers are shared by the presenter and the activity. inject delegates to
 * the activity injector, and build() refuses to run without an ApplicationComponent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.SettingModule;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.presenters.SettingPresenter;
import com.zallabex.aiiagephone.presenters.SettingPresenter_Factory;
import com.zallabex.aiiagephone.presenters.SettingPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.SettingActivity;
import com.zallabex.aiiagephone.views.activity.SettingActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<AudioControlInfo> audioControlInfoProvider;
  /**
   * Typed AuthHelper but fed from the ApplicationComponent's loginHelper() accessor; only the
   * presenter injector uses it.
   */
  private Provider<AuthHelper> loginHelperProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;
  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;
  private Provider<SettingPresenter> settingPresenterProvider;
  private Provider<RobotStateInfo> robotStateInfoProvider;
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * Only build() calls this, after confirming the ApplicationComponent is set, so every factory
   * captures a non-null component.
   */
  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the create call that receives it, since the field value
   * is read at that moment. robotStateInfoProvider is set after the presenter wiring, which works
   * only because the activity injector that needs it is created last.
   */
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // Captured when the factory is constructed, so later changes to the builder do not affect
      // this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // Nothing is cached here: every get() asks the ApplicationComponent again, and a null
        // answer becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
				    applicationComponent.mySelfInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.myRobotInfoProvider = new Factory<MyRobotInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(
				    applicationComponent.myRobotInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.albumInfoProvider = new Factory<AlbumInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(
				    applicationComponent.albumInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.audioControlInfoProvider = new Factory<AudioControlInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AudioControlInfo get() {
        return Preconditions.checkNotNull(
				    applicationComponent.audioControlInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.loginHelperProvider = new Factory<AuthHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNull(
				    applicationComponent.loginHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dataRepositoryClientProvider = new Factory<DataRepositoryClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataRepositoryClient get() {
        return Preconditions.checkNotNull(
				    applicationComponent.dataRepositoryClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CommunicateMsgSendCenter get() {
        return Preconditions.checkNotNull(
				    applicationComponent.communicateMsgCenter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter gets the robot info, self info, AuthHelper, repository client and
    // message-center providers, in this positional order. AudioControlInfo, AlbumInfo and
    // RobotStateInfo are not passed to it.
    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create(
            myRobotInfoProvider,
            mySelfInfoProvider,
            loginHelperProvider,
            dataRepositoryClientProvider,
            communicateMsgCenterProvider);

    // The activity receives presenters only through this provider, not through the members
    // injector directly.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(settingPresenterMembersInjector);

    // Kept after the presenter wiring because nothing before the activity injector reads it; it
    // must stay above that create call.
    this.robotStateInfoProvider = new Factory<RobotStateInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RobotStateInfo get() {
        return Preconditions.checkNotNull(
				    applicationComponent.robotStateInfo(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Seven providers in the order this create method expects. The repository client provider
    // reaches the activity directly as well as through the presenter.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            audioControlInfoProvider,
            settingPresenterProvider,
            dataRepositoryClientProvider,
            robotStateInfoProvider);
  }

  /**
   * Injecting the same activity again repeats the lookups through the same providers.
   */
  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException with ApplicationComponent's canonical name plus " must be
     * set" when the setter was skipped. Each successful call yields a new component over the same
     * ApplicationComponent.
     */
    public SettingComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() +
					" must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Checks the argument for null, then ignores it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder settingModule(SettingModule settingModule) {
      // Same as above: a null module throws, a non-null one is dropped.
      Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * A null argument fails here with a NullPointerException, so build() only fails when this
     * setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
