/*
 * Single callback that receives a UserBean; it does not extend MvpView.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.UserBean;

public interface IAddMemberView {
    void valideta(UserBean userBean);
}
