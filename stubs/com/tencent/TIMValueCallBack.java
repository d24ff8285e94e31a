// Stand-in for the Tencent IM SDK interface TIMValueCallBack: the answer to a request that yields a value
// (no Tencent IM here).
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
