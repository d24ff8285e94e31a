/*
 * Presenter that holds a MeView and four injected dependencies: an Activity, DataRepositoryClient,
 * CommunicateMsgSendCenter and RxBus. Only initView and onDestroy touch its state: initView stores
 * the view, and onDestroy drops both the view and the Activity reference.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.aiiagephone.views.viewinterface.MeView;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class DiscoveryPresenter extends Presenter {
    @Inject
    public DiscoveryPresenter() {
    }

    public void initView(MeView MeView) {
        this.meView = MeView;
    }

    @Override
    public void onDestroy() {
        meView = null;
        mContext = null;
    }

    private MeView meView;

    private List<Subscription> subscriptionList = new ArrayList<>();

    /**
     * Set by injection; onDestroy nulls it, so it cannot be used after destruction.
     */
    @Inject
    Activity mContext;

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    @Inject
    RxBus rxBus;
}
