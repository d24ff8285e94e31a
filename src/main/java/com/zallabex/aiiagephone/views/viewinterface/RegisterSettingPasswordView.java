/*
 * Callbacks for the screen that finishes either a registration or a forgotten-password flow by
 * setting a password. It mixes the result of a phone check (RGSTERED, UN_RGSTERED, EXCEPTION),
 * login results, generic status callbacks, and a FINISHRGSTER_ group for the registration request.
 * Every method is void and takes no arguments, so the implementer picks the message for each case.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface RegisterSettingPasswordView extends MvpView{
    /**
     * Loading hooks declared apart from the result callbacks; nothing in the contract pairs a hide
     * with any particular result.
     */
    void showLoading();
    void hideLoading();

    void resultOf_AII_CHECK_RGSTERED();//该手机已被注册

    void resultOf_AII_CHECK_UN_RGSTERED();//该手机未注册

    void resultOf_AII_CHECK_EXCEPTION();//检验手机号是否已注册时出现异常

    void resultOf_AII_FINISH_FORGET_RGSTER_SUCCESS();//完成忘记密码操作成功

    /**
     * These three generic outcomes carry no detail about which request they answer.
     */
    void resultOf_AII_ERROR();

    void resultOf_AII_OK();

    void resultOf_ERROR();

    void resultOf_Login_OK();//登录成功===============

    void resultOf_USER_ID_ZERO();//id小于等于0

    void resultOf_USER_PWD_ERR();//用户密码错误

    void resultOf_SEND_ERROR();//发送失败

    void resultOf_PHONE_WRONG_FORMAT();//手机号格式错误

    void resultOf_DATE_WRONG_FORMAT();//日期格式错误

    void resultOf_NO_TOKEN();//令牌过期或错误

    void resultOf_UPDATE_FACE_OK();//更新头像成功

    void resultOf_USER_NO_EXIST();//用户不存在

    void resultOf_NIM_NET_CONNECT_TIME_OVER();//网易云连接超时

    void resultOf_NIM_NET_CANNOT_CONNECT();//网易云连接被拒绝

    void resultOf_NIM_NET_USER();//网易云账号密码验证失败

    void resultOf_POST_LACK();//传参缺失

    void resultOf_LOGIN_OVERTIME();//登录过期

    void resultOf_NEW_PASSWORD_FAILED();//新密码错误

    void resultOf_SQL_FAIL_UPDATE();//sql更新数据失败
    /*--------------------------------------------*/
            //重新注册


    void resultOf_FINISHRGSTER_SUCCESS();//注册成功======================

    /**
     * Repeats POST_LACK, DATE_WRONG_FORMAT and PHONE_WRONG_FORMAT from above under a FINISHRGSTER_
     * prefix, letting the implementer treat a failure of the registration request apart from the
     * same condition on another request.
     */
    void resultOf_FINISHRGSTER_POST_LACK();//传参缺失

    void resultOf_FINISHRGSTER_DATE_WRONG_FORMAT();

    void resultOf_FINISHRGSTER_PHONE_WRONG_FORMAT();//格式错误

    void resultOf_FINISHRGSTER_EXCEPTION();//接口异常

    void resultOf_FINISHRGSTER_PHONE_REGISTER_FAILURE();//已注册

    void resultOf_FINISHRGSTER_NETEASE_REGISTER_FAILURE();//网易云验证失败

    void resultOf_FINISHRGSTER_LOGIN_OVERTIME();//更新用户信息时已过期

    void resultOf_NETEASE_REGISTER_FAILURE();//注册网云失败

}
