/*
 * Wires one set of three ApplicationComponent-backed providers into two members injectors, one for
 * BaseActivity and one for BaseFragmentActivity. The caller obtains a Builder, sets
 * applicationComponent and calls build(). Construction then runs initialize, which creates the
 * providers before handing them to both injectors. Each inject overload runs the matching
 * injector. Providers forward every get() to the ApplicationComponent without caching.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseModule;
import com.zallabex.aiiagephone.views.activity.BaseActivity;
import com.zallabex.aiiagephone.views.activity.BaseActivity_MembersInjector;
import com.zallabex.aiiagephone.views.activity.BaseFragmentActivity;
import com.zallabex.aiiagephone.views.activity.BaseFragmentActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseComponent implements BaseComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<BaseFragmentActivity> baseFragmentActivityMembersInjector;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private DaggerBaseComponent(Builder builder) {
    // Only checked with assertions enabled; build() guarantees a non-null applicationComponent
    // before construction.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Factory captures builder.applicationComponent when initialize runs. Each get() calls the
    // accessor anew and throws NullPointerException with this message if it returns null.
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MySelfInfo get() {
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

    // Both injectors share the same three provider objects, so the two activity types draw from
    // identical sources. These assignments must follow the provider assignments, or create would
    // receive nulls.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider);
    this.baseFragmentActivityMembersInjector =
        BaseFragmentActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragmentActivity baseFragmentActivity) {
    // Separate from the BaseActivity overload; the argument's static type selects which injector
    // runs.
    baseFragmentActivityMembersInjector.injectMembers(baseFragmentActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public BaseComponent build() {
      // The only required input. Example: omitting applicationComponent makes build() throw
      // IllegalStateException naming ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Validates non-null and then ignores the module; the returned builder is unchanged.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Stores the component after a null check, making build() succeed from then on.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
