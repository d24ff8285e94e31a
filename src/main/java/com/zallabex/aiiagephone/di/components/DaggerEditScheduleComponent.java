/*
 * Builds the injection chain for EditScheduleActivity on top of an ApplicationComponent.
 * initialize turns five application accessors into providers that reject null, gives only the
 * repository client to EditSchedulePresenter's injector, wraps that in a presenter factory, and
 * then hands the remaining providers plus the presenter provider to the activity's injector.
 * Unlike the presenter, the activity receives the message center directly. The Builder must have
 * the ApplicationComponent set before build; inject then fills a given activity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.EditScheduleModule;
import com.zallabex.aiiagephone.presenters.EditSchedulePresenter;
import com.zallabex.aiiagephone.presenters.EditSchedulePresenter_Factory;
import com.zallabex.aiiagephone.presenters.EditSchedulePresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.EditScheduleActivity;
import com.zallabex.aiiagephone.views.activity.EditScheduleActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditScheduleComponent implements EditScheduleComponent {
  /**
   * Created last in initialize because it takes the presenter provider as one of its inputs.
   */
  private MembersInjector<EditScheduleActivity> editScheduleActivityMembersInjector;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Goes only to the activity here; the presenter chain below does not use it.
   */
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<EditSchedulePresenter> editSchedulePresenterMembersInjector;

  private Provider<EditSchedulePresenter> editSchedulePresenterProvider;

  /**
   * Private, so instances come only from Builder.build after its null check.
   */
  private DaggerEditScheduleComponent(Builder builder) {
    // Evaluated only when assertions are enabled; the builder reaching this point has already
    // passed build's check.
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
          // Captures the builder's component once at initialize time; the provider keeps working
          // even if the builder is changed afterwards.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // Turns a null from the application accessor into a NullPointerException carrying this
            // message, so injected fields never receive null from this path.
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

    // The presenter's field injection needs only the repository client, so just that provider is
    // passed; it must already be assigned above.
    this.editSchedulePresenterMembersInjector =
        EditSchedulePresenter_MembersInjector.create(dataRepositoryClientProvider);

    // The factory is given the injector above, so presenters it creates get the repository client
    // injected.
    this.editSchedulePresenterProvider =
        EditSchedulePresenter_Factory.create(editSchedulePresenterMembersInjector);

    // Five providers go to the activity, the presenter provider last; it must be created after the
    // presenter factory so a non-null provider is passed.
    this.editScheduleActivityMembersInjector =
        EditScheduleActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            communicateMsgCenterProvider,
            editSchedulePresenterProvider);
  }

  /**
   * Each call injects all activity fields again; the unscoped presenter factory supplies a new
   * presenter per call.
   */
  @Override
  public void inject(EditScheduleActivity editScheduleActivity) {
    editScheduleActivityMembersInjector.injectMembers(editScheduleActivity);
  }

  /**
   * Holds the single required dependency; the two module setters only check their argument for
   * null.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public EditScheduleComponent build() {
      // Rejects a build that never received an ApplicationComponent, naming the missing type in
      // the IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditScheduleComponent(this);
    }

    /**
     * Kept for callers; the argument is checked for null and then dropped.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder editScheduleModule(EditScheduleModule editScheduleModule) {
      Preconditions.checkNotNull(editScheduleModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is refused here with a NullPointerException instead of being caught later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
