/*
 * Drives a PlayingView from playback events. sendControlOrder posts a local music control event on
 * RxBus and, if the NIM client is logged in, starts a timeout that stops playback if no reply
 * arrives. initPresenter stores the view and subscribes to three RxBus event types. Audio replies
 * and robot_sounding call responses cancel the timeout and update the view, and a schedule
 * reminder stops playback. The shared state is the single timeout subscription and the list of bus
 * subscriptions, and onDestroy releases both.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.PlayingView;
import com.zallabex.common.utils.events.EventLocalMusicControl;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.events.im.EventReplyAudioInfo;
import com.zallabex.common.utils.events.im.EventScheduleRemind;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MySelfInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PlayingPresenter
        extends Presenter {
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    RxBus rxBus;
    @Inject
    Context context;

    private PlayingView playingView;
    /**
     * The single pending reply timeout; it is null when no wait is running.
     */
    private Subscription subscription;
    /**
     * Bus subscriptions made by regRxbus, kept so that unInit can cancel them.
     */
    private List<rx.Subscription> subscriptionList = new ArrayList<>();

    @Inject
    public PlayingPresenter() {
    }

    /**
     * 初始化presenter
     *
     * @param view PlayingView
     */
    public void initPresenter(PlayingView view) {
        // The view is stored before subscribing, because any event delivered afterwards calls into
        // it.
        this.playingView = view;

        regRxbus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unInit runs after the base class teardown and cancels both the timeout and every bus
        // subscription.
        unInit();
    }

    /**
     * 注册rxbus，做全局事件监听
     */
    private void regRxbus() {
        // The first two subscriptions apply no scheduler of their own, so their handlers run on
        // whichever thread the bus emits on.
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallResponse.class).subscribe(new Action1<EventCallResponse>() {
            @Override
            public void call(EventCallResponse eventCallResponse) {
                handleEventCallResponse(eventCallResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot", "PlayingPresenter  rxSubscriptionTouch:" + throwable);
            }
        });
        // The same local variable is reused for each subscription; only the list keeps all of
        // them.
        subscriptionList.add(rxSubscriptionTouch);

        rxSubscriptionTouch = rxBus.toObserverable(EventReplyAudioInfo.class).subscribe(new Action1<EventReplyAudioInfo>() {
            @Override
            public void call(EventReplyAudioInfo eventReplyAudioInfo) {
                handleEventReplyAudioInfo(eventReplyAudioInfo);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot", "PlayingPresenter  rxSubscriptionTouch:" + throwable);
            }
        });
        subscriptionList.add(rxSubscriptionTouch);

        // Schedule reminders are delivered on the main thread before the view is touched.
        rxSubscriptionTouch = rxBus.toObserverable(EventScheduleRemind.class)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EventScheduleRemind>() {
                    @Override
                    public void call(EventScheduleRemind eventScheduleRemind) {
                        handleEventScheduleRemindEvent();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "PlayingPresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);
    }

    private void handleEventReplyAudioInfo(EventReplyAudioInfo eventReplyAudioInfo) {
        String filename = eventReplyAudioInfo.getFilename();
        // Any reply ends the wait that sendControlOrder started, so the timeout can no longer stop
        // playback.
        closeWaitAccept();
        // Control markers are checked before the value is treated as a file. Stop and pause must
        // match exactly, while resume only has to appear somewhere, so "&resume&song" counts as
        // resume. Any other value, such as "a.mp3", is played and saved.
        if ("&stop&".equals(filename)) {
            playingView.result_of_stopPlaying();
        } else if ("&pause&".equals(filename)) {
            playingView.result_of_pausePlaying();
        } else if (filename.contains("&resume&")) {
            playingView.result_of_resumePlaying();
        } else {
            playingView.result_of_filenamePlaying(filename);
            playingView.saveFilename(filename);
        }
    }

    private void handleEventCallResponse(EventCallResponse eventCallResponse) {
        // Only the robot_sounding response type acts: it ends the wait and stops playback. All
        // other types are ignored.
        switch (eventCallResponse.getResponseType()) {
            case robot_sounding:
                closeWaitAccept();
                playingView.result_of_stopPlaying();
                break;
            default:
                break;
        }
    }

    private void handleEventScheduleRemindEvent() {
        playingView.result_of_stopPlaying();
    }

    /**
     * 清理所有资源
     */
    private void unInit() {
        // Cancels the timeout first and then each live bus subscription. Clearing the list drops
        // the references, so a later initPresenter starts from an empty list.
        closeWaitAccept();
        for (Subscription subscription : this.subscriptionList) {
            if ((subscription != null) && (!subscription.isUnsubscribed())) {
                subscription.unsubscribe();
            }
        }
        this.subscriptionList.clear();
    }

    public void sendControlOrder(String rId, String msg) {
        // The control message goes out on the bus first. With the NIM client logged in, the reply
        // gets 10 seconds; otherwise playback is stopped at once.
        rxBus.send(new EventLocalMusicControl(msg));
        if (NIMClient.getStatus() == StatusCode.LOGINED)
            startWaitAccept(10);
        else
            playingView.result_of_stopPlaying();
    }

    /**
     * 超时等待机器人回应的函数
     *
     * @param time 等待秒数
     */
    public void startWaitAccept(int time) {
        closeWaitAccept();
        // The timer fires once, after time seconds. A new call cancels and replaces the stored subscription.
        this.subscription = Observable.timer(time, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // On expiry the stored subscription is cleared before the view is told to stop, so
                // a later closeWaitAccept finds nothing to cancel.
                PlayingPresenter.this.closeWaitAccept();
                PlayingPresenter.this.playingView.result_of_stopPlaying();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                Log.e("Phone_Robot", "startWaitAccept error" + throwable.toString());
                // A timer error ends the wait the same way expiry does.
                PlayingPresenter.this.playingView.result_of_stopPlaying();
            }
        });
    }

    /**
     * Can be called at any time, even with no timer running. Setting the field to null makes each
     * later call do nothing until startWaitAccept runs again.
     */
    public void closeWaitAccept() {
        if (this.subscription != null) {
            if (!this.subscription.isUnsubscribed())
                this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
}
