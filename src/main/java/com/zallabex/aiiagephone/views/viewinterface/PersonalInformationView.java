/*
 * Callback contract for the personal-information screen: each profile edit (the TOUXIANG image,
 * name, birthday, sex) has its own outcome methods, and a second group reports failures not tied
 * to one edit, such as a missing parameter or a missing token. Name and birthday have an ERROR
 * variant distinct from EXCEPTION, while the image and sex edits have only OK and EXCEPTION.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface PersonalInformationView extends MvpView{
    /**
     * The only callback here that carries data; every other outcome arrives as a call with no
     * arguments.
     */
    void resultOf_GET_PATH_OK(String url);

    void resultOf_AII_UPDATE_TOUXIANG_OK();//修改头像成功
    void resultOf_AII_UPDATE_TOUXIANG_EXCEPTION();//修改头像时出现异常

    void resultOf_AII_UPDATE_NAME_OK();//修改用户昵称成功
    void resultOf_AII_UPDATE_NAME_ERROR();//修改用户昵称时出错
    void resultOf_AII_UPDATE_NAME_EXCEPTION();//修改用户昵称时出现异常

    void resultOf_AII_UPDATE_BIRTHDAY_OK();//修改用户生日成功
    void resultOf_AII_UPDATE_BIRTHDAY_ERROR();//修改用户生日时出错
    void resultOf_AII_UPDATE_BIRTHDAY_EXCEPTION();//修改用户生日时出现异常

    void resultOf_AII_UPDATE_SEX_OK();//修改用户性别成功
    void resultOf_AII_UPDATE_SEX_EXCEPTION();//修改用户性别时出现异常

    void resultOf_AII_CHECK_EXCEPTION();//修改用户昵称时的检查异常

    /*-------------------------补充接口获取结果-----------------------*/
    void resultOf_POST_LACK();//传参缺失

    void resultOf_DATE_WRONG_FORMAT();//生日格式错误

    void resultOf_USER_ID_ZERO();//id小于1

    void resultOf_LOGIN_OVERTIME();//登录过期

    void resultOf_NO_TOKEN();//缺少token

    void resultOf_SQL_FAIL_UPDATE();//sql更新数据失败

    /**
     * Has no counterpart among the per-edit groups above and takes no arguments.
     */
    void resultOf_HEAD_FAIL_CREATE();
}
