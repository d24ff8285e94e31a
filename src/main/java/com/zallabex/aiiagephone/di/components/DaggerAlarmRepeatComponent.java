/*
 * Fills an AlarmRepeatActivity's injected members from a parent ApplicationComponent. Builder
 * holds the parent. initialize() turns three of the parent's accessors into providers and builds a
 * presenter provider over a no-op members injector, then combines all four into the activity
 * injector that inject() runs. The parent is only queried when inject() pulls from the providers.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmRepeatModule;
import com.zallabex.aiiagephone.presenters.AlarmRepeatPresenter;
import com.zallabex.aiiagephone.presenters.AlarmRepeatPresenter_Factory;
import com.zallabex.aiiagephone.views.activity.AlarmRepeatActivity;
import com.zallabex.aiiagephone.views.activity.AlarmRepeatActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerAlarmRepeatComponent implements AlarmRepeatComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<AlarmRepeatPresenter> alarmRepeatPresenterProvider;

  private MembersInjector<AlarmRepeatActivity> alarmRepeatActivityMembersInjector;

  /**
   * Reached only through build(), which passes itself, so the assert, active only with JVM
   * assertions on, never fails.
   */
  private DaggerAlarmRepeatComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the info providers and the presenter provider must be set before the activity
   * injector is created from them, or it would receive null fields.
   */
  private void initialize(final Builder builder) {

    // Holds the parent captured when initialize() ran and calls mySelfInfo() again on every get().
    // A null result throws NullPointerException with the message below.
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.mySelfInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myRobotInfoProvider =
        new Factory<MyRobotInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MyRobotInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.myRobotInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumInfoProvider =
        new Factory<AlbumInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AlbumInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.albumInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector leaves the presenter's fields untouched, so the presenter depends only on
    // what its factory supplies.
    this.alarmRepeatPresenterProvider =
        AlarmRepeatPresenter_Factory.create(MembersInjectors.<AlarmRepeatPresenter>noOp());

    // Arguments are positional and must follow the activity injector's create() order: my-self
    // info, robot info, album info, presenter.
    this.alarmRepeatActivityMembersInjector =
        AlarmRepeatActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            alarmRepeatPresenterProvider);
  }

  /**
   * Sets the given activity's members; any NullPointerException from a parent accessor that
   * returns null is thrown from here.
   */
  @Override
  public void inject(AlarmRepeatActivity alarmRepeatActivity) {
    alarmRepeatActivityMembersInjector.injectMembers(alarmRepeatActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when applicationComponent(...) was never called, with the
     * message "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set".
     */
    public AlarmRepeatComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmRepeatComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     *     deprecated.
     */
    @Deprecated
    public Builder alarmRepeatModule(AlarmRepeatModule alarmRepeatModule) {
      // Only the null check takes effect; build() uses nothing from this call.
      Preconditions.checkNotNull(alarmRepeatModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     *     deprecated.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null is rejected at once with NullPointerException; calling again replaces the stored
     * parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
