/*
 * Assembles the object graph for InputRobotidActivity. A Builder requires an ActivityModule and an
 * ApplicationComponent. initialize() forwards most dependencies to the application component and
 * takes the Activity from the module, cached per component. Those providers feed
 * InputRobotidPresenter's members injector, the presenter provider built on it, and then the
 * activity's members injector, which inject(activity) runs.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.InputRobotidModule;
import com.zallabex.aiiagephone.presenters.InputRobotidPresenter;
import com.zallabex.aiiagephone.presenters.InputRobotidPresenter_Factory;
import com.zallabex.aiiagephone.presenters.InputRobotidPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.InputRobotidActivity;
import com.zallabex.aiiagephone.views.activity.InputRobotidActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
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
 * Each instance owns its provider chain, including its own cached Activity, so components from
 * separate build() calls don't share that Activity.
 */
public final class DaggerInputRobotidComponent implements InputRobotidComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<Activity> activityProvider;
  private Provider<RxBus> rxbusProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private MembersInjector<InputRobotidPresenter> inputRobotidPresenterMembersInjector;
  private Provider<InputRobotidPresenter> inputRobotidPresenterProvider;
  private MembersInjector<InputRobotidActivity> inputRobotidActivityMembersInjector;

  /**
   * Only build() calls this, after both required inputs were checked; the assert is active only
   * with assertions enabled.
   */
  private DaggerInputRobotidComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The create calls at the end capture the provider fields as they are at that moment, so all
   * providers are assigned first; reordering would pass null into an injector.
   */
  @SuppressWarnings("unchecked") 
  private void initialize(final Builder builder) {  
    // Forwarding Factory: every get() calls the application component again, and a null result
    // throws NullPointerException with this message. The component is read from the builder once,
    // when this object is created.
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
    // ScopedProvider keeps the first Activity returned by the module factory, so every presenter
    // injected by this component gets that same instance.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));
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
    // Arguments follow the parameter order of InputRobotidPresenter_MembersInjector.create:
    // Activity, bus, robot info, self info and repository.
    this.inputRobotidPresenterMembersInjector =
        InputRobotidPresenter_MembersInjector.create(
            activityProvider,
            rxbusProvider,
            myRobotInfoProvider,
            mySelfInfoProvider,
            dataRepositoryClientProvider);
    // Presenters from this provider are filled by the injector above; the provider itself is not
    // wrapped in ScopedProvider.
    this.inputRobotidPresenterProvider =
        InputRobotidPresenter_Factory.create(inputRobotidPresenterMembersInjector);
    // The activity's injector gets self, robot and album info plus the presenter provider, but no
    // Activity, bus or repository provider.
    this.inputRobotidActivityMembersInjector =
        InputRobotidActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, inputRobotidPresenterProvider);
  }

  @Override
  public void inject(InputRobotidActivity inputRobotidActivity) {  
    // Fills the given activity's fields in place; calling it again reinjects from the same
    // providers.
    inputRobotidActivityMembersInjector.injectMembers(inputRobotidActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Both inputs must be set, or an IllegalStateException names the missing class. If neither is
     * set, the ActivityModule message wins because that check comes first.
     */
    public InputRobotidComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInputRobotidComponent(this);
    }
  
    public Builder activityModule(ActivityModule activityModule) {  
      // Null throws NullPointerException immediately; a later call replaces the stored module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder inputRobotidModule(InputRobotidModule inputRobotidModule) {  
      // The module is null-checked and then discarded, so it does not change the graph.
      Preconditions.checkNotNull(inputRobotidModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // Same rule as activityModule: null rejected at once, last value kept, and the builder
      // returned for chaining.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
