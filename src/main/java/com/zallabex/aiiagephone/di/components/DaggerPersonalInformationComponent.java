/*
 * Wires a PersonalInformationActivity, drawing every dependency from an ApplicationComponent
 * passed to the nested Builder. initialize turns five ApplicationComponent accessors into
 * providers. It then builds, in dependency order, the presenter's members injector, a presenter
 * factory over it, and the activity injector fed by that factory and three entity providers.
 * inject hands the activity to the last of these.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PersonalInformationModule;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.presenters.PersonalInformationPresenter;
import com.zallabex.aiiagephone.presenters.PersonalInformationPresenter_Factory;
import com.zallabex.aiiagephone.presenters.PersonalInformationPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.PersonalInformationActivity;
import com.zallabex.aiiagephone.views.activity.PersonalInformationActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonalInformationComponent implements PersonalInformationComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<AuthHelper> loginHelperProvider;

  private MembersInjector<PersonalInformationPresenter>
      personalInformationPresenterMembersInjector;

  private Provider<PersonalInformationPresenter> personalInformationPresenterProvider;

  private MembersInjector<PersonalInformationActivity> personalInformationActivityMembersInjector;

  /**
   * Only Builder.build calls this, after confirming applicationComponent is set; the assert runs
   * only with JVM assertions on.
   */
  private DaggerPersonalInformationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the current value of earlier fields, so the presenter injector is built
   * before the presenter factory, and that factory before the activity injector. Reordering them
   * would pass null in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          // Taken from the builder once during initialize, so later builder changes are not seen.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // Asks ApplicationComponent on every get without caching. A null return throws
            // NullPointerException with this message; every factory in this method works the same
            // way.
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

    this.dataRepositoryClientProvider =
        new Factory<DataRepositoryClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataRepositoryClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.dataRepositoryClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The field name differs from its AuthHelper type; the value comes from
    // ApplicationComponent.loginHelper().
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

    // The presenter receives the self, repository and AuthHelper providers. The AuthHelper
    // provider is used only here, not by the activity.
    this.personalInformationPresenterMembersInjector =
        PersonalInformationPresenter_MembersInjector.create(
            mySelfInfoProvider, dataRepositoryClientProvider, loginHelperProvider);

    // Wraps the injector above, which is how the presenter's three dependencies reach it when the
    // activity injector requests one.
    this.personalInformationPresenterProvider =
        PersonalInformationPresenter_Factory.create(personalInformationPresenterMembersInjector);

    // The activity gets its presenter through the provider instead of a fixed instance, along with
    // the self, robot and album providers.
    this.personalInformationActivityMembersInjector =
        PersonalInformationActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            personalInformationPresenterProvider);
  }

  /**
   * Delegates to the activity injector, which runs the whole provider chain again on each call.
   */
  @Override
  public void inject(PersonalInformationActivity loginActivity) {
    personalInformationActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ApplicationComponent when it was never set; otherwise
     * returns a fresh component on each call.
     */
    public PersonalInformationComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalInformationComponent(this);
    }

    /**
     * Null-checks and discards the module; no binding depends on it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same as activityModule: a null argument throws, and anything else is ignored.
     */
    @Deprecated
    public Builder personalInformationModule(PersonalInformationModule personalInformationModule) {
      Preconditions.checkNotNull(personalInformationModule);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException. A later call replaces the stored
     * component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
