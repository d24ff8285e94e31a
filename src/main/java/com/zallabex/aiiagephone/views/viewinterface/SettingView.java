/*
 * Settings screen callbacks: reset success, or reset failure with a reason string, a generic error
 * string, and one no-argument method per failure condition of a settings request, such as a
 * missing relation or a user who is not an administrator.
 */
package com.zallabex.aiiagephone.views.viewinterface;

/**
 * 描述: 设置界面接口
 */
public interface SettingView extends MvpView {
    void success_reset();

    void failed_reset(String reason);

    void showError(String str);

    void resultOf_POST_LACK();//传参缺失

    void resultOf_DATE_WRONG_FORMAT();//格式错误

    void resultOf_USER_ID_ZERO();//id小于1

    void resultOf_USER_NO_EXIST();//用户不存在

    void resultOf_NO_TOKEN();//令牌过期或者错误

    void resultOf_LOGIN_OVERTIME();//当前用户登录信息已过期

    void resultOf_ROBOT_ID_ZERO();//机器人id号小于1

    void resultOf_RELATION_NOT_EXIST();//关系不存在

    void resultOf_NOT_ADMIN();//非管理员不能操作

    void resultOf_SQL_FAIL_UPDATE();

}
