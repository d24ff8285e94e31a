/*
 * Robot management callbacks. Cached and fresh robot lists arrive through separate methods so the
 * implementer can handle them differently, and goNext hands over a single looked-up robot entry.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.RobotByNumBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import java.util.List;

public interface RobotManageView extends MvpView {

    void showCacheRobotList(List<RobotInfoBean> robotList);

    void showRobotList(List<RobotInfoBean> robotList);

    void showError(String str);
    void goNext(RobotByNumBean.DataBean dataBean);
}
