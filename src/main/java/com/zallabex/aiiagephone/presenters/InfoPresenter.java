package com.zallabex.aiiagephone.presenters;

import android.content.Context;

import com.zallabex.aiiagephone.views.viewinterface.InfoView;
import com.zallabex.data.entities.UpdataInfo;

import javax.inject.Inject;

/**
 * Presenter of the info screen: the update check goes through UpdataInfo, whose EventUpdate the
 * global event handler turns into the update dialog.
 */
public class InfoPresenter extends Presenter {
    private InfoView infoView;
    private Context mContext;

    @Inject
    UpdataInfo updataInfo;

    public InfoPresenter() {
    }

    public void initPresent(InfoView infoView, Context context) {
        this.infoView = infoView;
        this.mContext = context;
    }

    public void checkVersion() {
        updataInfo.checkVersion();
    }

    @Override
    public void onDestroy() {
        infoView = null;
        mContext = null;
    }
}
