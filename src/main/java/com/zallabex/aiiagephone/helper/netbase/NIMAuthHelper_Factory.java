/*
 * Builds `NIMAuthHelper` instances for Dagger: `get()` calls the empty constructor, then passes
 * the new object to the members injector so its `@Inject` fields are filled.
 */
package com.zallabex.aiiagephone.helper.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NIMAuthHelper_Factory implements Factory<NIMAuthHelper> {
    private final MembersInjector<NIMAuthHelper> nIMAuthHelperMembersInjector;

    public NIMAuthHelper_Factory(MembersInjector<NIMAuthHelper> nIMAuthHelperMembersInjector) {
        // Java asserts run only when enabled, so without them a null injector fails later inside
        // `get()`.
        assert nIMAuthHelperMembersInjector != null;
        this.nIMAuthHelperMembersInjector = nIMAuthHelperMembersInjector;
    }

    @Override
    public NIMAuthHelper get() {
        return MembersInjectors.injectMembers(nIMAuthHelperMembersInjector, new NIMAuthHelper());
    }

    public static Factory<NIMAuthHelper> create(MembersInjector<NIMAuthHelper> nIMAuthHelperMembersInjector) {
        return new NIMAuthHelper_Factory(nIMAuthHelperMembersInjector);
    }
}
