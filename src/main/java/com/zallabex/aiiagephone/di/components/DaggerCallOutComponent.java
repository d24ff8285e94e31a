/*
 * Assembles the objects CalloutActivity needs. A Builder collects an ActivityModule, an optional
 * CallOutModule and an ApplicationComponent, and build() passes itself to the private constructor,
 * which wires every provider once in initialize. MySelfInfo, RxBus, Context, the message center
 * and DataRepositoryClient are fetched from the ApplicationComponent on each request rather than
 * held here. They feed the members injector of NimVideoCallOutPresent, whose factory feeds the
 * CallOutModule provide method. The resulting cached VideoCallOutPresent, together with the user,
 * robot and album info, is what inject() puts into the activity, while activity() exposes the
 * ActivityModule's Activity, cached for this component.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;
import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.CallOutModule;
import com.zallabex.aiiagephone.di.modules.CallOutModule_ProvideGetVideoNIMCallCoutCaseFactory;
import com.zallabex.aiiagephone.presenters.im.VideoCallOutPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallOutPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallOutPresent_Factory;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallOutPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.CalloutActivity;
import com.zallabex.aiiagephone.views.activity.CalloutActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCallOutComponent implements CallOutComponent {
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<Context> contextProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<NimVideoCallOutPresent> nimVideoCallOutPresentMembersInjector;

  private Provider<NimVideoCallOutPresent> nimVideoCallOutPresentProvider;

  private Provider<RxBus> rxbusProvider;

  /**
   * Wrapped in ScopedProvider, so the ActivityModule factory runs at most once and activity()
   * returns that same Activity for the life of this component.
   */
  private Provider<Activity> activityProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Scoped as well: the CallOutModule provide method runs at most once here, so repeated inject()
   * calls share one VideoCallOutPresent.
   */
  private Provider<VideoCallOutPresent> provideGetVideoNIMCallCoutCaseProvider;

  private MembersInjector<CalloutActivity> calloutActivityMembersInjector;

  /**
   * The only caller is Builder.build(), which passes itself after checking its required parts.
   */
  private DaggerCallOutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is handed to an injector or
   * factory create call, because those calls receive the field's current value, and a still-null
   * field would be captured as null.
   */
  private void initialize(final Builder builder) {

    this.activityProvider = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // Copies the application component when this factory is created, so later changes to the
      // builder do not reach an already built component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // Asks the application component again on every get(); a null result throws
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(
            applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.myRobotInfoProvider = new Factory<MyRobotInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.albumInfoProvider = new Factory<AlbumInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CommunicateMsgSendCenter get() {
        return Preconditions.checkNotNull(
            applicationComponent.communicateMsgCenter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rxbusProvider = new Factory<RxBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.rxbus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dataRepositoryClientProvider = new Factory<DataRepositoryClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataRepositoryClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.dataRepositoryClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter receives the message center, own info, bus, context and repository, but not
    // robot or album info. Arguments are positional and must follow the injector's create
    // signature.
    this.nimVideoCallOutPresentMembersInjector =
        NimVideoCallOutPresent_MembersInjector.create(
            communicateMsgCenterProvider,
            mySelfInfoProvider,
            rxbusProvider,
            contextProvider,
            dataRepositoryClientProvider);

    this.nimVideoCallOutPresentProvider =
        NimVideoCallOutPresent_Factory.create(nimVideoCallOutPresentMembersInjector);

    // The module's provide method receives the unscoped presenter provider, and this scoped
    // wrapper caches whatever the method returns.
    this.provideGetVideoNIMCallCoutCaseProvider = ScopedProvider.create(CallOutModule_ProvideGetVideoNIMCallCoutCaseFactory.create(builder.callOutModule, nimVideoCallOutPresentProvider));

    this.calloutActivityMembersInjector =
        CalloutActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            provideGetVideoNIMCallCoutCaseProvider);
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * The info objects are fetched afresh on each call, but the VideoCallOutPresent is the cached
   * instance after the first injection.
   */
  @Override
  public void inject(CalloutActivity activity) {
    calloutActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private CallOutModule callOutModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type when the ActivityModule or
     * ApplicationComponent was never set.
     */
    public CallOutComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // A default module is created here, so callers may skip callOutModule(). It is stored in the
      // builder, so a second build() reuses the same module instance.
      if (callOutModule == null) {
        this.callOutModule = new CallOutModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCallOutComponent(this);
    }

    /**
     * A null module throws NullPointerException here, at the point of the call, rather than later
     * in build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder callOutModule(CallOutModule callOutModule) {
      this.callOutModule = Preconditions.checkNotNull(callOutModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
