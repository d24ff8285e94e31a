/*
 * Builds the injector for RegisterActivity, taking every dependency from an ApplicationComponent
 * given to the Builder. The presenter side is narrow: RegisterPresenter's members injector
 * receives only the DataRepositoryClient provider. The activity's members injector receives
 * MySelfInfo, robot and album info plus the presenter Provider. initialize() creates the providers
 * first, then the presenter injector, the presenter Provider and the activity injector, each step
 * using fields set by the ones before.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RegisterModule;
import com.zallabex.aiiagephone.presenters.RegisterPresenter;
import com.zallabex.aiiagephone.presenters.RegisterPresenter_Factory;
import com.zallabex.aiiagephone.presenters.RegisterPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.RegisterActivity;
import com.zallabex.aiiagephone.views.activity.RegisterActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Used only by the activity injector here; the presenter does not receive MySelfInfo.
   */
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * The only dependency passed to the presenter injector.
   */
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {  
    assert builder != null;
    // The assert is skipped when assertions are disabled; build() is the check that stops a
    // missing ApplicationComponent.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.mySelfInfoProvider = new Factory<MySelfInfo>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        return Preconditions.checkNotNull(applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myRobotInfoProvider = new Factory<MyRobotInfo>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.albumInfoProvider = new Factory<AlbumInfo>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dataRepositoryClientProvider = new Factory<DataRepositoryClient>(){
      // Taken from the builder once, when this provider is created.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataRepositoryClient get() {
        // No caching: every get() asks the ApplicationComponent again and throws
        // NullPointerException with this message on null.
        return Preconditions.checkNotNull(applicationComponent.dataRepositoryClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create(dataRepositoryClientProvider);
    this.registerPresenterProvider = RegisterPresenter_Factory.create(registerPresenterMembersInjector);
    // Needs registerPresenterProvider, so it must follow the two lines above.
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity RegisterActivity) {  
    // Fills the activity's members with values fetched from the ApplicationComponent at this
    // moment.
    registerActivityMembersInjector.injectMembers(RegisterActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    public RegisterComponent build() {  
      if (applicationComponent == null) {
        // For example, calling build() right after builder() with no setter calls throws here.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }
  
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    @Deprecated
    public Builder registerModule(RegisterModule registerModule) {  
      // The module is null-checked and not kept; passing it changes nothing.
      Preconditions.checkNotNull(registerModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      // A null argument fails immediately with NullPointerException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
