package com.zallabex.aiiagephone.presenters;

import javax.inject.Inject;

/**
 * Presenter of AnswerSettingActivity. That screen only collects who may ask and when, and hands
 * them on to AnswerPresupposeActivity, so nothing is requested here and nothing is injected.
 */
public class AnswerSettingPresenter extends Presenter {

    @Inject
    public AnswerSettingPresenter() {
    }
}
