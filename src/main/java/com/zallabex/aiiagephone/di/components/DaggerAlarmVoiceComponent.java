/*
 * Fills an AlarmVoiceActivity's injected members from a parent ApplicationComponent. Builder holds
 * the parent. initialize() wraps four of its accessors, including the alarm voice info, as
 * providers and adds a presenter provider built over a no-op members injector. All five feed the
 * activity injector that inject() runs. Parent accessors are only called when inject() draws from
 * the providers.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmVoiceModule;
import com.zallabex.aiiagephone.presenters.AlarmVoicePresenter;
import com.zallabex.aiiagephone.presenters.AlarmVoicePresenter_Factory;
import com.zallabex.aiiagephone.views.activity.AlarmVoiceActivity;
import com.zallabex.aiiagephone.views.activity.AlarmVoiceActivity_MembersInjector;
import com.zallabex.data.entities.AlarmVoiceInfo;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerAlarmVoiceComponent implements AlarmVoiceComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<AlarmVoiceInfo> alarmVoiceInfoProvider;

  private Provider<AlarmVoicePresenter> alarmVoicePresenterProvider;

  private MembersInjector<AlarmVoiceActivity> alarmVoiceActivityMembersInjector;

  /**
   * Only build() constructs this, passing itself, so builder is not null; the assert runs only
   * with JVM assertions enabled.
   */
  private DaggerAlarmVoiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() call below receives the field values at that point, so the five providers are
   * assigned before the activity injector that uses them.
   */
  private void initialize(final Builder builder) {

    // Captures the parent when initialize() runs and calls mySelfInfo() on each get(), caching
    // nothing here. A null result throws NullPointerException with the message below.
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

    // The one provider the other alarm components lack. A null from alarmVoiceInfo() throws
    // NullPointerException("Cannot return null from a non-@Nullable component method") during
    // inject().
    this.alarmVoiceInfoProvider =
        new Factory<AlarmVoiceInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AlarmVoiceInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.alarmVoiceInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector sets no fields on the presenter, so it carries only what its factory
    // gives it.
    this.alarmVoicePresenterProvider =
        AlarmVoicePresenter_Factory.create(MembersInjectors.<AlarmVoicePresenter>noOp());

    // Five positional arguments, which must match the order the activity injector's create()
    // declares; alarm voice info sits between album info and the presenter.
    this.alarmVoiceActivityMembersInjector =
        AlarmVoiceActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            alarmVoiceInfoProvider,
            alarmVoicePresenterProvider);
  }

  /**
   * Runs the activity injector; the activity must already be constructed, since this call doesn't
   * create it.
   */
  @Override
  public void inject(AlarmVoiceActivity alarmVoiceActivity) {
    alarmVoiceActivityMembersInjector.injectMembers(alarmVoiceActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException without a parent, with the message
     * "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set". Each call yields
     * a separate component over the same parent.
     */
    public AlarmVoiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmVoiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     *     deprecated.
     */
    @Deprecated
    public Builder alarmVoiceModule(AlarmVoiceModule alarmVoiceModule) {
      // Apart from rejecting null, this call has no effect on what build() produces.
      Preconditions.checkNotNull(alarmVoiceModule);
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
     * Null throws NullPointerException immediately instead of in build(). The last parent set is
     * the one used.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
