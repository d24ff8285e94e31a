/*
 * Injects the FillinginMyInfo activity from an ApplicationComponent. initialize creates three
 * providers that forward to the component's self info, robot info and album info accessors and
 * reject null, then builds the activity's injector from them plus a presenter factory. The
 * presenter factory takes no arguments and is not kept in a field, so the presenter receives
 * nothing from these providers. Set the ApplicationComponent on the Builder before build, then
 * call inject on the activity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.FillinginMyInfoModule;
import com.zallabex.aiiagephone.presenters.FillinginMyInfoPresenter_Factory;
import com.zallabex.aiiagephone.views.activity.FillinginMyInfo;
import com.zallabex.aiiagephone.views.activity.FillinginMyInfo_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFillinginMyInfoComponent implements FillinginMyInfoComponent {
  /**
   * The only injector this component keeps; inject delegates to it.
   */
  private MembersInjector<FillinginMyInfo> fillinginMyInfoMembersInjector;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Only Builder.build calls this, after confirming the ApplicationComponent is present.
   */
  private DaggerFillinginMyInfoComponent(Builder builder) {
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
          // The component is taken from the builder at initialize time and kept in this final
          // field.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // Null from the accessor produces a NullPointerException with this message, so the
            // activity never receives a null self info from here.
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

    // The three providers must already be assigned because their current values are read here; the
    // presenter factory is created inline as the fourth input.
    this.fillinginMyInfoMembersInjector =
        FillinginMyInfo_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            FillinginMyInfoPresenter_Factory.create());
  }

  /**
   * Each call repeats the field injection on the given activity.
   */
  @Override
  public void inject(FillinginMyInfo fillinginMyInfo) {
    fillinginMyInfoMembersInjector.injectMembers(fillinginMyInfo);
  }

  /**
   * The ApplicationComponent is the one required input; the module setters only null-check.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FillinginMyInfoComponent build() {
      // build refuses to continue without an ApplicationComponent, naming the missing type in the
      // IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFillinginMyInfoComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder fillinginMyInfoModule(FillinginMyInfoModule fillinginMyInfoModule) {
      Preconditions.checkNotNull(fillinginMyInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null fails here at once with a NullPointerException rather than later in build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
