/*
 * Assembles the object graph for FunctionShowActivity. A Builder collects an ActivityModule and an
 * ApplicationComponent, build() checks both and passes them to the private constructor, and
 * initialize() wires the providers. Most providers forward to the application component; the
 * Activity provider comes from the module instead. Those providers feed a members injector for
 * FunctionShowPresenter, which backs a presenter provider, which in turn feeds the activity's
 * members injector. inject(activity) is the single entry point that fills the activity's fields
 * from that chain.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.FunctionShowModule;
import com.zallabex.aiiagephone.presenters.FunctionShowPresenter;
import com.zallabex.aiiagephone.presenters.FunctionShowPresenter_Factory;
import com.zallabex.aiiagephone.presenters.FunctionShowPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.FunctionShowActivity;
import com.zallabex.aiiagephone.views.activity.FunctionShowActivity_MembersInjector;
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

/**
 * Each instance keeps its own provider chain. Two components from separate build() calls share
 * application-level objects only through the ApplicationComponent; each caches its own Activity.
 */
public final class DaggerFunctionShowComponent implements FunctionShowComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<RxBus> rxbusProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private Provider<Activity> activityProvider;
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;
  private MembersInjector<FunctionShowPresenter> functionShowPresenterMembersInjector;
  private Provider<FunctionShowPresenter> functionShowPresenterProvider;
  private MembersInjector<FunctionShowActivity> functionShowActivityMembersInjector;

  /**
   * Only build() reaches this constructor, after both required inputs were checked; the assert
   * runs only when assertions are enabled.
   */
  private DaggerFunctionShowComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. The create calls at the end read the provider fields
   * as they stand at that moment, so moving an injector above the providers it uses would pass
   * null into it.
   */
  @SuppressWarnings("unchecked") 
  private void initialize(final Builder builder) {  
    // Each forwarding Factory calls the application component on every get(), with no caching. A
    // null result raises NullPointerException with the given message instead of reaching an
    // injected field. The component reference is copied from the builder when the Factory is
    // created, so changing the builder afterwards doesn't affect this component.
    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public MySelfInfo get() {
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
    this.rxbusProvider = new Factory<RxBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.rxbus(), "Cannot return null from a non-@Nullable component method");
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
    // ScopedProvider keeps the first Activity the module factory returns and hands that same
    // instance to every later get() within this component.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public CommunicateMsgSendCenter get() {
        return Preconditions.checkNotNull(
            applicationComponent.communicateMsgCenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments follow the parameter order of FunctionShowPresenter_MembersInjector.create. The
    // presenter receives the bus, the repository, self info, the scoped Activity and the message
    // center.
    this.functionShowPresenterMembersInjector =
        FunctionShowPresenter_MembersInjector.create(
            rxbusProvider,
            dataRepositoryClientProvider,
            mySelfInfoProvider,
            activityProvider,
            communicateMsgCenterProvider);
    // Presenters from this provider are filled through the members injector above; the provider is
    // not wrapped in ScopedProvider here.
    this.functionShowPresenterProvider =
        FunctionShowPresenter_Factory.create(functionShowPresenterMembersInjector);
    // The activity's injector gets the three info providers, the presenter provider and the
    // repository provider, but no Activity, bus or message center provider.
    this.functionShowActivityMembersInjector =
        FunctionShowActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            functionShowPresenterProvider,
            dataRepositoryClientProvider);
  }

  @Override
  public void inject(FunctionShowActivity functionShowActivity) {  
    // Fills the passed activity's fields in place and returns nothing; a second call injects again
    // from the same providers.
    functionShowActivityMembersInjector.injectMembers(functionShowActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Both inputs must be set before build(), or an IllegalStateException names the missing class.
     * For example, calling build() after only activityModule(...) fails on ApplicationComponent.
     * If neither is set, ActivityModule is reported first because it is checked first.
     */
    public FunctionShowComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunctionShowComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      // A null module throws NullPointerException here rather than at build(); a second call
      // replaces the first value.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder functionShowModule(FunctionShowModule functionShowModule) {  
      // The module is null-checked and then dropped, so this call has no effect on the graph.
      Preconditions.checkNotNull(functionShowModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // Same rule as activityModule: null is rejected at once, the last value set wins, and the
      // builder is returned for chaining.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
