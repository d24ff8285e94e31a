/*
 * Callbacks for a single collected image: deletion, setting the collected state through a boolean,
 * and one resultOf_ method per named failure.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface ICollectionBigPicView extends MvpView {
    void deleteImage();

    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_IMAGE_GROUP_ZERO();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NO_TOKEN();

    void resultOf_POST_LACK();

    void resultOf_SQL_FAIL_UPDATE();

    void resultOf_USER_ID_ZERO();

    void setCollectionImage(boolean collected);
}
