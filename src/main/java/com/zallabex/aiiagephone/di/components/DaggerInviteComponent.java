/*
 * Builds the objects the invite screen needs on top of a parent ApplicationComponent and injects
 * them into an InviteActivity. builder() returns a Builder, build() checks that the parent was
 * supplied and then runs initialize once. initialize wraps four of the parent's accessors in
 * providers, feeds two of them into the presenter's members injector and presenter factory, and
 * passes the rest plus the presenter provider to the activity's members injector. Nothing in this
 * component caches an instance, so each lookup goes back to the parent or to the presenter
 * factory.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.InviteModule;
import com.zallabex.aiiagephone.presenters.InvitePresenter;
import com.zallabex.aiiagephone.presenters.InvitePresenter_Factory;
import com.zallabex.aiiagephone.presenters.InvitePresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.InviteActivity;
import com.zallabex.aiiagephone.views.activity.InviteActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteComponent implements InviteComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  /**
   * Presenter members injector, set up with the repository client and robot info providers. The
   * presenter factory is built from it, so it must be assigned first.
   */
  private MembersInjector<InvitePresenter> invitePresenterMembersInjector;
  private Provider<InvitePresenter> invitePresenterProvider;
  private MembersInjector<InviteActivity> inviteActivityMembersInjector;

  private DaggerInviteComponent(Builder builder) {
    // The assert runs only when assertions are enabled; on the normal path build() has already
    // rejected a missing parent before this constructor is reached.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory copies the parent reference when initialize runs, so a later change
    // to the Builder does not affect this component. get() asks the parent on every call and turns
    // a null result into a NullPointerException carrying the message below.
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

    // Order matters: create receives the current field values, so the presenter injector, then the
    // presenter factory, then the activity injector must be built in this sequence or null
    // references would be passed on.
    this.invitePresenterMembersInjector =
        InvitePresenter_MembersInjector.create(
            dataRepositoryClientProvider,
            myRobotInfoProvider);

    this.invitePresenterProvider = InvitePresenter_Factory.create(invitePresenterMembersInjector);

    this.inviteActivityMembersInjector =
        InviteActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            invitePresenterProvider);
  }

  @Override
  public void inject(InviteActivity activity) {
    // Hands the activity to the injector assembled in initialize, which fills its members from the
    // four providers given there.
    inviteActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public InviteComponent build() {
      // Fails fast with an IllegalStateException such as
      // "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set", because every
      // provider above reads from the parent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is discarded, but a null argument still throws NullPointerException.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder inviteModule(InviteModule inviteModule) {
      Preconditions.checkNotNull(inviteModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once, so a bad argument fails here rather than later as the build() error.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
