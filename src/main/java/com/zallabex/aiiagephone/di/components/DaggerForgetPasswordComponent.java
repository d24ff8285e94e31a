/*
 * Supplies ForgetPasswordActivity with its dependencies, all drawn from an ApplicationComponent.
 * initialize wraps four of the component's accessors in providers that reject null, passes only
 * the repository client to ForgetPasswordPresenter's injector, turns that into a presenter
 * factory, and hands the other three providers plus the presenter provider to the activity's
 * injector. The steps must run in this order because each later step reads fields set by earlier
 * ones. The Builder has to receive the ApplicationComponent before build, and inject fills a given
 * activity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ForgetPasswordModule;
import com.zallabex.aiiagephone.presenters.ForgetPasswordPresenter;
import com.zallabex.aiiagephone.presenters.ForgetPasswordPresenter_Factory;
import com.zallabex.aiiagephone.presenters.ForgetPasswordPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.ForgetPasswordActivity;
import com.zallabex.aiiagephone.views.activity.ForgetPasswordActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  /**
   * Last thing created in initialize, since it needs the presenter provider; inject delegates to
   * it.
   */
  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Used only by the presenter's injector; the activity does not receive it directly.
   */
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector;

  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  /**
   * Entered only through Builder.build, which has already rejected a missing ApplicationComponent.
   */
  private DaggerForgetPasswordComponent(Builder builder) {
    // Has effect only with assertions enabled; the build path already guarantees a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          // Holds the component taken from the builder during initialize, so later builder changes
          // do not reach this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // A null from the accessor becomes a NullPointerException carrying this message when
            // get is called.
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

    this.dataRepositoryClientProvider =
        new Factory<DataRepositoryClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DataRepositoryClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataRepositoryClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's field injection uses only the repository client, so that provider must be
    // assigned before this line.
    this.forgetPasswordPresenterMembersInjector =
        ForgetPasswordPresenter_MembersInjector.create(dataRepositoryClientProvider);

    // Wrapping the injector in the factory means each presenter it produces has the repository
    // client injected.
    this.forgetPasswordPresenterProvider =
        ForgetPasswordPresenter_Factory.create(forgetPasswordPresenterMembersInjector);

    // Reads the presenter provider set just above, along with the self info, robot info and album
    // info providers.
    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            forgetPasswordPresenterProvider);
  }

  /**
   * Runs the whole injection again on each call; the unscoped presenter factory yields a new
   * presenter each time.
   */
  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }

  /**
   * Requires an ApplicationComponent before build; the module setters check for null and keep
   * nothing.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ForgetPasswordComponent build() {
      // Without a component set, build stops with an IllegalStateException naming
      // ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here with a NullPointerException; calling again replaces the stored
      // component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
