/*
 * Holds the FillinginMyInfoView passed to attachView and has no other state. The view stays null
 * until attachView runs, and a later call replaces it.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.aiiagephone.views.viewinterface.FillinginMyInfoView;

import javax.inject.Inject;

/**
 * FillinginMyInfoPresenter for fill_in_information
 */

public class FillinginMyInfoPresenter {

    FillinginMyInfoView view;

    @Inject
    public FillinginMyInfoPresenter() {
    }

    public void attachView(FillinginMyInfoView view){
        this.view=view;

    }
}
