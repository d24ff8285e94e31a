// Stand-in for the NetEase IM SDK class NIMClient: the entry to the IM services (no NetEase cloud here).
// getService gives the in-memory stand-in services; getStatus the stand-in's online status.
package com.netease.nimlib.sdk;

import com.netease.nimlib.standin.Cloud;

public final class NIMClient {
    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        return Cloud.service(clazz);
    }

    public static StatusCode getStatus() {
        return Cloud.get().status();
    }
}
