/*
 * Fills an AlarmCustomVoiceActivity's injected members from objects owned by a parent
 * ApplicationComponent. Builder holds the parent, build() checks it and calls the private
 * constructor, and initialize() wraps five parent accessors as providers and chains them. A
 * presenter members injector takes context, my-self info and the bus. The presenter factory uses
 * that injector. The activity injector takes three info providers plus the presenter provider. The
 * parent's accessors are only called when inject() runs, not when the component is built.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmCustomVoiceModule;
import com.zallabex.aiiagephone.presenters.AlarmCustomVoicePresenter;
import com.zallabex.aiiagephone.presenters.AlarmCustomVoicePresenter_Factory;
import com.zallabex.aiiagephone.presenters.AlarmCustomVoicePresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.AlarmCustomVoiceActivity;
import com.zallabex.aiiagephone.views.activity.AlarmCustomVoiceActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerAlarmCustomVoiceComponent implements AlarmCustomVoiceComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<Context> contextProvider;

  private Provider<RxBus> rxbusProvider;

  private MembersInjector<AlarmCustomVoicePresenter> alarmCustomVoicePresenterMembersInjector;

  private Provider<AlarmCustomVoicePresenter> alarmCustomVoicePresenterProvider;

  private MembersInjector<AlarmCustomVoiceActivity> alarmCustomVoiceActivityMembersInjector;

  /**
   * Only Builder.build() calls this, and it passes itself, so the assert never sees null; the
   * assert runs only when JVM assertions are enabled.
   */
  private DaggerAlarmCustomVoiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create() call receives whatever the
   * fields hold at that moment. Moving the presenter or activity wiring above the providers it
   * uses would pass it null.
   */
  private void initialize(final Builder builder) {

    // Reads builder.applicationComponent once, when the factory is made, then calls mySelfInfo()
    // on every get() with nothing cached here. A null result throws NullPointerException with the
    // message below.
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

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern for the bus. For example, if rxbus() returns null during inject(), get() throws
    // NullPointerException("Cannot return null from a non-@Nullable component method") and that
    // exception leaves inject().
    this.rxbusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxbus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments are positional, so context, my-self info and bus must match the order the
    // presenter injector's create() declares. mySelfInfoProvider also goes to the activity
    // injector below, so both read the same parent accessor.
    this.alarmCustomVoicePresenterMembersInjector =
        AlarmCustomVoicePresenter_MembersInjector.create(
            contextProvider, mySelfInfoProvider, rxbusProvider);

    // No scoping provider wraps this factory, so nothing in this component holds on to one
    // presenter across inject() calls.
    this.alarmCustomVoicePresenterProvider =
        AlarmCustomVoicePresenter_Factory.create(alarmCustomVoicePresenterMembersInjector);

    this.alarmCustomVoiceActivityMembersInjector =
        AlarmCustomVoiceActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, alarmCustomVoicePresenterProvider);
  }

  /**
   * The activity must already exist; this only sets its members through the injector built in
   * initialize().
   */
  @Override
  public void inject(AlarmCustomVoiceActivity alarmCustomVoiceActivity) {
    alarmCustomVoiceActivityMembersInjector.injectMembers(alarmCustomVoiceActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when no parent was set, with the message
     * "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set". Each call returns
     * a new component that shares the same parent.
     */
    public AlarmCustomVoiceComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmCustomVoiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     *     deprecated.
     */
    @Deprecated
    public Builder alarmCustomVoiceModule(AlarmCustomVoiceModule alarmCustomVoiceModule) {
      // Only the null check runs; build() reads nothing that this method sets.
      Preconditions.checkNotNull(alarmCustomVoiceModule);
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
     * A null argument throws NullPointerException here rather than in build(). A second call
     * replaces the first parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
