/*
 * Wires the Dagger component that injects VideoActivity. A Builder takes an ActivityModule, an
 * optional VideoConversationModule and the parent ApplicationComponent. initialize then builds the
 * providers once. Self, robot and album info come from the parent on every get(). The video
 * conversation presenter is assembled from a presenter injector, its factory and the module, then
 * cached. inject hands VideoActivity to the single MembersInjector, which draws on those
 * providers.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.VideoConversationModule;
import com.zallabex.aiiagephone.di.modules.VideoConversationModule_ProvideGetNIMVideoConversationCaseFactory;
import com.zallabex.aiiagephone.presenters.im.VideoConversationPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoConversationPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoConversationPresent_Factory;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoConversationPresent_MembersInjector;
import com.zallabex.aiiagephone.views.activity.VideoActivity;
import com.zallabex.aiiagephone.views.activity.VideoActivity_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVideoConversationComponent implements VideoConversationComponent {
  /**
   * The only injector used by inject. The presenter injector is reached only through the
   * conversation provider chain.
   */
  private MembersInjector<VideoActivity> videoActivityMembersInjector;

  /**
   * Typed as the VideoConversationPresent interface and scoped. It is built by
   * VideoConversationModule from nimVideoConversationPresentProvider, so every get() within one
   * component returns the same presenter.
   */
  private Provider<VideoConversationPresent> provideGetNIMVideoConversationCaseProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private MembersInjector<NimVideoConversationPresent> nimVideoConversationPresentMembersInjector;

  private Provider<NimVideoConversationPresent> nimVideoConversationPresentProvider;

  private Provider<Activity> activityProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<RxBus> rxbusProvider;

  /**
   * Private, reached only through Builder.build after its checks.
   */
  private DaggerVideoConversationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. activityProvider, communicateMsgCenterProvider and
   * rxbusProvider are set before the presenter injector takes them, and the presenter chain is
   * complete before videoActivityMembersInjector. Moving an assignment below its first use would
   * pass null into that create call.
   */
  private void initialize(final Builder builder) {

    // Not cached: each get() asks the parent ApplicationComponent, and throws a
    // NullPointerException with this message if it returns null.
    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.mySelfInfo(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myRobotInfoProvider = new Factory<MyRobotInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyRobotInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.myRobotInfo(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    this.albumInfoProvider = new Factory<AlbumInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AlbumInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.albumInfo(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    // Cached per component: the Activity from ActivityModule is read once and reused by the
    // presenter injector.
    this.activityProvider =
        ScopedProvider.create(
            ActivityModule_ActivityFactory.create(builder.activityModule));

    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CommunicateMsgSendCenter get() {
        return Preconditions.checkNotNull(
            applicationComponent.communicateMsgCenter(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxbusProvider = new Factory<RxBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.rxbus(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    // The presenter receives the scoped Activity, self info, send center and bus.
    this.nimVideoConversationPresentMembersInjector =
        NimVideoConversationPresent_MembersInjector.create(
            activityProvider,
            mySelfInfoProvider,
            communicateMsgCenterProvider,
            rxbusProvider);
    this.nimVideoConversationPresentProvider =
        NimVideoConversationPresent_Factory.create(nimVideoConversationPresentMembersInjector);
    // Scoped, so a second get() returns the first presenter instead of running the module factory
    // again. builder.videoConversationModule is non-null, because build supplies a default.
    this.provideGetNIMVideoConversationCaseProvider =
        ScopedProvider.create(
            VideoConversationModule_ProvideGetNIMVideoConversationCaseFactory.create(
                builder.videoConversationModule, nimVideoConversationPresentProvider));
    this.videoActivityMembersInjector =
        VideoActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            provideGetNIMVideoConversationCaseProvider);
  }

  /**
   * Sets VideoActivity's fields from four providers; the presenter field gets the cached instance.
   */
  @Override
  public void inject(VideoActivity videoActivity) {
    videoActivityMembersInjector.injectMembers(videoActivity);
  }

  public static final class Builder {
    private VideoConversationModule videoConversationModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * ActivityModule and ApplicationComponent are required and checked in that order. A missing
     * VideoConversationModule is replaced by a new default instance. Each call yields a separate
     * component with its own cached Activity and presenter.
     */
    public VideoConversationComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (videoConversationModule == null) {
        this.videoConversationModule = new VideoConversationModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoConversationComponent(this);
    }

    /**
     * The setters reject null with a NullPointerException and return the builder for chaining; a
     * later call replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder videoConversationModule(VideoConversationModule videoConversationModule) {
      this.videoConversationModule = Preconditions.checkNotNull(videoConversationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
