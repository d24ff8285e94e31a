/*
 * Supplies a RobotManageActivity with its dependencies, all drawn from an ApplicationComponent.
 * The Builder must hold that parent before build() creates the component. initialize() then sets
 * up six providers that each delegate to the parent on every get(). Five of them feed the
 * presenter members injector, which the presenter factory wraps. The activity members injector
 * joins the user, robot and album providers with that presenter factory, and inject() applies it
 * to an activity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RobotManageModule;
import com.zallabex.aiiagephone.presenters.RobotManagePresenter;
import com.zallabex.aiiagephone.presenters.RobotManagePresenter_Factory;
import com.zallabex.aiiagephone.presenters.RobotManagePresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.RobotManageActivity;
import com.zallabex.aiiagephone.views.activity.RobotManageActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The providers and injectors are set once in initialize(), and inject() relies on all of them
 * being non-null.
 */
public final class DaggerRobotManageComponent implements RobotManageComponent {
  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<RxBus> rxbusProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private MembersInjector<RobotManagePresenter> robotManagePresenterMembersInjector;

  private Provider<RobotManagePresenter> robotManagePresenterProvider;

  private MembersInjector<RobotManageActivity> robotManageActivityMembersInjector;

  private DaggerRobotManageComponent(Builder builder) {
    // Only build() constructs this, passing itself, so the assert never trips in normal use.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory reads builder.applicationComponent into a field when it is created. Every get()
    // calls mySelfInfo() on the parent afresh, and a null return throws NullPointerException with
    // the message.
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

    // This provider and the send-center provider below feed only the presenter injector; the
    // activity injector does not use them.
    this.rxbusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxbus(), "Cannot return null from a non-@Nullable component method");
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

    // This injector depends on all five providers already being assigned above. Its positional
    // argument order (repository, bus, send center, robot info, self info) must match the create
    // signature, or same-typed slots would not catch a swap at compile time.
    this.robotManagePresenterMembersInjector =
        RobotManagePresenter_MembersInjector.create(
            dataRepositoryClientProvider,
            rxbusProvider,
            communicateMsgCenterProvider,
            myRobotInfoProvider,
            mySelfInfoProvider);

    // Each presenter this factory yields passes through the members injector, so its five fields
    // are set after construction.
    this.robotManagePresenterProvider =
        RobotManagePresenter_Factory.create(robotManagePresenterMembersInjector);

    // It must follow the presenter provider's assignment, since the activity receives presenters
    // through it alongside the three entity providers.
    this.robotManageActivityMembersInjector =
        RobotManageActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            robotManagePresenterProvider);
  }

  @Override
  public void inject(RobotManageActivity robotManageActivity) {
    // This fills the given activity's injected fields in place; it is the component's only entry
    // point.
    robotManageActivityMembersInjector.injectMembers(robotManageActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RobotManageComponent build() {
      // Without a parent component there is nothing to delegate to, so build() stops with
      // IllegalStateException naming the ApplicationComponent type.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRobotManageComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is checked for null and then ignored; no module instance reaches the
      // providers.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder robotManageModule(RobotManageModule robotManageModule) {
      // As with activityModule, only a null check happens here, and the Builder is returned
      // unchanged for chaining.
      Preconditions.checkNotNull(robotManageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // This rejects null immediately, and a repeated call overwrites the earlier parent before
      // build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
