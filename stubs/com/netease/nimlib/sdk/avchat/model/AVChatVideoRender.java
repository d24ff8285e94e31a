// Stand-in for the NetEase IM SDK class AVChatVideoRender: the surface a call's video is drawn on. No
// NetEase cloud and no video here: a plain SurfaceView that the stand-in binds to an account.
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatVideoRender extends SurfaceView {
    public AVChatVideoRender(Context context) {
        super(context);
    }
}
