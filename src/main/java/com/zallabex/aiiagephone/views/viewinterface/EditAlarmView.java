/*
 * Callbacks for alarm editing: one resultOf_ method per named failure, resultOf_Throwable for a
 * thrown error, and separate success callbacks for add, delete and update requests.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface EditAlarmView extends MvpView {
    void resultOf_ALARMID_NULL();

    void resultOf_ALARM_EXIST();

    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NO_TOKEN();

    void resultOf_POST_LACK();

    void resultOf_ROBOT_ID_ZERO();

    void resultOf_SQL_FAIL_UPDATE();

    void resultOf_Throwable();

    void resultOf_USER_ID_ZERO();

    void resultOf_addNewAlarmPost();

    void resultOf_delAlarmPost();

    void resultOf_updateAlarmPost();
}
