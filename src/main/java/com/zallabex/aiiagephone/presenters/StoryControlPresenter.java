/*
 * Drives a story-playback chat screen. It sends story control requests to a paired device as
 * custom peer-to-peer IM messages, and it listens on an RxBus for three event types. Each reply
 * becomes robot chat lines, title changes and player navigation on the StoryControlView.
 * initPresenter must run before any event arrives, because every handler writes straight to the
 * view it stores. A caller sends with sendMultiMessage and arms startWaitAccept; a reply or
 * sounding event cancels that timeout through closeWaitAccept, and the story list parsed from a
 * reply is kept so a later resume can pass it on.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.aiiagephone.utils.EmojiUtil;
import com.zallabex.aiiagephone.views.viewinterface.StoryControlView;
import com.zallabex.common.utils.events.EventLocalStoryControl;
import com.zallabex.common.utils.events.im.EventCallResponse;
import com.zallabex.common.utils.events.im.EventReplyAudioInfo;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgStoryControlByPhone;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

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

public class StoryControlPresenter extends Presenter {

    @Inject
    AudioControlInfo audioControlInfo;//音频控制表示
    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Used only to load string resources for robot replies and titles.
     */
    @Inject
    Context context;
    @Inject
    RxBus rxBus;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    /**
     * Set by initPresenter; the event handlers, the send callbacks and the timeout all write to it
     * without a null check.
     */
    private StoryControlView storyControlView;
    /**
     * Holds the three bus subscriptions from regRxbus until unInit unsubscribes and clears them;
     * each extra initPresenter call adds another set of three.
     */
    private List<Subscription> subscriptionList = new ArrayList<>();
    /**
     * Story names from the last JSON reply; stays null until one is parsed, and the resume branch
     * passes it to the player unchanged.
     */
    private String[] listName;

    @Inject
    public StoryControlPresenter() {
    }

    public void initPresenter(StoryControlView storyControlView){
        this.storyControlView = storyControlView;
        regRxbus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are dropped first so no late bus event reaches the view, then any pending
        // timeout is cancelled so its callback cannot fire either.
        unInit();
        closeWaitAccept();
    }

    /**
     * Subscribes to call responses, audio replies and local control events; each error handler
     * only logs, and under the RxJava 1 contract an error ends that subscription, so later events
     * of that type go unhandled.
     */
    private void regRxbus() {
        Subscription rxSubscriptionTouch = rxBus.toObserverable(EventCallResponse.class)
                .subscribe(new Action1<EventCallResponse>() {
                    @Override
                    public void call(EventCallResponse eventCallResponse) {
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
                    public void call(EventReplyAudioInfo eventReplyAudioInfo) {
                        handleEventReplyAudioInfo(eventReplyAudioInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);

        rxSubscriptionTouch = rxBus.toObserverable(EventLocalStoryControl.class)
                .subscribe(new Action1<EventLocalStoryControl>() {
                    @Override
                    public void call(EventLocalStoryControl eventLocalStoryControl) {
                        handleEventLocalStoryControl(eventLocalStoryControl);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("Phone_Robot", "    HardwarePresenter  rxSubscriptionTouch:" + throwable);
                    }
                });
        subscriptionList.add(rxSubscriptionTouch);
    }

    //本地控制故事语音结果
    private void handleEventLocalStoryControl(EventLocalStoryControl eventLocalStoryControl){
        String control = eventLocalStoryControl.getControl();
        storyControlView.resultOf_handleEventLocalStoryControl(control);
    }

    //处理故事播放结果
    private void handleEventReplyAudioInfo(EventReplyAudioInfo eventReplyAudioInfo) {
        // Any reply counts as an answer, so the timeout is cancelled and sendListResult(0) is sent
        // before the filename is examined; markers must match exactly, except the resume marker,
        // which only has to appear somewhere in the string.
        try{
            String filename = eventReplyAudioInfo.getFilename();
            closeWaitAccept();
            storyControlView.sendListResult(0);
            if("&none&".equals(filename)){
                //本地没有
                storyControlView.robotReply(context.getString(R.string.story_control_none) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }else if("&first&".equals(filename)){
                //本地第一条了
                storyControlView.robotReply(context.getString(R.string.story_first_one) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }else if("&last&".equals(filename)){
                //本地最后一条了
                storyControlView.robotReply(context.getString(R.string.story_last_one) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }else if("&stop&".equals(filename)){
                //停止播放
                storyControlView.robotReply(context.getString(R.string.story_control_stop));
                // Stop resets the title to the plain story control label, while pause leaves the
                // current title in place.
                storyControlView.setTitle(context.getString(R.string.story_control));
            }else if("&pause&".equals(filename)){
                //暂停播放
                storyControlView.robotReply(context.getString(R.string.story_control_pause));
            }else if("&wrong&".equals(filename)){
                //错误的控制语音
                storyControlView.robotReply(context.getString(R.string.story_wrong_control)+ EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }else if(filename.contains("&resume&")){
                //恢复播放
                storyControlView.robotReply(context.getString(R.string.story_control_resume));
                // substring(8) drops the first eight characters, the length of "&resume&", so
                // "&resume&Tale" gives "Tale" for both the title and the player.
                storyControlView.setTitle(context.getString(R.string.audio_robot_playing)+filename.substring(8));
                storyControlView.goToPlayer(filename.substring(8), listName);
            }else{
                // Any reply that matches no marker must be a JSON object with "name" and "list".
                // JSONException and ClassCastException are caught here.
                JSONTokener json_response = new JSONTokener(filename);
                // nextValue yields a JSONObject only for text starting with a brace; any other
                // value makes the cast fail, and the catch below then logs it with no robot reply.
                JSONObject jsonfile = (JSONObject) json_response.nextValue();
                String storyName = jsonfile.getString("name");
                // Brackets are stripped and the rest is split on commas, so a list value of
                // "[A,B]" gives {"A", "B"}; the result replaces any earlier list.
                listName = jsonfile.getString("list").replace("[","").replace("]","").split(",");
                String str = context.getString(R.string.story_control_before_str);
                storyControlView.robotReply(str+ storyName+ context.getString(R.string.music_control_later));
                storyControlView.setTitle(context.getString(R.string.audio_robot_playing)+storyName);

                // The name is saved before the view moves to the player.
                storyControlView.saveFilename(storyName);
                //直接播放唤醒的故事
                storyControlView.goToPlayer(storyName,listName);
            }
        }catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    //唤醒后的后续
    private void handleEventCallResponse(EventCallResponse eventCallResponse) {
        // Only robot_sounding is acted on; every other response type is ignored and leaves the
        // timeout running.
        switch (eventCallResponse.getResponseType()) {
            case robot_sounding:
                //发声
                closeWaitAccept();
                // Passes 1 here, as the timeout does, where an audio reply passes 0.
                storyControlView.sendListResult(1);
                storyControlView.robotReply(context.getString(R.string.audio_robot_sound)+EmojiUtil.getEmojiStringByUnicode(0x1F60B));
                break;
            default:
                break;
        }
    }

    /**
     * Null or already ended subscriptions are skipped, and the list is emptied so a second call
     * does nothing.
     */
    private void unInit(){
        //反Rxbus
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        subscriptionList.clear();
    }

    //发送指令
    public void sendMultiMessage(String sessionId, String musicName){
        // Builds the request from the local user's id, the target session and the story name.
        MsgStoryControlByPhone msg = new MsgStoryControlByPhone(mySelfInfo.getId(), sessionId, musicName);
        // Sent with resend off and no custom message config.
        sendNimC2CMultiMsg(sessionId, msg, false, null);
    }

    /**
     * 发送点对点的多媒体消息
     */
    private void sendNimC2CMultiMsg(String sendID, final BaseCommunicateMsg needSendMsg, boolean isCanReSend, CustomMessageConfig config) {
        final ZallabexMsgAttachment zallabexMsgAttachment =
                ZallabexMsgAttachment.CreateZallabexMsgAttachment(needSendMsg);
        // The message is wrapped as a custom attachment and sent as a P2P custom message to
        // sendID, with the message's desc as its display text.
        IMMessage message = MessageBuilder.createCustomMessage(sendID, SessionTypeEnum.P2P,
                needSendMsg.getDesc(), zallabexMsgAttachment, config);
        InvocationFuture<Void> callback = NIMClient.getService(MsgService.class).sendMessage(message, isCanReSend);
        // Success is only logged; a failure code and a thrown exception both show the same
        // send-failed robot reply.
        callback.setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.d("Phone_Robot", "Send msg is success! msg is" + needSendMsg.getClass());
            }

            @Override
            public void onFailed(int code) {
                Log.e("Phone_Robot", "Send msg is fail! msg is" + needSendMsg.getClass() + "error code is " + code);
                //发送语音失败
                storyControlView.robotReply(context.getString(R.string.outline_audio_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                Log.e("Phone_Robot", "Send msg is exception! msg is" + exception.toString());
                //发送语音失败
                storyControlView.robotReply(context.getString(R.string.outline_audio_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
            }
        });
    }

    /**
     * The pending timeout, or null. startWaitAccept cancels an earlier one before storing a new one.
     */
    private Subscription subscription;

    //启动等待回应定时
    public void startWaitAccept(int time, final boolean isWaitAccept){
        // Cancelling first keeps at most one timer alive, so a second call restarts the countdown
        // instead of adding another.
        closeWaitAccept();
        // The timer counts on the io scheduler and delivers on the main thread. For example,
        // startWaitAccept(10, ...) shows the failure reply ten seconds later, unless a reply or
        // sounding event calls closeWaitAccept first.
        subscription = Observable.timer(time, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        storyControlView.sendListResult(1);
                        storyControlView.robotReply(context.getString(R.string.outline_audio_xiaowu_failed) + EmojiUtil.getEmojiStringByUnicode(0x1F614));
                        // Clears the field once the timer has fired, so a later closeWaitAccept
                        // finds nothing to cancel.
                        closeWaitAccept();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Log.e("Phone_Robot", "startWaitAccept error" + throwable.toString());
                    }
                });
    }

    //关闭等待回应定时
    public void closeWaitAccept(){
        // With no timer pending this does nothing; otherwise the field is reset to null even when
        // the timer had already ended.
        if (subscription != null){
            if(!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }
}
