/*
 * Wires AlarmActivity from an ApplicationComponent that the Builder must be given. initialize
 * turns five ApplicationComponent accessors into providers. The CommunicateMsgSendCenter,
 * DataRepositoryClient and MySelfInfo providers go into the AlarmPresenter members injector, which
 * the presenter factory uses. The activity's injector then receives MySelfInfo, MyRobotInfo,
 * AlbumInfo and that presenter provider, so MySelfInfo is the one provider passed to both. inject
 * only delegates, and nothing here caches the values the accessors return.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmModule;
import com.zallabex.aiiagephone.presenters.AlarmPresenter;
import com.zallabex.aiiagephone.presenters.AlarmPresenter_Factory;
import com.zallabex.aiiagephone.presenters.AlarmPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.AlarmActivity;
import com.zallabex.aiiagephone.views.activity.AlarmActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmComponent implements AlarmComponent {
  private MembersInjector<AlarmActivity> alarmActivityMembersInjector;

  private Provider<AlarmPresenter> alarmPresenterProvider;

  private MembersInjector<AlarmPresenter> alarmPresenterMembersInjector;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  /**
   * Reached only through build(), after the ApplicationComponent check; the assert is evaluated
   * only when assertions are enabled.
   */
  private DaggerAlarmComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each Factory copies the Builder's ApplicationComponent at creation and asks it again on
    // every get(). A null result throws NullPointerException with the given message rather than
    // being injected.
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

    // Needed only by the presenter; the activity itself is not given this provider.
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

    // Like the message center, DataRepositoryClient reaches only the presenter, never the activity
    // directly.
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

    // All three providers must be assigned before this line because create receives their current
    // values; the argument order must match the injector's create signature.
    this.alarmPresenterMembersInjector =
        AlarmPresenter_MembersInjector.create(
            communicateMsgCenterProvider,
            dataRepositoryClientProvider,
            mySelfInfoProvider);

    // The factory gets the members injector rather than the raw providers, so presenter fields are
    // filled through it.
    this.alarmPresenterProvider = AlarmPresenter_Factory.create(alarmPresenterMembersInjector);

    // Built last because it needs alarmPresenterProvider from the line above.
    this.alarmActivityMembersInjector =
        AlarmActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            alarmPresenterProvider);
  }

  @Override
  public void inject(AlarmActivity alarmActivity) {
    alarmActivityMembersInjector.injectMembers(alarmActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AlarmComponent build() {
      // Fails before construction if no ApplicationComponent was set, since every provider in
      // initialize depends on it.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmComponent(this);
    }

    @Deprecated
    public Builder alarmModule(AlarmModule alarmModule) {
      Preconditions.checkNotNull(alarmModule);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Also ignored after the null check.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null immediately; the value held when build() runs is the one captured by each
      // Factory.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
