/*
 * Builds the object graph that fills a BaseCanKickedActivity with five values, all obtained from
 * an ApplicationComponent. A caller gets a Builder from builder(), must supply
 * applicationComponent, and then calls build(). build() reaches the private constructor, which
 * runs initialize once to wire five Dagger Factory providers into the activity's members injector.
 * inject then runs that injector on an activity. No provider here caches anything, so every get()
 * asks the ApplicationComponent again.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseCanKickedModule;
import com.zallabex.aiiagephone.views.activity.BaseCanKickedActivity;
import com.zallabex.aiiagephone.views.activity.BaseCanKickedActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseCanKickedComponent implements BaseCanKickedComponent {
  /**
   * Created last in initialize, because create receives whatever provider references the fields
   * hold at that moment.
   */
  private MembersInjector<BaseCanKickedActivity> baseCanKickedActivityMembersInjector;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<RobotStateInfo> robotStateInfoProvider;

  private DaggerBaseCanKickedComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled. build() has already rejected a
    // missing applicationComponent before this point.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.applicationComponent into its own final field while
    // initialize runs, so later calls on the builder cannot change an existing component. get()
    // throws NullPointerException with the given message if the accessor returns null.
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

    this.robotStateInfoProvider =
        new Factory<RobotStateInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RobotStateInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.robotStateInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myMediaPlayerAndVibratorManagerProvider =
        new Factory<MyMediaPlayerAndVibratorManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MyMediaPlayerAndVibratorManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.myMediaPlayerAndVibratorManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must stay after the five provider assignments: moved earlier, create would receive null
    // references instead of providers.
    this.baseCanKickedActivityMembersInjector =
        BaseCanKickedActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            robotStateInfoProvider,
            myMediaPlayerAndVibratorManagerProvider);
  }

  @Override
  public void inject(BaseCanKickedActivity baseCanKickedActivity) {
    // Delegates to the injector built in initialize, so the activity receives values from the
    // ApplicationComponent-backed providers above.
    baseCanKickedActivityMembersInjector.injectMembers(baseCanKickedActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BaseCanKickedComponent build() {
      // Example: builder().build() throws IllegalStateException with the ApplicationComponent
      // canonical name followed by " must be set", while
      // builder().applicationComponent(app).build() returns a wired component.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseCanKickedComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument still fails fast with NullPointerException, but a non-null module is
      // discarded, so passing or omitting it leaves the component unchanged.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder baseCanKickedModule(BaseCanKickedModule baseCanKickedModule) {
      Preconditions.checkNotNull(baseCanKickedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null here, so a null argument surfaces as NullPointerException at this call rather
      // than as the IllegalStateException in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
