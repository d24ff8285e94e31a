/*
 * Robot list screen callbacks: a list to display, an error string, and a signal to refresh the
 * notification icon.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import java.util.List;

/**
 * 描述: 机器人列表界面的接口
 */
public interface RobotListView extends MvpView {

    void showRobotList(List<RobotInfoBean> robotList);

    void showError(String str);

    void changeMessageIcon();//更新小铃铛
}
