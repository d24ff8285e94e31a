// Part of the NetEase IM SDK stand-in (no NetEase cloud here): an InvocationFuture whose outcome the
// stand-in decided when the call was made; the callback runs on the main thread.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

final class StandInFuture<T> implements InvocationFuture<T> {
    private final boolean ok;
    private final T result;
    private final int code;

    private StandInFuture(boolean ok, T result, int code) {
        this.ok = ok;
        this.result = result;
        this.code = code;
    }

    static <T> StandInFuture<T> success(T result) {
        return new StandInFuture<>(true, result, Cloud.OK);
    }

    static <T> StandInFuture<T> failed(int code) {
        return new StandInFuture<>(false, null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
