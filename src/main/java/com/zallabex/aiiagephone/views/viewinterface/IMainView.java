/*
 * Callbacks to show or hide conversations, refresh, change the message icon, go on with a
 * RobotByNumBean entry, or show errors.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.RobotByNumBean;

public interface IMainView extends MvpView {
    void changeMessageIcon();

    void goNext(RobotByNumBean.DataBean dataBean);

    void hideConversation();

    void refresh();

    void showConversation();

    void showError(String message);
}
