/*
 * Implements AddMemberNextComponent by wiring three providers and one members injector. build()
 * demands an ApplicationComponent, then initialize wraps its mySelfInfo(), myRobotInfo() and
 * albumInfo() methods in providers that reject null and passes them to the activity's injector.
 * inject forwards the activity to that injector, so each value is fetched from the
 * ApplicationComponent when injection runs.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddMemberNextModule;
import com.zallabex.aiiagephone.views.activity.AddMemberNextActivity;
import com.zallabex.aiiagephone.views.activity.AddMemberNextActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddMemberNextComponent implements AddMemberNextComponent {
  private MembersInjector<AddMemberNextActivity> addMemberNextActivityMembersInjector;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Private and reached only from build(), which always passes a Builder whose
   * applicationComponent is already set.
   */
  private DaggerAddMemberNextComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No presenter is wired here, unlike the add-family-member component. The activity injector
   * receives just the three providers, so it must be assigned after them.
   */
  private void initialize(final Builder builder) {
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          // Captures the application component when initialize runs, so later calls on the same
          // Builder do not reach this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // Throws a NullPointerException with this message when the provision method returns
            // null, at get() time rather than during build().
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


    this.addMemberNextActivityMembersInjector =
        AddMemberNextActivity_MembersInjector.create(
                mySelfInfoProvider,myRobotInfoProvider,albumInfoProvider);
  }

  @Override
  public void inject(AddMemberNextActivity addMemberNextActivity) {
    addMemberNextActivityMembersInjector.injectMembers(addMemberNextActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming ApplicationComponent when it was never supplied.
     */
    public AddMemberNextComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMemberNextComponent(this);
    }

    /**
     * Only null-checks the module and discards it. Initialize reads no module, so these setters
     * change nothing.
     */
    @Deprecated
    public Builder addMemberNextModule(AddMemberNextModule addMemberNextModule) {
      Preconditions.checkNotNull(addMemberNextModule);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null immediately, so build() only has to check for the unset case.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
