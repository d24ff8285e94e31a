/*
 * Builds the dependency graph for the main activity and its fragments as a Dagger component. A
 * Builder collects an ActivityModule, an optional UserModule and the parent ApplicationComponent,
 * then the private constructor runs initialize once to wire every Provider and MembersInjector.
 * App-level objects are pulled from the ApplicationComponent on each get(). The Activity and the
 * conversation presenter are wrapped in ScopedProvider, so one instance serves the whole
 * component. Each inject call hands its target to the matching MembersInjector, whose providers
 * may in turn build presenters through their own injectors.
 */
package com.zallabex.aiiagephone.di.components;

import android.app.Activity;

import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ActivityModule_ActivityFactory;
import com.zallabex.aiiagephone.di.modules.UserModule;
import com.zallabex.aiiagephone.di.modules.UserModule_ProvideNimMsgConversationFactory;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.presenters.AlbumFragmentPresenter;
import com.zallabex.aiiagephone.presenters.AlbumFragmentPresenter_Factory;
import com.zallabex.aiiagephone.presenters.AlbumFragmentPresenter_MembersInjector;
import com.zallabex.aiiagephone.presenters.DiscoveryPresenter;
import com.zallabex.aiiagephone.presenters.DiscoveryPresenter_Factory;
import com.zallabex.aiiagephone.presenters.DiscoveryPresenter_MembersInjector;
import com.zallabex.aiiagephone.presenters.MainPresenter;
import com.zallabex.aiiagephone.presenters.MainPresenter_Factory;
import com.zallabex.aiiagephone.presenters.MainPresenter_MembersInjector;
import com.zallabex.aiiagephone.presenters.MePresenter;
import com.zallabex.aiiagephone.presenters.MePresenter_Factory;
import com.zallabex.aiiagephone.presenters.MePresenter_MembersInjector;
import com.zallabex.aiiagephone.presenters.RobotListViewPresent;
import com.zallabex.aiiagephone.presenters.RobotListViewPresent_Factory;
import com.zallabex.aiiagephone.presenters.RobotListViewPresent_MembersInjector;
import com.zallabex.aiiagephone.presenters.msgmgr.ConversationPresenter;
import com.zallabex.aiiagephone.presenters.msgmgr.netbase.NimMsgConversationPresenter;
import com.zallabex.aiiagephone.presenters.msgmgr.netbase.NimMsgConversationPresenter_Factory;
import com.zallabex.aiiagephone.presenters.msgmgr.netbase.NimMsgConversationPresenter_MembersInjector;
import com.zallabex.aiiagephone.views.activity.MainActivity;
import com.zallabex.aiiagephone.views.activity.MainActivity_MembersInjector;
import com.zallabex.aiiagephone.views.fragment.AlbumFragment;
import com.zallabex.aiiagephone.views.fragment.AlbumFragment_MembersInjector;
import com.zallabex.aiiagephone.views.fragment.ConversationFragment;
import com.zallabex.aiiagephone.views.fragment.ConversationFragment_MembersInjector;
import com.zallabex.aiiagephone.views.fragment.DiscoveryFragment;
import com.zallabex.aiiagephone.views.fragment.DiscoveryFragment_MembersInjector;
import com.zallabex.aiiagephone.views.fragment.MeFragment;
import com.zallabex.aiiagephone.views.fragment.MeFragment_MembersInjector;
import com.zallabex.aiiagephone.views.fragment.MyRobotFragment;
import com.zallabex.aiiagephone.views.fragment.MyRobotFragment_MembersInjector;
import com.zallabex.aiiagephone.views.fragment.VideoFragment;
import com.zallabex.aiiagephone.views.fragment.VideoFragment_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Scoped, so the Activity from ActivityModule is obtained once. The same object is returned by
   * activity() and handed to each presenter injector that lists it.
   */
  private Provider<Activity> activityProvider;

  /**
   * Typed as the ConversationPresenter interface. It is built by UserModule from
   * nimMsgConversationPresenterProvider and cached for the life of this component.
   */
  private Provider<ConversationPresenter> provideNimMsgConversationProvider;

  private Provider<MySelfInfo> mySelfInfoProvider;

  private Provider<MyRobotInfo> myRobotInfoProvider;

  private Provider<AlbumInfo> albumInfoProvider;

  private Provider<RobotStateInfo> robotStateInfoProvider;

  private Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider;

  private Provider<CommunicateMsgSendCenter> communicateMsgCenterProvider;

  private Provider<CommunicateMsgRecvCenter> communicateMsgRecvCenterProvider;

  private Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private Provider<RxBus> rxbusProvider;

  private Provider<UpdataInfo> updataInfoProvider;

  /**
   * Presenter injectors are paired with a Provider created from them; only the Provider is passed
   * on to the view injectors.
   */
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<AlbumFragmentPresenter> albumFragmentPresenterMembersInjector;

  private Provider<AlbumFragmentPresenter> albumFragmentPresenterProvider;

  private MembersInjector<AlbumFragment> albumFragmentMembersInjector;

  private Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider;

  private MembersInjector<RobotListViewPresent> robotListViewPresentMembersInjector;

  private Provider<RobotListViewPresent> robotListViewPresentProvider;

  private MembersInjector<VideoFragment> videoFragmentMembersInjector;

  private MembersInjector<MyRobotFragment> myRobotFragmentMembersInjector;

  private MembersInjector<NimMsgConversationPresenter> nimMsgConversationPresenterMembersInjector;

  private Provider<NimMsgConversationPresenter> nimMsgConversationPresenterProvider;

  private MembersInjector<ConversationFragment> conversationFragmentMembersInjector;

  private MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector;

  private Provider<DiscoveryPresenter> discoveryPresenterProvider;

  private MembersInjector<DiscoveryFragment> discoveryFragmentMembersInjector;

  private MembersInjector<MePresenter> mePresenterMembersInjector;

  private Provider<MePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  /**
   * Private, so Builder.build is the only way in, and it has already checked the required inputs.
   */
  private DaggerUserComponent(Builder builder) {
    // A Java assert runs only when assertions are enabled. build always passes itself, so this
    // holds whenever the constructor is reached.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of a provider field, so
   * a provider must be assigned before any injector or factory that lists it, or that call would
   * get null. For example, globalEventHandlerCenterProvider is set before
   * robotListViewPresentMembersInjector. That injector is set before robotListViewPresentProvider,
   * which videoFragmentMembersInjector then needs.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first value from the ActivityModule factory. The module itself is
    // read from the builder now, so calling the builder setter after build does not change this
    // component.
    this.activityProvider =
        ScopedProvider.create(
            ActivityModule_ActivityFactory.create(builder.activityModule));

    // Each bridge of this kind delegates to the parent ApplicationComponent on every get() and
    // caches nothing here, so any sharing is decided by the parent. The component reference is
    // copied from the builder when the bridge object is created.
    this.mySelfInfoProvider = new Factory<MySelfInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MySelfInfo get() {
        // A null from the parent fails fast with a NullPointerException carrying this message,
        // instead of being injected and failing later.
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
    this.robotStateInfoProvider = new Factory<RobotStateInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RobotStateInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.robotStateInfo(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    this.myMediaPlayerAndVibratorManagerProvider = new Factory<MyMediaPlayerAndVibratorManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MyMediaPlayerAndVibratorManager get() {
        return Preconditions.checkNotNull(
            applicationComponent.myMediaPlayerAndVibratorManager(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    this.communicateMsgCenterProvider = new Factory<CommunicateMsgSendCenter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CommunicateMsgSendCenter get() {
        return Preconditions.checkNotNull(
            applicationComponent.communicateMsgCenter(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    this.communicateMsgRecvCenterProvider =
        new Factory<CommunicateMsgRecvCenter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CommunicateMsgRecvCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.communicateMsgRecvCenter(),
                 "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dataRepositoryClientProvider = new Factory<DataRepositoryClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DataRepositoryClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.dataRepositoryClient(),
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
    this.updataInfoProvider = new Factory<UpdataInfo>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UpdataInfo get() {
        return Preconditions.checkNotNull(
            applicationComponent.updataInfo(),
             "Cannot return null from a non-@Nullable component method");
      }
    };
    // MainPresenter gets the repository client, bus, scoped Activity, update info and self info;
    // all five providers are assigned above.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(
            dataRepositoryClientProvider,
            rxbusProvider,
            activityProvider,
            updataInfoProvider,
            mySelfInfoProvider);
    // Unscoped: every get() goes through MainPresenter_Factory again, with nothing cached at this
    // level.
    this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);
    // MainActivity takes eight providers, including mainPresenterProvider, so injecting it reaches
    // the whole MainPresenter chain built just above.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            albumInfoProvider,
            robotStateInfoProvider,
            myMediaPlayerAndVibratorManagerProvider,
            communicateMsgCenterProvider,
            communicateMsgRecvCenterProvider,
            mainPresenterProvider);
    this.albumFragmentPresenterMembersInjector =
        AlbumFragmentPresenter_MembersInjector.create(
            mySelfInfoProvider,
            rxbusProvider,
            activityProvider,
            dataRepositoryClientProvider,
            albumInfoProvider);
    this.albumFragmentPresenterProvider =
        AlbumFragmentPresenter_Factory.create(albumFragmentPresenterMembersInjector);
    this.albumFragmentMembersInjector =
        AlbumFragment_MembersInjector.create(
            albumInfoProvider, mySelfInfoProvider, albumFragmentPresenterProvider);
    // Placed after the first presenter chains but still before the two injectors that list it, as
    // the assignment order requires.
    this.globalEventHandlerCenterProvider =
        new Factory<GlobalEventHandlerCenter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEventHandlerCenter get() {
            return Preconditions.checkNotNull(
                applicationComponent.globalEventHandlerCenter(),
                 "Cannot return null from a non-@Nullable component method");
          }
        };
    // RobotListViewPresent takes nine providers, the most of any presenter here. It reaches
    // VideoFragment only through robotListViewPresentProvider below.
    this.robotListViewPresentMembersInjector =
        RobotListViewPresent_MembersInjector.create(
            myRobotInfoProvider,
            mySelfInfoProvider,
            robotStateInfoProvider,
            activityProvider,
            dataRepositoryClientProvider,
            communicateMsgCenterProvider,
            communicateMsgRecvCenterProvider,
            globalEventHandlerCenterProvider,
            rxbusProvider);
    this.robotListViewPresentProvider =
        RobotListViewPresent_Factory.create(robotListViewPresentMembersInjector);
    // VideoFragment takes ten providers: the robot list presenter provider plus nine shared or
    // app-level ones.
    this.videoFragmentMembersInjector =
        VideoFragment_MembersInjector.create(
            mySelfInfoProvider,
            myRobotInfoProvider,
            updataInfoProvider,
            rxbusProvider,
            robotListViewPresentProvider,
            communicateMsgCenterProvider,
            dataRepositoryClientProvider,
            communicateMsgRecvCenterProvider,
            globalEventHandlerCenterProvider,
            robotStateInfoProvider);
    // MyRobotFragment receives only self info; no presenter provider is passed to it.
    this.myRobotFragmentMembersInjector = MyRobotFragment_MembersInjector.create(mySelfInfoProvider);
    this.nimMsgConversationPresenterMembersInjector =
        NimMsgConversationPresenter_MembersInjector.create(
            myRobotInfoProvider,
            mySelfInfoProvider,
            communicateMsgCenterProvider,
            dataRepositoryClientProvider,
            activityProvider,
            rxbusProvider);
    // Not given to any fragment directly; it only feeds the UserModule factory below.
    this.nimMsgConversationPresenterProvider =
        NimMsgConversationPresenter_Factory.create(nimMsgConversationPresenterMembersInjector);
    // ScopedProvider caches the ConversationPresenter that UserModule returns. If two
    // ConversationFragments are injected by one component, both receive the same presenter, unlike
    // the unscoped presenters above. builder.userModule is never null here, because build supplies
    // a default.
    this.provideNimMsgConversationProvider =
        ScopedProvider.create(
            UserModule_ProvideNimMsgConversationFactory.create(
                builder.userModule, nimMsgConversationPresenterProvider));
    this.conversationFragmentMembersInjector =
        ConversationFragment_MembersInjector.create(provideNimMsgConversationProvider);
    this.discoveryPresenterMembersInjector =
        DiscoveryPresenter_MembersInjector.create(
            activityProvider, dataRepositoryClientProvider, communicateMsgCenterProvider, rxbusProvider);
    this.discoveryPresenterProvider =
        DiscoveryPresenter_Factory.create(discoveryPresenterMembersInjector);
    this.discoveryFragmentMembersInjector =
        DiscoveryFragment_MembersInjector.create(myRobotInfoProvider, discoveryPresenterProvider);
    // MePresenter depends only on the scoped Activity.
    this.mePresenterMembersInjector = MePresenter_MembersInjector.create(activityProvider);
    this.mePresenterProvider = MePresenter_Factory.create(mePresenterMembersInjector);
    this.meFragmentMembersInjector =
        MeFragment_MembersInjector.create(
            mySelfInfoProvider,
            mePresenterProvider,
            communicateMsgCenterProvider,
            rxbusProvider);
  }

  /**
   * Returns the cached Activity, so repeated calls give the same object.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Delegates to the injector, which sets each field from its provider. The presenter field comes
   * through mainPresenterProvider.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AlbumFragment albumFragment) {
    albumFragmentMembersInjector.injectMembers(albumFragment);
  }

  @Override
  public void inject(VideoFragment videoFragment) {
    videoFragmentMembersInjector.injectMembers(videoFragment);
  }

  @Override
  public void inject(MyRobotFragment robotFragment) {
    myRobotFragmentMembersInjector.injectMembers(robotFragment);
  }

  /**
   * The fragment receives the scoped ConversationPresenter shared within this component.
   */
  @Override
  public void inject(ConversationFragment conversationFragment) {
    conversationFragmentMembersInjector.injectMembers(conversationFragment);
  }

  @Override
  public void inject(DiscoveryFragment discoveryFragment) {
    discoveryFragmentMembersInjector.injectMembers(discoveryFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  /**
   * Collects the three inputs. initialize reads them once when build is called, so later changes
   * to the builder do not reach an existing component.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing ActivityModule is reported before a missing ApplicationComponent, each as an
     * IllegalStateException naming the type. Only UserModule is optional. Each call creates a new
     * component with its own scoped Activity and conversation presenter.
     */
    public UserComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, so build can only see null here if the
     * setter was never called; a later call replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Required, because every bridge factory in initialize delegates its app-level object to this
     * parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
