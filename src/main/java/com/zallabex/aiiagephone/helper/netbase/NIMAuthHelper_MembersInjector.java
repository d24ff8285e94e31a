/*
 * Fills the six `@Inject` fields of a `NIMAuthHelper` from Dagger `Provider`s. `injectMembers`
 * sets all six in one call, and each static `inject*` method sets one field from a provider passed
 * in. Values are fetched from the providers at injection time, so whether helpers share objects
 * depends on how each provider is scoped. Direct field assignment works because both classes are
 * in the same package and those fields have no access modifier.
 */
package com.zallabex.aiiagephone.helper.netbase;

import android.content.Context;

import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NIMAuthHelper_MembersInjector implements MembersInjector<NIMAuthHelper> {
    /**
     * Providers are stored rather than values, so each injection calls `get()` again.
     */
    private final Provider<MySelfInfo> mySelfInfoProvider;
    private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
    private final Provider<Context> mContextProvider;
    private final Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider;
    private final Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider;
    private final Provider<RobotStateInfo> robotStateInfoProvider;

    /**
     * The asserts only run when assertions are enabled. Otherwise a null provider slips through
     * and fails later, in `injectMembers`, with a `NullPointerException`.
     */
    public NIMAuthHelper_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider,
                                         Provider<DataRepositoryClient> dataRepositoryClientProvider,
                                         Provider<Context> mContextProvider,
                                         Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
                                         Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider,
                                         Provider<RobotStateInfo> robotStateInfoProvider) {
        assert mySelfInfoProvider != null;
        this.mySelfInfoProvider = mySelfInfoProvider;
        assert dataRepositoryClientProvider != null;
        this.dataRepositoryClientProvider = dataRepositoryClientProvider;
        assert mContextProvider != null;
        this.mContextProvider = mContextProvider;
        assert msgRecvCenterProvider != null;
        this.msgRecvCenterProvider = msgRecvCenterProvider;
        assert globalEventHandlerCenterProvider != null;
        this.globalEventHandlerCenterProvider = globalEventHandlerCenterProvider;
        assert robotStateInfoProvider != null;
        this.robotStateInfoProvider = robotStateInfoProvider;
    }

    /**
     * The arguments are passed through in the same order the constructor declares. Swapping two of
     * the three same-typed-looking `Provider` parameters at a call site would not compile only
     * where their types differ.
     */
    public static MembersInjector<NIMAuthHelper> create(Provider<MySelfInfo> mySelfInfoProvider,
                                                        Provider<DataRepositoryClient> dataRepositoryClientProvider,
                                                        Provider<Context> mContextProvider,
                                                        Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
                                                        Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider,
                                                        Provider<RobotStateInfo> robotStateInfoProvider) {
        return new NIMAuthHelper_MembersInjector(mySelfInfoProvider, dataRepositoryClientProvider,
                mContextProvider, msgRecvCenterProvider, globalEventHandlerCenterProvider,
                robotStateInfoProvider);
    }

    @Override
    public void injectMembers(NIMAuthHelper instance) {
        // Fails early with a clear message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // `NIMAuthHelper` reads `mContext`, `mySelfInfo`, `dataRepositoryClient` and
        // `robotStateInfo` in its login paths, so calling `startLogin` before this method runs
        // would hit null fields.
        instance.mySelfInfo = mySelfInfoProvider.get();
        instance.dataRepositoryClient = dataRepositoryClientProvider.get();
        instance.mContext = mContextProvider.get();
        instance.msgRecvCenter = msgRecvCenterProvider.get();
        instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
        instance.robotStateInfo = robotStateInfoProvider.get();
    }

    /**
     * The static single-field helpers do not check `instance`. A null instance throws a
     * `NullPointerException` at the field write.
     */
    public static void injectMContext(NIMAuthHelper instance, Provider<Context> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }

    public static void injectDataRepositoryClient(NIMAuthHelper instance,
                                                  Provider<DataRepositoryClient> dataRepositoryClientProvider) {
        instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    }

    public static void injectMySelfInfo(NIMAuthHelper instance, Provider<MySelfInfo> mySelfInfoProvider) {
        instance.mySelfInfo = mySelfInfoProvider.get();
    }

    public static void injectGlobalEventHandlerCenter(NIMAuthHelper instance, Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
        instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
    }

    public static void injectMsgRecvCenter(NIMAuthHelper instance, Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider) {
        instance.msgRecvCenter = msgRecvCenterProvider.get();
    }

    /**
     * Sets only the field used by the IM login success callback; the other fields keep their
     * current values.
     */
    public static void injectRobotStateInfo(NIMAuthHelper instance, Provider<RobotStateInfo> robotStateInfoProvider) {
        instance.robotStateInfo = robotStateInfoProvider.get();
    }
}
