/*
 * Provides the login screen's dependencies and injects them into a LoginActivity, drawing most
 * objects from a parent ApplicationComponent and the Activity from an ActivityModule. Both must be
 * given to the Builder before build(), which then calls initialize once. initialize creates a
 * cached provider for the Activity, unscoped providers for self, robot, album and auth helper
 * objects, a presenter injector and presenter factory from self info and the auth helper, and
 * finally the activity injector. activity() and inject() only read the providers built there.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.LoginModule;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.presenters.LoginPresenter;
import com.zallabex.aiiagephone.presenters.LoginPresenter_Factory;
import com.zallabex.aiiagephone.presenters.LoginPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.LoginActivity;
import com.zallabex.aiiagephone.views.activity.LoginActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLoginCommponent implements LoginCommponent {
  /**
   * The only scoped provider in this component; the other providers here do not cache.
   */
  private Provider<Activity> activityProvider;
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<AuthHelper> loginHelperProvider;
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginCommponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first Activity the module factory returns, so every activity() call
    // on one component yields that same instance. The module reference comes from the Builder and
    // was checked non-null in build().
    this.activityProvider =
        ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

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

    // Named for login but supplies an AuthHelper taken from the parent's loginHelper() accessor,
    // with a null result rejected by NullPointerException.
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

    // The presenter receives self info and the auth helper. It must exist before the presenter
    // factory is made from it.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(mySelfInfoProvider, loginHelperProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);

    // Assigned last because it takes the presenter provider built just above, together with the
    // three info providers.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, loginPresenterProvider);
  }

  @Override
  public Activity activity() {
    // First call creates the Activity through the module; later calls return the cached one.
    return activityProvider.get();
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public LoginCommponent build() {
      // Checks run in this order, so if both are missing the error names ActivityModule, e.g.
      // "com.zallabex.aiiagephone.di.modules.ActivityModule must be set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginCommponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Unlike the modules on the other screens, this one is stored, because the Activity provider
      // is built from it.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      // A null argument still throws NullPointerException before the module is dropped.
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Stores the parent after a null check; build() rejects a builder where this was never
      // called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
