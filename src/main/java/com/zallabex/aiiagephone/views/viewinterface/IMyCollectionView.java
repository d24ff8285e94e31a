/*
 * Receives a MyCollecPicBean data entry and refresh requests, plus one resultOf_ method per named
 * failure; it does not extend MvpView.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.MyCollecPicBean;

public interface IMyCollectionView {
    void getMyCollecPicBean(MyCollecPicBean.DataBean dataBean);

    void refresh();

    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_IMAGE_GROUP_ZERO();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NO_TOKEN();

    void resultOf_POST_LACK();

    void resultOf_SQL_FAIL_UPDATE();

    void resultOf_USER_ID_ZERO();
}
