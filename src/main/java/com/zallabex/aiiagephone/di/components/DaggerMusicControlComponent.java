/*
 * Builds and wires a MusicControlActivity, taking every dependency from an ApplicationComponent
 * supplied through the nested Builder. Builder.build rejects a missing ApplicationComponent, then
 * the constructor runs initialize once to set up one provider per value. Each provider forwards to
 * the matching ApplicationComponent method. These providers feed the MusicControlPresenter members
 * injector, which backs the presenter provider. The presenter provider and the entity providers
 * then back the activity injector, which inject uses to fill the activity's fields.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.MusicControlModule;
import com.zallabex.aiiagephone.presenters.MusicControlPresenter;
import com.zallabex.aiiagephone.presenters.MusicControlPresenter_Factory;
import com.zallabex.aiiagephone.presenters.MusicControlPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.MusicControlActivity;
import com.zallabex.aiiagephone.views.activity.MusicControlActivity_MembersInjector;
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

public final class DaggerMusicControlComponent implements MusicControlComponent {
  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<AudioControlInfo> audioControlInfoProvider;

  private Provider<Context> contextProvider;

  private Provider<RxBus> rxbusProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private MembersInjector<MusicControlPresenter> musicControlPresenterMembersInjector;

  private Provider<MusicControlPresenter> musicControlPresenterProvider;

  private MembersInjector<MusicControlActivity> musicControlActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked
   * applicationComponent; the assert only fires when JVM assertions are enabled.
   */
  private DaggerMusicControlComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of an earlier field. The
   * presenter injector must exist before the presenter factory, and that factory before the
   * activity injector, or they would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.mySelfInfoProvider =
        new Factory<MySelfInfo>() {
          // Read from the builder once, at initialize time, so a later applicationComponent(...)
          // call on the same builder does not reach this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MySelfInfo get() {
            // Nothing is cached here: each get calls mySelfInfo() again, and a null result throws
            // NullPointerException with this message instead of being handed on. The factories
            // below follow the same pattern.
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

    // The presenter gets the audio-control, self, context, bus, repository and message-center
    // providers. The robot and album providers are not passed here and reach only the activity.
    this.musicControlPresenterMembersInjector =
        MusicControlPresenter_MembersInjector.create(
            audioControlInfoProvider,
            mySelfInfoProvider,
            contextProvider,
            rxbusProvider,
            dataRepositoryClientProvider,
            communicateMsgCenterProvider);

    // The presenter provider wraps the presenter's members injector, which is the route by which
    // the presenter's own dependencies reach it when the activity injector asks for one.
    this.musicControlPresenterProvider =
        MusicControlPresenter_Factory.create(musicControlPresenterMembersInjector);

    // The activity receives the presenter through musicControlPresenterProvider rather than as a
    // fixed object, alongside the self, robot, album and audio-control providers.
    this.musicControlActivityMembersInjector =
        MusicControlActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            musicControlPresenterProvider,
            audioControlInfoProvider);
  }

  /**
   * Each call runs the same provider chain, so the entity values are asked of ApplicationComponent
   * afresh for every activity injected.
   */
  @Override
  public void inject(MusicControlActivity musicControlActivity) {
    musicControlActivityMembersInjector.injectMembers(musicControlActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
     * never called. Calling it twice on one builder yields two separate components.
     */
    public MusicControlComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMusicControlComponent(this);
    }

    /**
     * Rejects null with NullPointerException, then drops the module, so passing one changes no
     * binding.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder musicControlModule(MusicControlModule musicControlModule) {
      Preconditions.checkNotNull(musicControlModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException immediately rather than at build. A second call
     * replaces the first, and build uses whichever value is set when it runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
