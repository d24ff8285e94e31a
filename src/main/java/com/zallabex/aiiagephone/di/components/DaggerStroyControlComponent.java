/*
 * Builds the object graph for StoryControlActivity from objects exposed by an
 * ApplicationComponent, the only input the Builder requires. initialize() wraps eight accessors of
 * that component in providers. Six of them go to the presenter's members injector, which feeds the
 * presenter factory. Four of them, plus that factory, go to the activity's members injector.
 * inject() runs the activity injector, so the activity receives its presenter and shared objects
 * in one call. The activityModule and storyControlModule setters only check for null and keep
 * nothing.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.StoryControlModule;
import com.zallabex.aiiagephone.presenters.StoryControlPresenter;
import com.zallabex.aiiagephone.presenters.StoryControlPresenter_Factory;
import com.zallabex.aiiagephone.presenters.StoryControlPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.StoryControlActivity;
import com.zallabex.aiiagephone.views.activity.StoryControlActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes only inject(); unlike the splash graph it has no Activity accessor and holds no cached
 * instance, so every lookup goes back to the application component.
 */
public final class DaggerStroyControlComponent implements StroyControlComponent {
  private MembersInjector<StoryControlActivity> storyControlActivityMembersInjector;
  private MembersInjector<StoryControlPresenter> storyControlPresenterMembersInjector;
  private Provider<StoryControlPresenter> storyControlPresenterProvider;
  private Provider<MySelfInfo> mySelfInfoProvider;
  private Provider<MyRobotInfo> myRobotInfoProvider;
  private Provider<AlbumInfo> albumInfoProvider;
  private Provider<AudioControlInfo> audioControlInfoProvider;
  private Provider<Context> contextProvider;
  private Provider<RxBus> rxbusProvider;
  private Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private DaggerStroyControlComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers are assigned first because each injector and factory receives the provider
   * references at creation; reordering so an injector is built earlier would give it null
   * providers.
   */
  private void initialize(final Builder builder) {  

    // Same pattern for all eight factories: each keeps its own final copy of
    // builder.applicationComponent and, on every get(), calls the matching accessor and rejects a
    // null result with NullPointerException.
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

    // myRobotInfo and albumInfo are consumed only by the activity injector, while context, rxbus,
    // dataRepositoryClient and communicateMsgCenter are consumed only by the presenter injector;
    // mySelfInfo and audioControlInfo feed both.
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

    this.audioControlInfoProvider =
        new Factory<AudioControlInfo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AudioControlInfo get() {
            return Preconditions.checkNotNull(
                applicationComponent.audioControlInfo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxbusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxbus(),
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

    // The field is named communicateMsgCenterProvider and reads communicateMsgCenter(), yet its
    // type is CommunicateMsgSendCenter.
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

    // The order of these six providers is the order the create method's parameters take; swapping
    // two of the same type would compile but wire them wrongly, and differing types would fail to
    // compile.
    this.storyControlPresenterMembersInjector =
        StoryControlPresenter_MembersInjector.create(
            audioControlInfoProvider,
            mySelfInfoProvider,
            contextProvider,
            rxbusProvider,
            dataRepositoryClientProvider,
            communicateMsgCenterProvider);

    // Must follow the presenter injector assignment, since the factory is given that injector
    // here.
    this.storyControlPresenterProvider =
        StoryControlPresenter_Factory.create(storyControlPresenterMembersInjector);

    // Receives the presenter provider, not a presenter, so a presenter is obtained when injection
    // happens, not while the component is built.
    this.storyControlActivityMembersInjector =
        StoryControlActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            audioControlInfoProvider,
            storyControlPresenterProvider);
  }

  @Override
  public void inject(StoryControlActivity storyControlActivity) {
    // Everything the activity needs is resolved now, through the providers set in initialize(); an
    // application component returning null for any of them makes this call throw.
    storyControlActivityMembersInjector.injectMembers(storyControlActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only applicationComponent is checked; if it was never set, build() throws
     * IllegalStateException naming ApplicationComponent.
     */
    public StroyControlComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStroyControlComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects null with NullPointerException even though the module is then dropped.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder storyControlModule(StoryControlModule storyControlModule) {
      Preconditions.checkNotNull(storyControlModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Keeps the last non-null value passed; build() reads whatever is stored when it is called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
