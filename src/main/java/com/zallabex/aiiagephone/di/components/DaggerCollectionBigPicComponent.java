/*
 * Prepares CollecBigPicActivity for use. A Builder requires an ActivityModule and an
 * ApplicationComponent, and the constructor wires the providers once. The repository and own info
 * are fetched from the application component and handed to the members injector of
 * CollectionBigPicPresenter, whose factory becomes one of the activity's four sources. inject()
 * fills the activity from these sources, and activity() returns the module's Activity, cached for
 * this component. A CollectionBigPicModule passed to the Builder is checked for null and then
 * ignored.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.CollectionBigPicModule;
import com.zallabex.aiiagephone.presenters.CollectionBigPicPresenter;
import com.zallabex.aiiagephone.presenters.CollectionBigPicPresenter_Factory;
import com.zallabex.aiiagephone.presenters.CollectionBigPicPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.CollecBigPicActivity;
import com.zallabex.aiiagephone.views.activity.CollecBigPicActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerCollectionBigPicComponent implements CollectionBigPicComponent {
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<CollectionBigPicPresenter> collectionBigPicPresenterMembersInjector;

  private Provider<CollectionBigPicPresenter> collectionBigPicPresenterProvider;

  /**
   * ScopedProvider makes the ActivityModule factory run once, so activity() keeps returning that
   * first Activity.
   */
  private Provider<Activity> activityProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private MembersInjector<CollecBigPicActivity> collecBigPicActivityMembersInjector;

  private DaggerCollectionBigPicComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider fields are set before the injectors that take them, because each create call captures
   * the value the field holds at that moment.
   */
  private void initialize(final Builder builder) {

    this.activityProvider = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      // Taken from the builder at construction, so this factory keeps the application component it
      // was built with.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // Each get() asks the application component again, and a null answer throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.myRobotInfoProvider = new Factory<MyRobotInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.albumInfoProvider = new Factory<AlbumInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dataRepositoryClientProvider = new Factory<DataRepositoryClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataRepositoryClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.dataRepositoryClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter gets only the repository and own info; robot and album info go to the activity
    // alone.
    this.collectionBigPicPresenterMembersInjector =
        CollectionBigPicPresenter_MembersInjector.create(dataRepositoryClientProvider, mySelfInfoProvider);

    // This provider is not wrapped in ScopedProvider, unlike activityProvider, so this component
    // does not cache the presenter.
    this.collectionBigPicPresenterProvider =
        CollectionBigPicPresenter_Factory.create(collectionBigPicPresenterMembersInjector);

    // The activity injector receives own info, robot info, album info and the presenter provider,
    // in the order its create signature expects.
    this.collecBigPicActivityMembersInjector =
        CollecBigPicActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            collectionBigPicPresenterProvider);
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(CollecBigPicActivity activity) {
    collecBigPicActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both the ActivityModule and the ApplicationComponent are required; whichever is checked
     * first and missing is named in the IllegalStateException.
     */
    public CollectionBigPicComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectionBigPicComponent(this);
    }

    /**
     * Null is rejected with NullPointerException at once, not deferred to build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The module is only null-checked and then discarded; it takes no part in the graph.
     */
    @Deprecated
    public Builder collectionBigPicModule(CollectionBigPicModule collectionBigPicModule) {
      Preconditions.checkNotNull(collectionBigPicModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
