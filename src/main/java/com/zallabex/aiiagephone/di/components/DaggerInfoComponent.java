/*
 * Assembles the object graph for InfoActivity from an ApplicationComponent. initialize() wraps
 * four of the component's accessors in forwarding providers. The UpdataInfo provider goes only
 * into InfoPresenter's members injector, which backs the presenter provider. The activity's
 * injector takes the other three info providers plus that presenter provider, and inject(activity)
 * runs it. The Builder requires only the ApplicationComponent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.InfoModule;
import com.zallabex.aiiagephone.presenters.InfoPresenter;
import com.zallabex.aiiagephone.presenters.InfoPresenter_Factory;
import com.zallabex.aiiagephone.presenters.InfoPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.InfoActivity;
import com.zallabex.aiiagephone.views.activity.InfoActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoComponent implements InfoComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<UpdataInfo> updataInfoProvider;
  private MembersInjector<InfoPresenter> infoPresenterMembersInjector;
  private Provider<InfoPresenter> infoPresenterProvider;
  private MembersInjector<InfoActivity> infoActivityMembersInjector;

  /**
   * Reached only from build(), after the ApplicationComponent check.
   */
  private DaggerInfoComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are assigned first because the create calls read these fields when they run; an
   * injector created before its providers would hold null.
   */
  @SuppressWarnings("unchecked") 
  private void initialize(final Builder builder) {  
    // Each get() calls the application component afresh and throws NullPointerException with this
    // message on null, so null never lands in an injected field.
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
    // Only the presenter's injector receives this provider; InfoActivity_MembersInjector here is
    // not given it.
    this.updataInfoProvider = new Factory<UpdataInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public UpdataInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.updataInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The presenter's injector takes this single provider, so UpdataInfo is the only dependency
    // this component supplies to InfoPresenter.
    this.infoPresenterMembersInjector =
        InfoPresenter_MembersInjector.create(updataInfoProvider);
    this.infoPresenterProvider = InfoPresenter_Factory.create(infoPresenterMembersInjector);
    // The activity's injector receives self, robot and album info and the presenter provider, in
    // the parameter order of InfoActivity_MembersInjector.create.
    this.infoActivityMembersInjector =
        InfoActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, infoPresenterProvider);
  }

  @Override
  public void inject(InfoActivity infoActivity) {  
    // Fills the passed activity's fields in place; repeated calls inject again from the same
    // providers.
    infoActivityMembersInjector.injectMembers(infoActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException naming ApplicationComponent if it was never set; every call
     * returns a new component with its own providers.
     */
    public InfoComponent build() {  
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoComponent(this);
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      // Null-checked and then discarded, so the module has no effect on the graph.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder infoModule(InfoModule infoModule) {  
      // Same as activityModule: rejected if null, otherwise ignored.
      Preconditions.checkNotNull(infoModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // Null is rejected immediately, the last value set wins, and the builder is returned for
      // chaining.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
