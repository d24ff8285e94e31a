// Stand-in for the NetEase IM SDK interface AVChatCallback: the result of an audio/video room call (no
// NetEase cloud here). The stand-in calls it on the main thread.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
