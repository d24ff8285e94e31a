/*
 * Builds the graph for a calendar screen: an Activity taken from an ActivityModule, three
 * ApplicationComponent values for CalendarActivity, and a DataRepositoryClient for
 * CalendarFragment. Builder requires both activityModule and applicationComponent before build()
 * succeeds. The constructor runs initialize, which creates each provider before the injector that
 * consumes it. inject overloads run the matching injector, and activity() exposes the Activity
 * provider. Apart from the Activity, every provider asks the ApplicationComponent on each get().
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.CalendarModule;
import com.zallabex.aiiagephone.views.activity.CalendarActivity;
import com.zallabex.aiiagephone.views.activity.CalendarActivity_MembersInjector;
import com.zallabex.aiiagephone.views.fragment.CalendarFragment;
import com.zallabex.aiiagephone.views.fragment.CalendarFragment_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCalendarComponent implements CalendarComponent {
  private MembersInjector<CalendarActivity> calendarActivityMembersInjector;

  /**
   * Wrapped in Dagger's ScopedProvider, which keeps the first result and returns that same
   * instance to every later get() on this component.
   */
  private Provider<Activity> activityProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<CalendarFragment> calendarFragmentMembersInjector;

  private DaggerCalendarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.activityModule, which build() has verified is non-null. Each component
    // instance gets its own ScopedProvider, so two components may hold different Activity
    // instances.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Captures builder.applicationComponent at initialize time. get() throws NullPointerException
    // with this message when the accessor returns null.
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.mySelfInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myRobotInfoProvider =
        new Factory<MyRobotInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MyRobotInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.myRobotInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumInfoProvider =
        new Factory<AlbumInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AlbumInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.albumInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the three providers it receives; a reordering would pass null references to
    // create.
    this.calendarActivityMembersInjector =
        CalendarActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider);

    // Assigned after the activity injector but before the fragment injector, which is the only
    // consumer of this provider.
    this.dataRepositoryClientProvider =
        new Factory<DataRepositoryClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DataRepositoryClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataRepositoryClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The fragment injector is built from the repository provider alone, so it does not depend on
    // the self, robot or album providers.
    this.calendarFragmentMembersInjector =
        CalendarFragment_MembersInjector.create(dataRepositoryClientProvider);
  }

  @Override
  public Activity activity() {
    // Repeated calls return the instance cached by the ScopedProvider rather than invoking the
    // module again.
    return activityProvider.get();
  }

  @Override
  public void inject(CalendarActivity calendarActivity) {
    calendarActivityMembersInjector.injectMembers(calendarActivity);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    calendarFragmentMembersInjector.injectMembers(calendarFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CalendarComponent build() {
      // Checked before applicationComponent, so if both are missing the exception names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalendarComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Required input; null is rejected here with NullPointerException instead of waiting for
      // build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder calendarModule(CalendarModule calendarModule) {
      // Validates non-null and then discards the module; nothing in initialize reads it.
      Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Second required input for build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
