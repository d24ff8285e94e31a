/*
 * Assembles the application-wide object graph from one ApplicationModule and exposes it through
 * the ApplicationComponent accessors that child components call. initialize wires every provider
 * once, in dependency order: the Context and RxBus first, then user and robot info, the repository
 * client, picture interaction, send and receive message centers, update info, global event
 * handler, robot state, the NIM-based auth helper, and finally several context-only services. Most
 * providers are wrapped in ScopedProvider, so each accessor hands out one shared instance for the
 * life of this component.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ApplicationModule;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideAlarmVoiceInfoFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideAlbumInfoFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideAudioControlInfoFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideCommunicateMsgCenteFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideCommunicateRecvMsgCenterFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideDataRepositoryClientFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideExBusFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideGlobalEventHandlerCenterFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideLoginHelperFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideMyCameraManagerFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideMyMediaPlayerAndVibratorManagerFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideMyRobotInfoFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideMySelfInfoFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideOssPictureInteractionFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideRobotStateInfoFactory;
import com.zallabex.aiiagephone.di.modules.ApplicationModule_ProvideUpdataInfoFactory;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.helper.MyCameraManager;
import com.zallabex.aiiagephone.helper.netbase.NIMAuthHelper;
import com.zallabex.aiiagephone.helper.netbase.NIMAuthHelper_Factory;
import com.zallabex.aiiagephone.helper.netbase.NIMAuthHelper_MembersInjector;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgRecvCenter;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgRecvCenter_Factory;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgRecvCenter_MembersInjector;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgSendCenter;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgSendCenter_Factory;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgSendCenter_MembersInjector;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlarmVoiceInfo;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.datainteraction.OssPictureInteraction;
import com.zallabex.data.repository.datainteraction.OssPictureInteraction_Factory;
import com.zallabex.data.repository.datainteraction.OssPictureInteraction_MembersInjector;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.zallabex.data.repository.repository.DataRepositoryClientIns;
import com.zallabex.data.repository.repository.DataRepositoryClientIns_Factory;
import com.zallabex.data.repository.repository.DataRepositoryClientIns_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Declared first but assigned near the end of initialize, after the NIMAuthHelper chain it
     * depends on.
     */
    private Provider<AuthHelper> provideLoginHelperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<RxBus> provideExBusProvider;

    private Provider<MySelfInfo> provideMySelfInfoProvider;

    private Provider<MyRobotInfo> provideMyRobotInfoProvider;

    /**
     * Field injector for DataRepositoryClientIns, fed with the user info, robot info and context
     * providers.
     */
    private MembersInjector<DataRepositoryClientIns> dataRepositoryClientInsMembersInjector;

    /**
     * Unscoped on its own; the scoped module provider below wraps it, so caching happens on the
     * module-exposed DataRepositoryClient.
     */
    private Provider<DataRepositoryClientIns> dataRepositoryClientInsProvider;

    private Provider<DataRepositoryClient> provideDataRepositoryClientProvider;

    private MembersInjector<OssPictureInteraction> ossPictureInteractionMembersInjector;

    private Provider<OssPictureInteraction> ossPictureInteractionProvider;

    private Provider<OssBaseInteraction> provideOssPictureInteractionProvider;

    private MembersInjector<NimCommunicateMsgSendCenter> nimCommunicateMsgSendCenterMembersInjector;

    private Provider<NimCommunicateMsgSendCenter> nimCommunicateMsgSendCenterProvider;

    private Provider<CommunicateMsgSendCenter> provideCommunicateMsgCenteProvider;

    private MembersInjector<NimCommunicateMsgRecvCenter>
            nimCommunicateMsgRecvCenterMembersInjector;

    private Provider<NimCommunicateMsgRecvCenter> nimCommunicateMsgRecvCenterProvider;

    private Provider<CommunicateMsgRecvCenter> provideCommunicateRecvMsgCenterProvider;

    private Provider<UpdataInfo> provideUpdataInfoProvider;

    private Provider<GlobalEventHandlerCenter> provideGlobalEventHandlerCenterProvider;

    private Provider<RobotStateInfo> provideRobotStateInfoProvider;

    private MembersInjector<NIMAuthHelper> nIMAuthHelperMembersInjector;

    private Provider<NIMAuthHelper> nIMAuthHelperProvider;

    private Provider<AudioControlInfo> provideAudioControlInfoProvider;

    private Provider<AlbumInfo> provideAlbumInfoProvider;

    private Provider<MyMediaPlayerAndVibratorManager> provideMyMediaPlayerAndVibratorManagerProvider;

    private Provider<AlarmVoiceInfo> provideAlarmVoiceInfoProvider;

    private Provider<MyCameraManager> provideMyCameraManagerProvider;

    private DaggerApplicationComponent(Builder builder) {
        // Only Builder.build calls this constructor, after it has checked that a module was
        // supplied.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assigned first because nearly every later provider receives this field; anything placed
        // above it would capture null. ScopedProvider keeps the first context the module returns,
        // and context() yields that object from then on.
        this.provideApplicationContextProvider =
                ScopedProvider.create(
                        ApplicationModule_ProvideApplicationContextFactory.create(
                                builder.applicationModule));

        this.provideExBusProvider =
                ScopedProvider.create(ApplicationModule_ProvideExBusFactory.create(builder.applicationModule));

        // Depends only on the module and context; user and robot info must exist before the
        // repository, messaging and auth chains below consume them.
        this.provideMySelfInfoProvider = ScopedProvider.create(
                ApplicationModule_ProvideMySelfInfoFactory.create(builder.applicationModule, this.provideApplicationContextProvider));

        this.provideMyRobotInfoProvider = ScopedProvider.create(
                ApplicationModule_ProvideMyRobotInfoFactory.create(builder.applicationModule, this.provideApplicationContextProvider));

        // The repository client takes three steps: a members injector, a factory that builds and
        // injects a DataRepositoryClientIns, then the module method that exposes it as
        // DataRepositoryClient, cached by ScopedProvider.
        this.dataRepositoryClientInsMembersInjector = DataRepositoryClientIns_MembersInjector.create(this.provideMySelfInfoProvider, this.provideMyRobotInfoProvider, this.provideApplicationContextProvider);
        this.dataRepositoryClientInsProvider = DataRepositoryClientIns_Factory.create(this.dataRepositoryClientInsMembersInjector);
        this.provideDataRepositoryClientProvider = ScopedProvider.create(ApplicationModule_ProvideDataRepositoryClientFactory.create(builder.applicationModule, this.dataRepositoryClientInsProvider));

        this.ossPictureInteractionMembersInjector = OssPictureInteraction_MembersInjector.create(this.provideMySelfInfoProvider);
        // Here the implementation provider is itself scoped, so both the OssPictureInteraction and
        // the module-exposed OssBaseInteraction are cached.
        this.ossPictureInteractionProvider = ScopedProvider.create(OssPictureInteraction_Factory.create(this.ossPictureInteractionMembersInjector));
        this.provideOssPictureInteractionProvider = ScopedProvider.create(ApplicationModule_ProvideOssPictureInteractionFactory.create(builder.applicationModule, this.ossPictureInteractionProvider));

        // The send center's injector takes robot info, user info and bus in this order; its
        // factory also receives the context provider separately.
        this.nimCommunicateMsgSendCenterMembersInjector = NimCommunicateMsgSendCenter_MembersInjector.create(this.provideMyRobotInfoProvider, this.provideMySelfInfoProvider, this.provideExBusProvider);
        this.nimCommunicateMsgSendCenterProvider = NimCommunicateMsgSendCenter_Factory.create(this.nimCommunicateMsgSendCenterMembersInjector, this.provideApplicationContextProvider);
        this.provideCommunicateMsgCenteProvider = ScopedProvider.create(ApplicationModule_ProvideCommunicateMsgCenteFactory.create(builder.applicationModule, this.nimCommunicateMsgSendCenterProvider));

        // The receive center needs the repository client, so this block must follow the repository
        // chain above.
        this.nimCommunicateMsgRecvCenterMembersInjector = NimCommunicateMsgRecvCenter_MembersInjector.create(this.provideExBusProvider, this.provideMySelfInfoProvider, this.provideDataRepositoryClientProvider);
        this.nimCommunicateMsgRecvCenterProvider = NimCommunicateMsgRecvCenter_Factory.create(this.nimCommunicateMsgRecvCenterMembersInjector);
        this.provideCommunicateRecvMsgCenterProvider = ScopedProvider.create(ApplicationModule_ProvideCommunicateRecvMsgCenterFactory.create(builder.applicationModule, this.nimCommunicateMsgRecvCenterProvider));

        this.provideUpdataInfoProvider = ScopedProvider.create(ApplicationModule_ProvideUpdataInfoFactory.create(builder.applicationModule, this.provideApplicationContextProvider, this.provideExBusProvider));

        // The global event handler takes the send center and update info, so both must be assigned
        // above; moving this line earlier would pass null providers into the factory.
        this.provideGlobalEventHandlerCenterProvider = ScopedProvider.create(ApplicationModule_ProvideGlobalEventHandlerCenterFactory.create(builder.applicationModule, this.provideExBusProvider, this.provideCommunicateMsgCenteProvider, this.provideApplicationContextProvider, this.provideMySelfInfoProvider, this.provideUpdataInfoProvider));

        // Robot state depends on the send center, bus, context, user info and robot info, all
        // assigned above.
        this.provideRobotStateInfoProvider = ScopedProvider.create(ApplicationModule_ProvideRobotStateInfoFactory.create(builder.applicationModule, this.provideCommunicateMsgCenteProvider, this.provideExBusProvider, this.provideApplicationContextProvider, this.provideMySelfInfoProvider, this.provideMyRobotInfoProvider));

        // The auth helper sits at the top of the dependency chain, taking six providers built
        // above, including the receive center, event handler and robot state. It is scoped, then
        // handed to the module's login-helper method for loginHelper().
        this.nIMAuthHelperMembersInjector = NIMAuthHelper_MembersInjector.create(this.provideMySelfInfoProvider, this.provideDataRepositoryClientProvider, this.provideApplicationContextProvider, this.provideCommunicateRecvMsgCenterProvider, this.provideGlobalEventHandlerCenterProvider, this.provideRobotStateInfoProvider);
        this.nIMAuthHelperProvider = ScopedProvider.create(NIMAuthHelper_Factory.create(this.nIMAuthHelperMembersInjector));
        this.provideLoginHelperProvider = ScopedProvider.create(ApplicationModule_ProvideLoginHelperFactory.create(builder.applicationModule, this.nIMAuthHelperProvider));

        // The remaining services need only the module and context, so their place after the auth
        // chain has no dependency reason.
        this.provideAudioControlInfoProvider = ScopedProvider.create(
                ApplicationModule_ProvideAudioControlInfoFactory.create(builder.applicationModule, this.provideApplicationContextProvider));

        this.provideAlbumInfoProvider = ScopedProvider.create(
                ApplicationModule_ProvideAlbumInfoFactory.create(builder.applicationModule, this.provideApplicationContextProvider));

        this.provideMyMediaPlayerAndVibratorManagerProvider = ScopedProvider.create(
                ApplicationModule_ProvideMyMediaPlayerAndVibratorManagerFactory.create(builder.applicationModule, this.provideApplicationContextProvider));

        this.provideAlarmVoiceInfoProvider = ScopedProvider.create(
                ApplicationModule_ProvideAlarmVoiceInfoFactory.create(builder.applicationModule,this.provideApplicationContextProvider));

        this.provideMyCameraManagerProvider = ScopedProvider.create(
                ApplicationModule_ProvideMyCameraManagerFactory.create(builder.applicationModule,this.provideApplicationContextProvider));
    }

    /**
     * Each accessor calls get on the matching provider; for the scoped ones the first call creates
     * the instance and later calls return the same object. Child components reach these through
     * their own delegating factories.
     */
    @Override
    public Context context() {
        return this.provideApplicationContextProvider.get();
    }

    @Override
    public RxBus rxbus() {
        return this.provideExBusProvider.get();
    }

    @Override
    public DataRepositoryClient dataRepositoryClient() {
        return this.provideDataRepositoryClientProvider.get();
    }

    @Override
    public OssBaseInteraction ossPictureInteraction() {
        return this.provideOssPictureInteractionProvider.get();
    }

    @Override
    public CommunicateMsgSendCenter communicateMsgCenter() {
        return this.provideCommunicateMsgCenteProvider.get();
    }

    @Override
    public CommunicateMsgRecvCenter communicateMsgRecvCenter() {
        return this.provideCommunicateRecvMsgCenterProvider.get();
    }

    @Override
    public GlobalEventHandlerCenter globalEventHandlerCenter() {
        return this.provideGlobalEventHandlerCenterProvider.get();
    }

    /**
     * The first call runs the module's login-helper method, which receives the scoped
     * NIMAuthHelper provider wired above.
     */
    @Override
    public AuthHelper loginHelper() {
        return this.provideLoginHelperProvider.get();
    }

    @Override
    public MySelfInfo mySelfInfo() {
        return this.provideMySelfInfoProvider.get();
    }

    @Override
    public AudioControlInfo audioControlInfo() {
        return this.provideAudioControlInfoProvider.get();
    }

    @Override
    public MyRobotInfo myRobotInfo() {
        return this.provideMyRobotInfoProvider.get();
    }

    @Override
    public AlbumInfo albumInfo() {
        return this.provideAlbumInfoProvider.get();
    }

    @Override
    public RobotStateInfo robotStateInfo() {
        return this.provideRobotStateInfoProvider.get();
    }

    @Override
    public UpdataInfo updataInfo() {
        return this.provideUpdataInfoProvider.get();
    }

    @Override
    public MyMediaPlayerAndVibratorManager myMediaPlayerAndVibratorManager() {
        return this.provideMyMediaPlayerAndVibratorManagerProvider.get();
    }

    @Override
    public AlarmVoiceInfo alarmVoiceInfo() {
        return this.provideAlarmVoiceInfoProvider.get();
    }

    @Override
    public MyCameraManager myCameraManager() {
        return this.provideMyCameraManagerProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {}

        public ApplicationComponent build() {
            // An unset module fails here with IllegalStateException rather than later inside
            // initialize, where every factory reads builder.applicationModule.
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Null is rejected at once with NullPointerException; calling this again replaces the
            // earlier module.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
