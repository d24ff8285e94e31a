/*
 * Wires the members-manager screen to objects from a parent ApplicationComponent and injects them
 * into a MembersManagerActivity. The Builder takes the parent, build() insists on it, and
 * initialize runs once from the constructor. initialize makes four parent-backed providers, builds
 * the presenter's injector from the repository client and robot info, derives the presenter
 * factory, then builds the activity's injector. Unlike the invite screen, the activity also
 * receives the repository client provider directly. So the presenter and the activity share that
 * provider, whose get() asks the parent each time.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.MembersManagerModule;
import com.zallabex.aiiagephone.presenters.MembersManagerPresenter;
import com.zallabex.aiiagephone.presenters.MembersManagerPresenter_Factory;
import com.zallabex.aiiagephone.presenters.MembersManagerPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.MembersManagerActivity;
import com.zallabex.aiiagephone.views.activity.MembersManagerActivity_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMembersManagerComponent implements MembersManagerComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  /**
   * Shared by the presenter injector and the activity injector; it does not cache, so sameness of
   * the client depends on the parent's accessor.
   */
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private MembersInjector<MembersManagerPresenter> membersManagerPresenterMembersInjector;
  private Provider<MembersManagerPresenter> membersManagerPresenterProvider;
  private MembersInjector<MembersManagerActivity> membersManagerActivityMembersInjector;

  private DaggerMembersManagerComponent(Builder builder) {
    // Effective only with assertions enabled; a missing parent is already caught by build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The parent reference is copied into the factory at this point, and get() calls it on every
    // use, turning a null answer into a NullPointerException with the message shown.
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

    // Must be created before the presenter factory, which takes this injector as its argument.
    this.membersManagerPresenterMembersInjector =
        MembersManagerPresenter_MembersInjector.create(
            dataRepositoryClientProvider,
            myRobotInfoProvider);

    this.membersManagerPresenterProvider =
        MembersManagerPresenter_Factory.create(membersManagerPresenterMembersInjector);

    // Five providers in the order the injector's create lists them: self info, robot info, album
    // info, repository client, presenter. Built last because the presenter provider has to be
    // assigned already.
    this.membersManagerActivityMembersInjector =
        MembersManagerActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            dataRepositoryClientProvider,
            membersManagerPresenterProvider);
  }

  @Override
  public void inject(MembersManagerActivity activity) {
    // Runs the activity injector set up in initialize; the component holds no per-activity state.
    membersManagerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MembersManagerComponent build() {
      // Throws IllegalStateException, e.g.
      // "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set", since all four
      // providers read from the parent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMembersManagerComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is checked for null, so passing null throws, but the module is otherwise
      // ignored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder membersManagerModule(MembersManagerModule membersManagerModule) {
      // Same behaviour: NullPointerException on null, otherwise nothing is stored.
      Preconditions.checkNotNull(membersManagerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null parent fails here instead of at build(); the last non-null value set is the one
      // build() uses.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
