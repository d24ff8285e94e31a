/*
 * Presenter that cancels a dialog view when an EventCancelAlarm arrives on the RxBus, and that can
 * post such an event itself. initView stores the view and subscribes; onDestroy clears the view
 * and unsubscribes everything in listSubscription. The event handler runs on the main thread and
 * calls cancel() on the view.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.DialogView;
import com.zallabex.common.utils.events.EventCancelAlarm;
import com.zallabex.common.utils.rxbus.RxBus;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DialogPresenter extends Presenter{
    /**
     * Holds the bus subscriptions so UninitRegRxBus can release them together.
     */
    private ArrayList<Subscription> listSubscription = new ArrayList<>();

    private DialogView dialogView;

    @Inject
    RxBus mRxBus;

    @Inject
    public DialogPresenter(){
    }

    public void initView(DialogView dialogView) {
        this.dialogView = dialogView;

        InitRegRxBus();
    }

    @Override
    public void onDestroy() {
        dialogView = null;

        UninitRegRxBus();
    }

    /**
     * Each call adds one more subscription to the list; mRxBus must already be injected.
     */
    public void InitRegRxBus() {
        Subscription rxSubscription = mRxBus.toObserverable(EventCancelAlarm.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventCancelAlarm>() {
                    @Override
                    public void call(EventCancelAlarm event) {
                        dialogView.cancel();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only the cause is logged, so a throwable without a cause logs the text
                        // "null".
                        Log.e("Phone_Robot", String.valueOf(throwable.getCause()));
                    }
                });
        listSubscription.add(rxSubscription);
    }

    public void UninitRegRxBus(){
        for (Subscription x : listSubscription){
            // Null or already-cancelled entries are skipped, and the list is then emptied so a
            // later initView starts from zero subscriptions.
            if((x!=null)&&(!x.isUnsubscribed())){
                x.unsubscribe();
            }
        }
        listSubscription.clear();
    }

    /**
     * Every subscriber to EventCancelAlarm on this bus receives the event, including this
     * presenter while it is subscribed.
     */
    public void sendCancel(){
        mRxBus.send(new EventCancelAlarm("cancel"));
    }
}
