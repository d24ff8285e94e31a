/*
 * Presenter that keeps a MeView set by initView and an injected Activity, and drops both
 * references in onDestroy.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.aiiagephone.views.viewinterface.MeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MePresenter extends Presenter {

    @Inject
    Activity mContext;

    private MeView meView;

    private List<Subscription> subscriptionList = new ArrayList<>();

    @Inject
    public MePresenter() {

    }

    public void initView(MeView meView) {
        this.meView = meView;
    }


    @Override
    public void onDestroy() {
        // Both references are nulled without calling super.onDestroy.
        meView = null;
        mContext = null;
    }
}
