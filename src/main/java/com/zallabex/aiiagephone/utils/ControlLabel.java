/*
 * Integer action codes that ControlCommand places before the comma of a command string; it uses
 * the head speed, light and heartbeat codes.
 */
package com.zallabex.aiiagephone.utils;

public class ControlLabel {
    public static final int ROBOT_DATA_STOP = 0; //停止一切
    public static final int ROBOT_DATA_RESET = -1;

    public static final int ROBOT_ROTATION_SPEED = 1;
    public static final int ROBOT_MOVE_SPEED = 2;
    public static final int ROBOT_MOVE_DISTANCE = 3;


    public static final int ROBOT_HEAD_UP_DOWN_ANGLE = 4; //头部上下
    public static final int ROBOT_HEAD_LEFT_RIGHT_ANGLE = 5; //头部左右
    /**
     * headRoatation(-5) sends "6,-5".
     */
    public static final int ROBOT_HEAD_LEFT_RIGHT_SPEED = 6; //头部左右加速
    public static final int ROBOT_HEAD_UP_DOWN_SPEED = 7; //头部上下加速

    public static final int ROBOT_LIGHT = 20; //灯
    public static final int ROBOT_HEART_NET = 99; //心跳模式
}
