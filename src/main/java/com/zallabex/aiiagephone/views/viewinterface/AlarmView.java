/*
 * Callbacks an implementation receives after alarm requests: the fetched CustomAlarmBean list,
 * completion of a delete or update, or an error message.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.CustomAlarmBean;

import java.util.List;

public interface AlarmView extends MvpView {
    void resultOf_getAllAlarmPost(List<CustomAlarmBean> alarms);

    void resultOf_delAlarmPost();

    void resultOf_updateAlarmPost();

    void showError(String message);
}
