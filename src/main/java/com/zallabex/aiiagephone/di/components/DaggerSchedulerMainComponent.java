/*
 * Wires a ScheduleMainActivity to a SchedulePresenter, taking every underlying dependency from an
 * ApplicationComponent handed to the nested Builder. initialize turns four ApplicationComponent
 * accessors into providers that reject null. It gives the repository and self-info providers to
 * the presenter's members injector and wraps that injector in a presenter provider. The activity's
 * injector then gets the self, robot and album providers plus the presenter provider. inject runs
 * the activity injector, and builder() followed by build() is the only way to create an instance.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.SchedulerMainModule;
import com.zallabex.aiiagephone.presenters.robotinfo.SchedulePresenter;
import com.zallabex.aiiagephone.presenters.robotinfo.SchedulePresenter_Factory;
import com.zallabex.aiiagephone.presenters.robotinfo.SchedulePresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.ScheduleMainActivity;
import com.zallabex.aiiagephone.views.activity.ScheduleMainActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSchedulerMainComponent implements SchedulerMainComponent {
  /**
   * All seven fields are written once by initialize, and none is null after construction.
   */
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private MembersInjector<SchedulePresenter> schedulePresenterMembersInjector;
  private Provider<SchedulePresenter> schedulePresenterProvider;
  private MembersInjector<ScheduleMainActivity> scheduleMainActivityMembersInjector;

  /**
   * The builder reaching here has passed build()'s null check; the assert only adds a check when
   * assertions are enabled.
   */
  private DaggerSchedulerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned first because each create call below reads the provider fields at call
   * time; reversing the order would wire in nulls.
   */
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // Reads the builder's component once, when the factory is created, so later builder changes
      // do not reach this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // Each get() delegates to the ApplicationComponent again; a null result raises a
        // NullPointerException with this message.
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

    this.dataRepositoryClientProvider = new Factory<DataRepositoryClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataRepositoryClient get() {
        return Preconditions.checkNotNull(
				    applicationComponent.dataRepositoryClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter depends only on the repository client and self info. Robot info and album info
    // go to the activity alone.
    this.schedulePresenterMembersInjector =
        SchedulePresenter_MembersInjector.create(
            dataRepositoryClientProvider, mySelfInfoProvider);

    // The activity never receives the presenter injector itself, only this provider wrapping it.
    this.schedulePresenterProvider =
        SchedulePresenter_Factory.create(schedulePresenterMembersInjector);

    // Provider order must match the parameter order of the activity injector's create method.
    this.scheduleMainActivityMembersInjector =
        ScheduleMainActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            schedulePresenterProvider);
  }

  /**
   * Re-running this on the same activity injects again from the same providers.
   */
  @Override
  public void inject(ScheduleMainActivity scheduleMainActivity) {
    scheduleMainActivityMembersInjector.injectMembers(scheduleMainActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming ApplicationComponent's canonical class when the
     * component was never set. Otherwise each call returns a new component over the same
     * ApplicationComponent.
     */
    public SchedulerMainComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() +
					" must be set");
      }
      return new DaggerSchedulerMainComponent(this);
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module argument must be non-null, but it is then discarded.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     *
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is deprecated because you don't need to call it.
     */
    @Deprecated
    public Builder schedulerMainModule(SchedulerMainModule schedulerMainModule) {
      // Same null check as above; nothing is stored.
      Preconditions.checkNotNull(schedulerMainModule);
      return this;
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
