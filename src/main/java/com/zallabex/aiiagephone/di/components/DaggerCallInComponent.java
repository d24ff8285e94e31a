/*
 * Assembles the graph for an incoming video call screen. A scoped Activity comes from
 * ActivityModule, and ApplicationComponent-backed providers feed both CallinActivity and a chain
 * that builds a VideoCallInPresent. Along that chain, four providers feed the
 * NimVideoCallInPresent members injector, that injector feeds NimVideoCallInPresent_Factory, and
 * CallInModule turns the factory into a VideoCallInPresent cached per component. initialize must
 * create each link before the next consumes it. build() requires activityModule and
 * applicationComponent, and supplies a default CallInModule.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;
import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.CallInModule;
import com.zallabex.aiiagephone.di.modules.CallInModule_ProvideGetVideoNIMCallInFactory;
import com.zallabex.aiiagephone.presenters.im.VideoCallInPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallInPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallInPresent_Factory;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallInPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.CallinActivity;
import com.zallabex.aiiagephone.views.activity.CallinActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCallInComponent implements CallInComponent {
  private MembersInjector<CallinActivity> callinActivityMembersInjector;

  /**
   * Cached per component by ScopedProvider and returned by activity().
   */
  private Provider<Activity> activityProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider;

  /**
   * Backed by the accessor named communicateMsgCenter, whose return type is
   * CommunicateMsgSendCenter.
   */
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private MembersInjector<NimVideoCallInPresent> nimVideoCallInPresentMembersInjector;

  private Provider<NimVideoCallInPresent> nimVideoCallInPresentProvider;

  private Provider<Context> contextProvider;

  private Provider<RxBus> rxbusProvider;

  /**
   * The only value in this component built through CallInModule; ScopedProvider makes every get()
   * on one component return the first instance.
   */
  private Provider<VideoCallInPresent> provideGetVideoNIMCallInProvider;

  private DaggerCallInComponent(Builder builder) {
    // Effective only with assertions enabled; build() already enforces the required inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Like the other anonymous factories, this one captures builder.applicationComponent once and
    // calls the accessor on every get(), throwing NullPointerException with this message on a null
    // result.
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

    this.communicateMsgCenterProvider =
        new Factory<CommunicateMsgSendCenter>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public CommunicateMsgSendCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.communicateMsgCenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // rxbus and context are assigned here only so that they exist before the presenter injector
    // below takes them.
    this.rxbusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxbus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes self info, message center, bus and context in that order; the four providers must
    // already be assigned or create would receive nulls.
    this.nimVideoCallInPresentMembersInjector =
        NimVideoCallInPresent_MembersInjector.create(
            mySelfInfoProvider, communicateMsgCenterProvider, rxbusProvider, contextProvider);

    // The factory receives the members injector; each get() on this provider is not cached at this
    // level.
    this.nimVideoCallInPresentProvider =
        NimVideoCallInPresent_Factory.create(nimVideoCallInPresentMembersInjector);

    // The module obtains its presenter from nimVideoCallInPresentProvider, and the ScopedProvider
    // wrapper caches the result for the component's lifetime.
    this.provideGetVideoNIMCallInProvider =
        ScopedProvider.create(
            CallInModule_ProvideGetVideoNIMCallInFactory.create(
                builder.callInModule, nimVideoCallInPresentProvider));

    // Created last because it needs provideGetVideoNIMCallInProvider, the end of the presenter
    // chain, plus four ApplicationComponent providers.
    this.callinActivityMembersInjector =
        CallinActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            myMediaPlayerAndVibratorManagerProvider,
            provideGetVideoNIMCallInProvider);
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(CallinActivity callinActivity) {
    // Runs the injector assembled at the end of initialize on the given activity.
    callinActivityMembersInjector.injectMembers(callinActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CallInModule callInModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public CallInComponent build() {
      // Checks run in order: activityModule first, then the CallInModule default, then
      // applicationComponent. With nothing set, the exception names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (callInModule == null) {
        // Unlike the other two inputs, a missing CallInModule is not an error; a fresh instance is
        // created so the presenter chain always has a module.
        this.callInModule = new CallInModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCallInComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder callInModule(CallInModule callInModule) {
      // Lets a caller replace the default module; null is rejected immediately with
      // NullPointerException.
      this.callInModule = Preconditions.checkNotNull(callInModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Required; without it build() throws IllegalStateException naming ApplicationComponent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
