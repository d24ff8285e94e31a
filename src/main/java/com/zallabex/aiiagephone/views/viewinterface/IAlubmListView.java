/*
 * Callbacks for an album list: picture results arrive through resultOf_GetPicPost with two strings
 * and a position. Refresh state, the empty-picture switch and message ids are pushed in from
 * outside, and each named failure has its own resultOf_ method. It does not extend MvpView.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface IAlubmListView {
    void deleteOssPictures();

    void initfragment();

    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_GetAblumRobot();

    void resultOf_GetListPost();

    void resultOf_GetPicPost(String firstValue, String secondValue, int position);

    void resultOf_IMAGE_DATE_ZERO();

    void resultOf_IMAGE_GROUP_ZERO();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NO_TOKEN();

    void resultOf_POST_LACK();

    void resultOf_ROBOT_ID_ZERO();

    void resultOf_SQL_FAIL_UPDATE();

    void resultOf_USER_ID_ZERO();

    void setRefresh(boolean refreshing);

    void showMessage(int messageId);

    void switchNoPic();
}
