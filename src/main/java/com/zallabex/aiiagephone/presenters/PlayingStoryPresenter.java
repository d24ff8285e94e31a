/*
 * Drives a story-playback screen from bus events and control commands. initPresenter stores the
 * view and subscribes to three RxBus event types, and each handler turns an event into a view
 * callback such as stopped, paused, resumed or the current story name. sendControlOrder posts a
 * control event and, while the NIM client is logged in, arms a timeout timer. Unless a reply event
 * cancels that timer first, it reverts the view to stopped. The bus subscriptions and the timer
 * are shared state, released in onDestroy.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.viewinterface.PlayingStoryView;
import com.zallabex.common.utils.events.EventLocalStoryControl;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PlayingStoryPresenter extends Presenter {

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    Context context;

    @Inject
    RxBus rxBus;

    private PlayingStoryView playingStoryView;
    /**
     * Bus subscriptions made by regRxbus, kept so that unInit can unsubscribe them all.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * Pending reply timeout from startWaitAccept; null when no timer is armed.
     */
    private Subscription subscription;

    @Inject
    public PlayingStoryPresenter() {
    }

    /**
     * Must be called before any bus event or control call arrives, because the handlers and
     * sendControlOrder call the stored view.
     */
    public void initPresenter(PlayingStoryView playingStoryView) {
        this.playingStoryView = playingStoryView;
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
        // Drops the bus listeners, then cancels any pending timeout, so neither can call the view
        // after destruction.
        unInit();
        closeWaitAccept();
    }

    private void regRxbus() {
        // The first two subscriptions set no scheduler, so their handlers run on whichever thread
        // RxBus emits on; after an error the subscription ends and only a log line is written.
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallResponse.class)
                .subscribe(new Action1<EventCallResponse>() {
                    @Override
                    public void call(final EventCallResponse eventCallResponse) {
                        handleEventCallResponse(eventCallResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);

        rxSubscriptionTouch = rxBus.toObserverable(EventReplyAudioInfo.class)
                .subscribe(new Action1<EventReplyAudioInfo>() {
                    @Override
                    public void call(final EventReplyAudioInfo eventCallResponse) {
                        handleEventReplyAudioInfo(eventCallResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);

        // Schedule reminders are delivered on the Android main thread and always stop playback in
        // the view.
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

    private void handleEventScheduleRemindEvent() {
        playingStoryView.result_of_stopPlaying();
    }

    /**
     * Any reply cancels the pending timeout first. The stop and pause markers must match the whole
     * filename, while resume, first and last only need to appear inside it; anything else is read
     * as JSON.
     */
    private void handleEventReplyAudioInfo(final EventReplyAudioInfo eventReplyAudioInfo) {
        String filename = eventReplyAudioInfo.getFilename();
        closeWaitAccept();
        if ("&stop&".equals(filename)) {//停止
            playingStoryView.result_of_stopPlaying();
        } else if ("&pause&".equals(filename)) {//暂停
            playingStoryView.result_of_pausePlaying();
        } else if (filename.contains("&resume&")) {//恢复
            playingStoryView.result_of_resumePlaying();
        } else if (filename.contains("&first&")) {//第一首
            Toast.makeText(context, R.string.story_first_one, Toast.LENGTH_SHORT).show();
            playingStoryView.recoverButton();
        } else if (filename.contains("&last&")) {//最后一首
            Toast.makeText(context, R.string.story_last_one, Toast.LENGTH_SHORT).show();
            playingStoryView.recoverButton();
        } else {//歌曲信息
            // A story reply such as {"name":"Song A"} yields Song A, which is both shown and
            // saved. A non-object value fails the cast and a malformed one throws JSONException;
            // both are only printed.
            JSONTokener tokener = new JSONTokener(filename);
            try {
                JSONObject jsonfile = (JSONObject) tokener.nextValue();
                filename = jsonfile.getString("name");
                playingStoryView.result_of_filenamePlaying(filename);
                playingStoryView.saveFilename(filename);
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only robot_sounding is acted on: it cancels the timeout and shows playback as stopped. Other
     * response types are ignored.
     */
    private void handleEventCallResponse(EventCallResponse eventCallResponse) {
        switch (eventCallResponse.getResponseType()) {
            case robot_sounding://机器人播放语音
                closeWaitAccept();
                playingStoryView.result_of_stopPlaying();
                break;
        }
    }

    /**
     * Skips null or already-ended entries, then empties the list so that a later unInit finds
     * nothing.
     */
    private void unInit() {
        for (Subscription sub : subscriptionList) {
            if (sub != null && !sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    /**
     * The control order goes out on the bus whether or not the client is connected. When logged in
     * to NIM, a 10-second timeout starts; otherwise the view is set to stopped at once.
     */
    public void sendControlOrder(String rId, String order) {

        rxBus.send(new EventLocalStoryControl(order));
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            startWaitAccept(10);
        } else {
            playingStoryView.result_of_stopPlaying();
        }
    }

    /**
     * Cancels any earlier timer so only one timeout is pending. With time 10, if no reply arrives
     * within 10 seconds, the tick on the main thread clears the field and sets the view to
     * stopped; a timer error also sets stopped.
     */
    public void startWaitAccept(int time) {
        closeWaitAccept();
        subscription = Observable.timer(time, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long l) {
                        closeWaitAccept();
                        playingStoryView.result_of_stopPlaying();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "startWaitAccept error" + throwable.toString());
                        playingStoryView.result_of_stopPlaying();
                    }
                });
    }

    /**
     * Does nothing when no timer is armed; otherwise it unsubscribes and nulls the field, so later
     * calls see no timer.
     */
    public void closeWaitAccept() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }
}
