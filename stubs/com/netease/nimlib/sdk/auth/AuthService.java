// Stand-in for the NetEase IM SDK interface AuthService: IM login and logout (no NetEase cloud here; an
// account/token pair succeeds when the robot server stand-in registered it through NimStandIn).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
