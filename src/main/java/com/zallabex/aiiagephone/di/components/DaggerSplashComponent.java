/*
 * Builds the object graph for SplashActivity by pulling shared objects out of an
 * ApplicationComponent and an ActivityModule. The Builder must receive both before build(), which
 * passes them to initialize(). initialize() wraps each ApplicationComponent accessor in a
 * provider, feeds three of them into the presenter's members injector, and feeds four plus the
 * presenter provider into the activity's members injector. inject() then fills a SplashActivity's
 * members through that chain, and activity() hands out the module's Activity.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.SplashMoudule;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.presenters.SplashPresenter;
import com.zallabex.aiiagephone.presenters.SplashPresenter_Factory;
import com.zallabex.aiiagephone.presenters.SplashPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.SplashActivity;
import com.zallabex.aiiagephone.views.activity.SplashActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private Provider<SplashPresenter> splashPresenterProvider;
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<UpdataInfo> updataInfoProvider;
  /**
   * Typed as AuthHelper but filled from applicationComponent.loginHelper(), so the field name
   * follows the accessor rather than the type.
   */
  private Provider<AuthHelper> loginHelperProvider;
  private Provider<Activity> activityProvider;

  private DaggerSplashComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create(...) call receives the provider objects as they are at that
   * moment, so every provider must be assigned before the injector or factory that takes it;
   * moving the injector assignments up would hand them null.
   */
  private void initialize(final Builder builder) {  

    // ScopedProvider keeps the first Activity the module factory yields and returns that same
    // instance on later get() calls, so activity() gives one Activity per component.
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Each anonymous Factory copies builder.applicationComponent into a final field when created,
    // so later changes to the Builder do not reach this component. Every get() asks the
    // application component again and turns a null answer into a NullPointerException with the
    // given message.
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

    this.updataInfoProvider =
        new Factory<UpdataInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UpdataInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.updataInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loginHelperProvider =
        new Factory<AuthHelper>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AuthHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.loginHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's injector gets only mySelfInfo, updataInfo and the AuthHelper provider;
    // myRobotInfo and albumInfo go to the activity alone.
    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(
            mySelfInfoProvider, updataInfoProvider, loginHelperProvider);

    // The presenter provider is handed the members injector built just above, so it must come
    // after it.
    this.splashPresenterProvider = SplashPresenter_Factory.create(splashPresenterMembersInjector);

    // Passes splashPresenterProvider rather than a presenter, so a presenter is only requested
    // from it when inject() runs.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            updataInfoProvider,
            splashPresenterProvider);
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type if either activityModule or
     * applicationComponent was never set, so no component exists with a null dependency.
     */
    public SplashComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once instead of surfacing later in build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder splashMoudule(SplashMoudule splashMoudule) {
      Preconditions.checkNotNull(splashMoudule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
