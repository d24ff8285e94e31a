/*
 * Callbacks that report the outcome of adding, listing and updating CustomAnswerBean entries, plus
 * showError carrying a message string.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.CustomAnswerBean;

import java.util.List;

public interface AnswerPresupposeView extends MvpView {
    void resultOf_addKnownAnswerPost();

    void resultOf_getAllKnownAnswerPost(List<CustomAnswerBean> answers);

    void resultOf_updateKnownAnswerPost();

    void showError(String message);
}
