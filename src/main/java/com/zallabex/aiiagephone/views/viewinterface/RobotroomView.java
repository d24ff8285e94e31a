package com.zallabex.aiiagephone.views.viewinterface;

/**
 * 描述: 机器人房间界面的接口
 */
public interface RobotroomView extends MvpView{
}
