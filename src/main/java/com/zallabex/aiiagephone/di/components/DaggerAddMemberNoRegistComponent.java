/*
 * Wires the dependencies of AddMemberNoRegistActivty from an ApplicationComponent that the Builder
 * must be given. initialize turns four ApplicationComponent accessors into providers. It feeds the
 * DataRepositoryClient and MySelfInfo providers into the AddNoRegisterPresent members injector and
 * wraps that injector in the presenter factory. The activity's members injector then receives that
 * presenter provider plus the MySelfInfo, MyRobotInfo and AlbumInfo providers. inject only
 * delegates to that last injector, and nothing in this class caches a value: each accessor
 * provider goes back to the ApplicationComponent on every request.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddMemberNoRegistModule;
import com.zallabex.aiiagephone.presenters.AddNoRegisterPresent;
import com.zallabex.aiiagephone.presenters.AddNoRegisterPresent_Factory;
import com.zallabex.aiiagephone.presenters.AddNoRegisterPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.AddMemberNoRegistActivty;
import com.zallabex.aiiagephone.views.activity.AddMemberNoRegistActivty_MembersInjector;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddMemberNoRegistComponent implements AddMemberNoRegistComponent {
  private MembersInjector<AddMemberNoRegistActivty> addMemberNoRegistActivtyMembersInjector;

  private Provider<AddNoRegisterPresent> addNoRegisterPresentProvider;

  private MembersInjector<AddNoRegisterPresent> addNoRegisterPresentMembersInjector;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  /**
   * Reached only from Builder.build, which has already rejected a missing ApplicationComponent;
   * the assert itself runs only when the JVM has assertions enabled.
   */
  private DaggerAddMemberNoRegistComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.applicationComponent into its own field when it is
    // created, so changing the Builder later does not affect this component. get() calls the
    // accessor on every request and throws NullPointerException with the given message if it
    // returns null, so a null surfaces during injection, not at build time.
    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.mySelfInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.myRobotInfoProvider =
        new Factory<MyRobotInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MyRobotInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.myRobotInfo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumInfoProvider =
        new Factory<AlbumInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AlbumInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.albumInfo(), "Cannot return null from a non-@Nullable component method");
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

    // Order matters: create receives whatever the provider fields hold at this moment, so the
    // accessor providers above must already be assigned or null would be handed on.
    this.addNoRegisterPresentMembersInjector =
        AddNoRegisterPresent_MembersInjector.create(
            dataRepositoryClientProvider,
            mySelfInfoProvider);

    // The presenter factory is given the members injector rather than the raw providers, so the
    // presenter's DataRepositoryClient and MySelfInfo arrive through that injector.
    this.addNoRegisterPresentProvider =
        AddNoRegisterPresent_Factory.create(addNoRegisterPresentMembersInjector);

    // Last step of initialize because it needs the presenter provider just built; MySelfInfo is
    // the one provider shared by both the presenter and the activity.
    this.addMemberNoRegistActivtyMembersInjector =
        AddMemberNoRegistActivty_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            addNoRegisterPresentProvider);
  }

  @Override
  public void inject(AddMemberNoRegistActivty addMemberNoRegistActivty) {
    addMemberNoRegistActivtyMembersInjector.injectMembers(addMemberNoRegistActivty);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AddMemberNoRegistComponent build() {
      // ApplicationComponent is the only required input; building without it fails here, before
      // any provider is wired.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMemberNoRegistComponent(this);
    }

    @Deprecated
    public Builder addMemberNoRegistModule(AddMemberNoRegistModule addMemberNoRegistModule) {
      Preconditions.checkNotNull(addMemberNoRegistModule);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Passing null throws NullPointerException at once instead of waiting for build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
