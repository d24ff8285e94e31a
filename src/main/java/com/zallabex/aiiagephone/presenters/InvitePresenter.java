/*
 * Redeems an invite code. initPresent stores the view, then checkInviteCode sends the code through
 * DataRepositoryClient on the io scheduler and handles the answer on the main thread. A SUCCESS
 * code sets the market flag in the shared MyRobotInfo and caches it before telling the view.
 * HandleDataRepositoryCode maps other codes to a message, and an error gives a fixed network-error
 * hint. initPresent must run first, since both callbacks use inviteView.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.InviteView;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.repository.HandleDataRepositoryCode;
import com.zallabex.data.repository.RobotServerRetCode;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the invite-code screen: redeems the code on the server. Success turns on the
 * market (function show) entries, as a login of an invited user does; any other answer is shown
 * in the view's hint dialog.
 */
public class InvitePresenter extends Presenter {

    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    MyRobotInfo myRobotInfo;

    private InviteView inviteView;
    private Context context;

    @Inject
    public InvitePresenter() {
    }

    public void initPresent(InviteView inviteView, Context context) {
        this.inviteView = inviteView;
        this.context = context;
    }

    public void checkInviteCode(String inviteCode) {
        dataRepositoryClient.checkInviteCode(inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String code) {
                        if (RobotServerRetCode.SUCCESS.equals(code)) {
                            myRobotInfo.setMarketShowFlag(true);
                            myRobotInfo.writeMarketFlagToCache();
                            // The view hears of success only after the flag has been set and the
                            // cache write has been made.
                            inviteView.inviteCodeChecked();
                        } else {
                            inviteView.createHintInfoDialog(HandleDataRepositoryCode.getErrorMessagerFromCode(code));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "checkInviteCode " + throwable);
                        // Any failed request ends here with the same fixed hint, not only a
                        // dropped connection; the throwable itself is only logged.
                        inviteView.createHintInfoDialog("网络连接错误，请稍后再试");
                    }
                });
    }
}
