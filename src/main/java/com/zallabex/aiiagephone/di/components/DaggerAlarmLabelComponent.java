/*
 * Fills an AlarmLabelActivity's injected members from a parent ApplicationComponent. Builder holds
 * the parent, and initialize() wraps three of its accessors as providers. These are combined with
 * a presenter provider into the activity's members injector, which inject() runs. The presenter
 * factory is given a no-op members injector, so the presenter receives no field injection from
 * this component.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmLabelModule;
import com.zallabex.aiiagephone.presenters.AlarmLabelPresenter;
import com.zallabex.aiiagephone.presenters.AlarmLabelPresenter_Factory;
import com.zallabex.aiiagephone.views.activity.AlarmLabelActivity;
import com.zallabex.aiiagephone.views.activity.AlarmLabelActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerAlarmLabelComponent implements AlarmLabelComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<AlarmLabelPresenter> alarmLabelPresenterProvider;

  private MembersInjector<AlarmLabelActivity> alarmLabelActivityMembersInjector;

  /**
   * Only build() calls this, passing itself, so builder is never null; the assert only runs with
   * JVM assertions enabled.
   */
  private DaggerAlarmLabelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three info providers must be assigned before the activity injector is created, because
   * create() receives the current field values and would otherwise get null.
   */
  private void initialize(final Builder builder) {

    // Keeps the parent captured at initialize time and calls mySelfInfo() on each get(), with no
    // caching here. A null result throws NullPointerException with the message below.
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

    // MembersInjectors.noOp() does nothing when asked to inject, so no presenter fields are set by
    // this component.
    this.alarmLabelPresenterProvider =
        AlarmLabelPresenter_Factory.create(MembersInjectors.<AlarmLabelPresenter>noOp());

    // Positional order is my-self info, robot info, album info, presenter, and it must match the
    // activity injector's create() signature.
    this.alarmLabelActivityMembersInjector =
        AlarmLabelActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, alarmLabelPresenterProvider);
  }

  /**
   * The parent accessors are first called here, through the providers, so a null from any of them
   * surfaces during this call.
   */
  @Override
  public void inject(AlarmLabelActivity alarmLabelActivity) {
    alarmLabelActivityMembersInjector.injectMembers(alarmLabelActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when no parent was set, with the message
     * "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set". Calling it again
     * gives a second component over the same parent.
     */
    public AlarmLabelComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmLabelComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     *     deprecated.
     */
    @Deprecated
    public Builder alarmLabelModule(AlarmLabelModule alarmLabelModule) {
      // Only rejects null; nothing passed here reaches the built component.
      Preconditions.checkNotNull(alarmLabelModule);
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
     * Fails fast with NullPointerException on null. A later call overwrites the parent that
     * build() will use.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
