// Stand-in for the NetEase IM SDK interface InvocationFuture: the pending result of a service call, handed
// to a RequestCallback (no NetEase cloud here).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
