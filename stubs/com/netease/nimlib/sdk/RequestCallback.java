// Stand-in for the NetEase IM SDK interface RequestCallback: the result of an asynchronous service call
// (no NetEase cloud here). The stand-in calls it on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
