/*
 * Assembles the dependencies of the known-people-ask screen from a parent ApplicationComponent and
 * injects them into a KnownPeopleAskActivity. A Builder collects the parent, build() refuses to
 * continue without it, and the constructor calls initialize once. initialize turns five parent
 * accessors into providers. The message send center, self info and repository client go to the
 * presenter's members injector, which backs the presenter factory. Self info, robot info, album
 * info and that presenter provider go to the activity's members injector, which inject uses. The
 * self info provider is shared by the presenter and the activity; each get() reaches the parent
 * again.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.KnownPeopleAskModule;
import com.zallabex.aiiagephone.presenters.KnownPeopleAskPresenter;
import com.zallabex.aiiagephone.presenters.KnownPeopleAskPresenter_Factory;
import com.zallabex.aiiagephone.presenters.KnownPeopleAskPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.KnownPeopleAskActivity;
import com.zallabex.aiiagephone.views.activity.KnownPeopleAskActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKnownPeopleAskComponent implements KnownPeopleAskComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  /**
   * Provider for the message sender, read through the parent's communicateMsgCenter() accessor;
   * only the presenter uses it.
   */
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private MembersInjector<KnownPeopleAskPresenter> knownPeopleAskPresenterMembersInjector;
  private Provider<KnownPeopleAskPresenter> knownPeopleAskPresenterProvider;
  private MembersInjector<KnownPeopleAskActivity> knownPeopleAskActivityMembersInjector;

  private DaggerKnownPeopleAskComponent(Builder builder) {
    // The assert guards nothing unless assertions are enabled; build() is the real check that a
    // parent exists.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory keeps its own copy of the parent reference taken now, and every get() calls the
    // parent again. A null return becomes a NullPointerException instead of reaching the injected
    // field.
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

    // Same pattern as the other factories; it exists so the presenter can receive the sender
    // without this component holding a sender instance itself.
    this.communicateMsgCenterProvider =
        new Factory<CommunicateMsgSendCenter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CommunicateMsgSendCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.communicateMsgCenter(),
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

    // The three providers are passed in the order the presenter injector's create expects: sender,
    // self info, repository client. The injector must be assigned before the presenter factory
    // below captures it.
    this.knownPeopleAskPresenterMembersInjector =
        KnownPeopleAskPresenter_MembersInjector.create(
            communicateMsgCenterProvider,
            mySelfInfoProvider,
            dataRepositoryClientProvider);

    this.knownPeopleAskPresenterProvider =
        KnownPeopleAskPresenter_Factory.create(knownPeopleAskPresenterMembersInjector);

    // Built last because it needs the presenter provider from the previous step; assigning it
    // earlier would hand create a null presenter provider.
    this.knownPeopleAskActivityMembersInjector =
        KnownPeopleAskActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            knownPeopleAskPresenterProvider);
  }

  @Override
  public void inject(KnownPeopleAskActivity activity) {
    // Delegates to the members injector prepared in initialize; the component itself keeps no
    // reference to the activity.
    knownPeopleAskActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public KnownPeopleAskComponent build() {
      // Without a parent, every provider would fail, so build() throws IllegalStateException, e.g.
      // "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set".
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerKnownPeopleAskComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Null still throws NullPointerException even though the module is then dropped.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder knownPeopleAskModule(KnownPeopleAskModule knownPeopleAskModule) {
      // Same rule: the argument is checked for null and then ignored.
      Preconditions.checkNotNull(knownPeopleAskModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null fails here with NullPointerException, so a stored null never reaches build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
