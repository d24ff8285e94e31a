/*
 * Callbacks for a verification-code flow: one resultOf_ method per named outcome of the check,
 * send-code and verify stages. It also declares toCheck, toGetVerificationCode and
 * toVerify_VerificationCode hooks, one for each of the three stages, which take no arguments.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface ForgetPasswordView extends MvpView {
    void resultOf_AII_CHECK_EXCEPTION();

    void resultOf_AII_CHECK_RGSTERED_CHECK_CODE();

    void resultOf_AII_CHECK_RGSTERED_SEND_CODE();

    void resultOf_AII_CHECK_UN_RGSTERED();

    void resultOf_AII_SEND_VERIFICATIONCODE_ALLOWREGISTER();

    void resultOf_AII_SEND_VERIFICATIONCODE_EXCEPTION();

    void resultOf_AII_SEND_VERIFICATIONCODE_FAILD();

    void resultOf_AII_SEND_VERIFY_EXCEPTION();

    void resultOf_AII_VERIFY_ERROR();

    void resultOf_AII_VERIFY_OK();

    void resultOf_AII_VERIFY_TIMEOUT();

    void resultOf_IDENTIFY_FAILED_CODE_LIMIT();

    void resultOf_PHONE_WRONG_FORMAT();

    void resultOf_POST_LACK();

    void toCheck();

    void toGetVerificationCode();

    void toVerify_VerificationCode();
}
