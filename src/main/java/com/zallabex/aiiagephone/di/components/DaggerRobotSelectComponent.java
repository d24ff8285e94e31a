/*
 * Builds the object graph that fills a RobotSelectActivity's injected fields, taking every
 * dependency from an ApplicationComponent supplied through the nested Builder. initialize wraps
 * seven ApplicationComponent accessors in providers that reject null. It passes five of them to a
 * RobotSelectPresenter members injector and wraps that injector in a presenter provider. It then
 * hands four providers plus the presenter provider to the activity's members injector. inject only
 * delegates to that last injector, and build() creates no instance until an ApplicationComponent
 * has been set.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RobotSelectModule;
import com.zallabex.aiiagephone.presenters.RobotSelectPresenter;
import com.zallabex.aiiagephone.presenters.RobotSelectPresenter_Factory;
import com.zallabex.aiiagephone.presenters.RobotSelectPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.RobotSelectActivity;
import com.zallabex.aiiagephone.views.activity.RobotSelectActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRobotSelectComponent implements RobotSelectComponent {
  /**
   * Each provider and injector field is assigned once in initialize and never reassigned, so all
   * of them are non-null once the constructor returns.
   */
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<RobotStateInfo> robotStateInfoProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private Provider<RxBus> rxbusProvider;
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;
  private MembersInjector<RobotSelectPresenter> robotSelectPresenterMembersInjector;
  private Provider<RobotSelectPresenter> robotSelectPresenterProvider;
  private MembersInjector<RobotSelectActivity> robotSelectActivityMembersInjector;

  /**
   * Reached only from Builder.build(), which has already rejected a missing ApplicationComponent,
   * so every factory below captures a non-null component. The assert adds a check only when
   * assertions are enabled.
   */
  private DaggerRobotSelectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a create call
   * further down, because Java reads the field's current value at that moment. Moving the
   * presenter injector above the providers would pass nulls in.
   */
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // Copies the builder's component into the factory when the factory is constructed. Changing
      // the builder afterwards, for example to build another component, does not affect providers
      // already made here.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // Each get() asks the ApplicationComponent accessor again rather than storing the result
        // here. A null return throws a NullPointerException carrying the message below instead of
        // injecting null.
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

    this.robotStateInfoProvider = new Factory<RobotStateInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RobotStateInfo get() {
        return Preconditions.checkNotNull(
				    applicationComponent.robotStateInfo(),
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

    this.rxbusProvider = new Factory<RxBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(
				    applicationComponent.rxbus(),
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

    // Arguments are positional and must follow the parameter order of this create method.
    // AlbumInfo and RobotStateInfo are not passed, so the presenter sees only the repository
    // client, robot info, self info, bus and message center.
    this.robotSelectPresenterMembersInjector =
        RobotSelectPresenter_MembersInjector.create(
            dataRepositoryClientProvider,
            myRobotInfoProvider,
            mySelfInfoProvider,
            rxbusProvider,
            communicateMsgCenterProvider);

    // Wraps the presenter members injector; the activity receives presenters only through this
    // provider, never the injector itself.
    this.robotSelectPresenterProvider =
        RobotSelectPresenter_Factory.create(robotSelectPresenterMembersInjector);

    // The activity gets the same provider objects for self and robot info as the presenter, so
    // both read through the same ApplicationComponent accessors.
    this.robotSelectActivityMembersInjector =
        RobotSelectActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            robotStateInfoProvider,
            robotSelectPresenterProvider);
  }

  /**
   * Calling this twice on one activity re-runs the injection through the same providers.
   */
  @Override
  public void inject(RobotSelectActivity robotSelectActivity) {
    robotSelectActivityMembersInjector.injectMembers(robotSelectActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * When applicationComponent(...) was never called, this fails fast with an
     * IllegalStateException whose message is ApplicationComponent's canonical class name followed
     * by " must be set". The builder is not cleared, so calling build() again returns another
     * independent component over the same ApplicationComponent.
     */
    public RobotSelectComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() +
					" must be set");
      }
      return new DaggerRobotSelectComponent(this);
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects a null argument with a NullPointerException, then discards the module.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder robotSelectModule(RobotSelectModule robotSelectModule) {
      Preconditions.checkNotNull(robotSelectModule);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException, so build() can only fail if this setter
     * was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
