// Stand-in for the NetEase IM SDK interface Observer: an event listener the app registers with the
// observe* calls of the stand-in services (no NetEase cloud here). Events arrive on the main thread.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
