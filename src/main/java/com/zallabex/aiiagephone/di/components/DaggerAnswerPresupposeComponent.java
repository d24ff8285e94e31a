/*
 * Fills an AnswerPresupposeActivity's injected members from a parent ApplicationComponent. Builder
 * holds the parent, and initialize() wraps five parent accessors as providers. Three of them, the
 * message send center, my-self info and the data repository client, go into a presenter members
 * injector that the presenter factory uses. The activity injector takes my-self info, robot info,
 * album info and that presenter provider. inject() runs it, and only then are the parent's
 * accessors called.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AnswerPresupposeModule;
import com.zallabex.aiiagephone.presenters.AnswerPresupposePresenter;
import com.zallabex.aiiagephone.presenters.AnswerPresupposePresenter_Factory;
import com.zallabex.aiiagephone.presenters.AnswerPresupposePresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.AnswerPresupposeActivity;
import com.zallabex.aiiagephone.views.activity.AnswerPresupposeActivity_MembersInjector;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerAnswerPresupposeComponent implements AnswerPresupposeComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  /**
   * Holds a provider of CommunicateMsgSendCenter read from the parent's communicateMsgCenter()
   * accessor; only the presenter injector receives it.
   */
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private MembersInjector<AnswerPresupposePresenter> answerPresupposePresenterMembersInjector;

  private Provider<AnswerPresupposePresenter> answerPresupposePresenterProvider;

  private MembersInjector<AnswerPresupposeActivity> answerPresupposeActivityMembersInjector;

  /**
   * build() is the only caller and passes itself, so the assert, which runs only with JVM
   * assertions enabled, never sees null.
   */
  private DaggerAnswerPresupposeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order, because each create() call receives current field values. The
   * presenter injector needs its three providers, the presenter factory needs that injector, and
   * the activity injector needs the presenter provider; reordering them would pass null.
   */
  private void initialize(final Builder builder) {

    // Captures the parent at initialize time and calls mySelfInfo() on every get() without caching
    // here. A null result throws NullPointerException with the message below.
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

    // For example, if communicateMsgCenter() returns null when the presenter is injected, get()
    // throws NullPointerException("Cannot return null from a non-@Nullable component method") and
    // that exception comes out of inject().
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

    // Positional order is message center, my-self info, data repository client, and it must match
    // the presenter injector's create(). mySelfInfoProvider is shared with the activity injector
    // below.
    this.answerPresupposePresenterMembersInjector =
        AnswerPresupposePresenter_MembersInjector.create(
            communicateMsgCenterProvider, mySelfInfoProvider, dataRepositoryClientProvider);

    // No scoping provider wraps this factory, so this component keeps no single presenter across
    // inject() calls.
    this.answerPresupposePresenterProvider =
        AnswerPresupposePresenter_Factory.create(answerPresupposePresenterMembersInjector);

    // Robot info and album info reach only the activity. The message center and repository client
    // reach the activity only through the presenter.
    this.answerPresupposeActivityMembersInjector =
        AnswerPresupposeActivity_MembersInjector.create(
            mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, answerPresupposePresenterProvider);
  }

  /**
   * Triggers the whole chain, so the parent accessors and presenter creation all run inside this
   * call.
   */
  @Override
  public void inject(AnswerPresupposeActivity answerPresupposeActivity) {
    answerPresupposeActivityMembersInjector.injectMembers(answerPresupposeActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when no parent was set, with the message
     * "com.zallabex.aiiagephone.di.components.ApplicationComponent must be set". Repeat calls each
     * return a new component over the same parent.
     */
    public AnswerPresupposeComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerPresupposeComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     *     deprecated.
     */
    @Deprecated
    public Builder answerPresupposeModule(AnswerPresupposeModule answerPresupposeModule) {
      // Nothing passed here is stored; only the null check runs.
      Preconditions.checkNotNull(answerPresupposeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is
     *     deprecated.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null right away with NullPointerException; a later call replaces the stored parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
