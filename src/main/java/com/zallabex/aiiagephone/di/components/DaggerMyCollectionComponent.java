/*
 * Wires a MyCollectionActivity from values exposed by an ApplicationComponent given to the nested
 * Builder. initialize wraps four ApplicationComponent methods in providers. It combines the self
 * and repository providers into the CollecPresent injector and factory, then hands the presenter
 * factory and the three entity providers to the activity injector. inject only delegates to that
 * injector.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.MyCollectionModule;
import com.zallabex.aiiagephone.presenters.CollecPresent;
import com.zallabex.aiiagephone.presenters.CollecPresent_Factory;
import com.zallabex.aiiagephone.presenters.CollecPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.MyCollectionActivity;
import com.zallabex.aiiagephone.views.activity.MyCollectionActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyCollectionComponent implements MyCollectionComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<CollecPresent> collecPresentMembersInjector;

  private Provider<CollecPresent> collecPresentProvider;

  private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

  /**
   * Reachable only from Builder.build after its null check; the assert is active only with JVM
   * assertions enabled.
   */
  private DaggerMyCollectionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be set in this order because each create call captures earlier fields: the
   * presenter injector, then the presenter factory, then the activity injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          // Captured when initialize runs; changing the builder afterwards does not affect this
          // component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // Calls ApplicationComponent on every get with no caching. A null result becomes a
            // NullPointerException carrying this message; the other three factories behave alike.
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

    // CollecPresent needs only the self and repository providers; the robot and album providers go
    // to the activity alone.
    this.collecPresentMembersInjector =
        CollecPresent_MembersInjector.create(mySelfInfoProvider, dataRepositoryClientProvider);

    // Wraps the presenter's injector, so a presenter requested by the activity injector gets its
    // two dependencies through it.
    this.collecPresentProvider = CollecPresent_Factory.create(collecPresentMembersInjector);

    this.myCollectionActivityMembersInjector =
        MyCollectionActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, collecPresentProvider);
  }

  /**
   * Fills the activity's fields through the chain set up in initialize, fetching values from
   * ApplicationComponent again on each call.
   */
  @Override
  public void inject(MyCollectionActivity myCollectionActivity) {
    myCollectionActivityMembersInjector.injectMembers(myCollectionActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if no ApplicationComponent was given; each successful call
     * returns a new component.
     */
    public MyCollectionComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectionComponent(this);
    }

    /**
     * Only null-checks its argument and keeps nothing, so the module has no effect on any binding.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder myCollectionModule(MyCollectionModule myCollectionModule) {
      Preconditions.checkNotNull(myCollectionModule);
      return this;
    }

    /**
     * Null fails here with NullPointerException. Repeated calls overwrite the field, so the last
     * value before build wins.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
