/*
 * Abstract presenter contract for a video conversation shown in a RobotVideoView. initPresent
 * receives the room name, a creator flag and a timeout. Implementations then open the camera and
 * microphone, attach render views to a large and a small container by uid, and send robot control
 * commands. They also enter, time, quit and hang up the room.
 */
package com.zallabex.aiiagephone.presenters.im;

import android.view.View;
import android.view.ViewGroup;

import com.zallabex.aiiagephone.presenters.Presenter;
import com.zallabex.aiiagephone.views.viewinterface.RobotVideoView;
import com.zallabex.common.utils.IM.RobotControlType;

public abstract class VideoConversationPresent extends Presenter {

    /**
     * isCreator is a boxed Boolean, so unlike the primitive creator flags in the call-out contract
     * it can be passed as null.
     */
    public abstract void initPresent(RobotVideoView callInView, String roomName, Boolean isCreator, int timeOut);
    public abstract void openCameraAndMic();
    public abstract void initRenderRoot(ViewGroup roomLarge, ViewGroup roomSmall);
    public abstract void initRenderView(View nativeView);
    public abstract void initLargeSurfaceView(String uid);
    public abstract void initSmallSurfaceView(String uid);
    public abstract void setMic(boolean close);
    public abstract void switchCamera();
    public abstract void setLookModel(boolean clickLook);
    public abstract void inviteJoinVideo(String robotID);
    public abstract void controlRobotAction(RobotControlType type);
    public abstract void enterIMRoom(String roomName);
    public abstract void quitIMRoom();
    public abstract void startCountTime();
    public abstract void hangUp(String roomID);
}
