/*
 * Picture preview callbacks: messages by resource id, the collection state as a boolean, a
 * deletion notice, and one no-argument method per failure condition of an image request.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface picPreviewView extends MvpView {



    /**
     * Takes a string or resource id rather than text, so the implementer resolves it through
     * resources.
     */
    void showMessage(int resId);
    void setCollectionImage(boolean status);
    void deletePictures();

    void resultOf_POST_LACK();//传参缺失

    void resultOf_DATE_WRONG_FORMAT();//格式错误

    void resultOf_USER_ID_ZERO();//id小于1

    void resultOf_LOGIN_OVERTIME();//当前用户登录信息已过期

    void resultOf_NO_TOKEN();//当前令牌已过期

    void resultOf_IMAGE_WRONG_FORMAT();

    void resultOf_IMAGE_ID_ZERO();//图片id小于1

    void resultOf_IMAGE_GROUP_ZERO();//图片集合id小于1

    void resultOf_IMAGE_UNCOLLECT();//未收藏的图片删除

    void resultOf_SQL_FAIL_UPDATE();//更新数据失败
}
