/*
 * Separate cached and fresh robot-list callbacks plus an error string, as in the management view,
 * for choosing a robot.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import java.util.List;

public interface RobotSelectView extends MvpView {

    void showCacheRobotList(List<RobotInfoBean> robotList);

    void showRobotList(List<RobotInfoBean> robotList);

    void showError(String str);
}
