/*
 * Callbacks for CustomAnswerBean entries: delete by list position, an add result with a success
 * flag, the fetched list, update completion and error messages.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.CustomAnswerBean;

import java.util.List;

public interface KnownPeopleAskView extends MvpView {
    void delKnownAnswerPost(int position);

    void resultOf_addKnownAnswerPost(boolean success);

    void resultOf_getAllKnownAnswerPost(List<CustomAnswerBean> answers);

    void resultOf_updateKnownAnswerPost();

    void showError(String message);
}
