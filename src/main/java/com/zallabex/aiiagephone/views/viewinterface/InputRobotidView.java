/*
 * Callbacks to continue with a found RobotByNumBean entry, or show an error message.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.RobotByNumBean;

public interface InputRobotidView extends MvpView {
    void goNext(RobotByNumBean.DataBean dataBean);

    void showError(String message);
}
