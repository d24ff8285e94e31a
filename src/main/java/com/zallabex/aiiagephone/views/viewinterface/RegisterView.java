/*
 * Callbacks for the phone registration step. They report whether the number is already registered,
 * with two UN_RGSTERED variants that tell the screen whether to go on by sending a code or by
 * checking one. Results of sending and verifying the code follow, along with format,
 * missing-parameter and send-limit failures.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface RegisterView extends MvpView {

    void resultOf_AII_CHECK_RGSTERED();

    void resultOf_AII_CHECK_UN_RGSTERED_SEND_CODE();//点击“下一步按钮”时，该手机没被注册，发送验证码

    void resultOf_AII_CHECK_UN_RGSTERED_CHECK_CODE();//点击“下一步按钮”时，该手机没被注册，验证验证码

    void resultOf_AII_CHECK_EXCEPTION();

    void resultOf_AII_SEND_VERIFY_EXCEPTION();

    void resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER();

    void resultOf_AII_SEND_VERIFICATIONCODE_FAILD();

    void resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION();

    void resultOf_AII_VERIFY_OK();

    void resultOf_AII_VERIFY_ERROR();

    void resultOf_AII_VERIFY_TIMEOUT();


    /*--------------------补充--------------------*/
    void resultOf_POST_LACK();//传参缺失

    void resultOf_IDENTIFY_FAILED_CODE_LIMIT();//发送验证码次数达到上限

    void resultOf_PHONE_WRONG_FORMAT();//手机号格式错误

}
