/*
 * Connects FaceRecordActivity to an ApplicationComponent through four providers that call the
 * component's accessors and reject null results. The presenter here needs no field injection, so
 * its factory gets a no-op members injector and none of the providers. The activity injector
 * combines self info, robot info, album info, the camera manager and the presenter provider. build
 * needs the ApplicationComponent set first, and inject must be called on the activity before its
 * fields are used.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.FaceRecordModule;
import com.zallabex.aiiagephone.helper.MyCameraManager;
import com.zallabex.aiiagephone.presenters.FaceRecordPresenter;
import com.zallabex.aiiagephone.presenters.FaceRecordPresenter_Factory;
import com.zallabex.aiiagephone.views.activity.FaceRecordActivity;
import com.zallabex.aiiagephone.views.activity.FaceRecordActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFaceRecordComponent implements FaceRecordComponent {
  /**
   * Built at the end of initialize from all five providers, and applied by inject.
   */
  private MembersInjector<FaceRecordActivity> faceRecordActivityMembersInjector;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  /**
   * Declared before the album provider but assigned after it; the four application providers are
   * independent, so their order does not matter.
   */
  private Provider<MyCameraManager> myCameraManagerProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<FaceRecordPresenter> faceRecordPresenterProvider;

  /**
   * Called only from Builder.build, so the ApplicationComponent has been checked by then.
   */
  private DaggerFaceRecordComponent(Builder builder) {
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
          // Read from the builder once when initialize runs; later builder calls do not change
          // what this provider returns.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // A null from the accessor raises a NullPointerException with this message at get
            // time, not when the component is built.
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

    this.myCameraManagerProvider =
        new Factory<MyCameraManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MyCameraManager get() {
            // The camera manager comes from the ApplicationComponent on each get, in the same way
            // as the other three providers.
            return Preconditions.checkNotNull(
                applicationComponent.myCameraManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector leaves the presenter's fields untouched, so it depends on none of the
    // providers above and could be created in any order among them.
    this.faceRecordPresenterProvider =
        FaceRecordPresenter_Factory.create(MembersInjectors.<FaceRecordPresenter>noOp());

    // Must follow the presenter provider assignment, since that field is passed as the last
    // argument.
    this.faceRecordActivityMembersInjector =
        FaceRecordActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            myCameraManagerProvider,
            faceRecordPresenterProvider);
  }

  /**
   * Populates the activity's fields each time it is called; the unscoped presenter factory gives a
   * new presenter per call.
   */
  @Override
  public void inject(FaceRecordActivity faceRecordActivity) {
    faceRecordActivityMembersInjector.injectMembers(faceRecordActivity);
  }

  /**
   * Requires only the ApplicationComponent; the two module setters validate their argument and
   * discard it.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FaceRecordComponent build() {
      // An unset ApplicationComponent ends build with an IllegalStateException naming that type.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceRecordComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder faceRecordModule(FaceRecordModule faceRecordModule) {
      Preconditions.checkNotNull(faceRecordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Refuses null immediately with a NullPointerException; a later call overwrites the stored
      // component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
