/*
 * Runs a video call screen that also drives a robot. onCreate binds the views, builds the injector
 * and reads the call parameters from the launching intent. It then hands the render views to the
 * presenter and either sets up the surfaces and starts a local call timer, or, when CALL_IN_FLAG
 * is set, enters the room and lets the presenter start its timer. The presenter reports back
 * through the RobotVideoView callbacks, which track remote video members, the two invite slots and
 * leaving the room. Two joystick listeners turn direction changes into robot motion commands, and
 * a phone-state listener leaves the room when a cellular call rings or goes off hook.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.NimAVChatNotification;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.DaggerVideoConversationComponent;
import com.zallabex.aiiagephone.di.components.VideoConversationComponent;
import com.zallabex.aiiagephone.di.modules.VideoConversationModule;
import com.zallabex.aiiagephone.presenters.im.VideoConversationPresent;
import com.zallabex.aiiagephone.views.customviews.FourDirectionJoystickView;
import com.zallabex.aiiagephone.views.customviews.JoystickView;
import com.zallabex.aiiagephone.views.customviews.MembersDialog;
import com.zallabex.aiiagephone.views.viewinterface.RobotVideoView;
import com.zallabex.aiiagephone.widgets.CustomToast;
import com.zallabex.common.utils.IM.RobotControlType;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.tencent.av.opengl.ui.GLRootView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoActivity extends BaseActivity implements RobotVideoView, View.OnClickListener {
    @BindView(R.id.av_video_glview)
    GLRootView avVideoGlview;
    @BindView(R.id.ctrlmain)
    FourDirectionJoystickView ctrlmain;
    @BindView(R.id.ctrl_Layout)
    RelativeLayout ctrlLayout;
    @BindView(R.id.ctrladdvideo)
    TextView ctrladdvideo;
    @BindView(R.id.ctrlcam)
    TextView ctrlcam;
    @BindView(R.id.ctrlhead_joystick)
    JoystickView ctrlheadJoystick;
    @BindView(R.id.ctrl_head_Layout)
    RelativeLayout ctrlHeadLayout;
    @BindView(R.id.video_time)
    TextView videoTime;
    @BindView(R.id.video_hungup)
    TextView videoHungup;
    @BindView(R.id.invite_view1)
    TextView inviteView1;
    @BindView(R.id.invite_view2)
    TextView inviteView2;
    @BindView(R.id.invite_view3)
    TextView inviteView3;
    @BindView(R.id.large_size_preview)
    LinearLayout largeSizePreview;
    @BindView(R.id.small_size_preview)
    LinearLayout smallSizePreview;
    @BindView(R.id.small_size_preview_layout)
    FrameLayout smallSizePreviewLayout;

    private ViewTreeObserver vto;
    private String formatTime;
    /**
     * Defaults to 1 when the intent has no "iscallout" extra. A value of 0 hides the add-video and
     * camera controls and enables the mic. It also switches on look mode, shows both control
     * layouts and swaps the hang-up background.
     */
    private int iscallout;
    private String roomid;
    private String robotname;
    private String userid;
    private boolean control;
    /**
     * Passed to the head joystick as its command interval; the body joystick gets the 400 below.
     */
    private final int INTERVAL_HEAD_SEND_COMMAND = 500;
    private final int INTERVAL_BODY_SEND_COMMAND = 400;

    /**
     * Number of occupied invite slots. showInviteView uses inviteView2 while it is free, otherwise
     * inviteView3.
     */
    private int videocount = 0;
    private NimAVChatNotification notifier;
    private VideoConversationComponent userComponent;
    private boolean callInFlag = false;
    private List<FamilyMemberBean> mlist;
    private Dialog mMemberDg;
    /**
     * Ids the presenter reports as remote video members. They cap invites at three in
     * showInviteView and are left out of the invite dialog list. ArrayList.add accepts duplicates,
     * so an id added twice counts twice.
     */
    private ArrayList<String> remoteVideoIds = new ArrayList<String>();
    /**
     * Non-null while the local call timer runs. startCountVideoTime checks it so that a second
     * call, for example from OnCallOutUserJoined after onCreate already started the timer, does
     * not start a second ticker.
     */
    private Subscription timerSubscription;
    private PhoneListener phoneListener;

    @Inject @Named("NETBASE_IM")
    VideoConversationPresent videoConversationPresent;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    MySelfInfo mySelfInfo;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, VideoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("run", "VideoA onCreate");
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置为无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置为全屏显示

        setContentView(R.layout.activity_video);
        // Binding has to precede initView, which immediately sets visibility and layout params on
        // the bound views.
        ButterKnife.bind(this);

        // The injector runs before initView because initView reads mySelfInfo and myRobotInfo and
        // may call the presenter's setMic and setLookModel.
        initializeInjector();
        // initView fills roomid, callInFlag and iscallout from the intent, and initPresent on the
        // next line consumes them, so this order cannot be swapped.
        initView();
        videoConversationPresent.initPresent(this, roomid, callInFlag, iscallout);
        videoConversationPresent.initRenderView(avVideoGlview);
        videoConversationPresent.initRenderRoot(smallSizePreview, largeSizePreview);

        if (!callInFlag) {
            videoConversationPresent.initLargeSurfaceView(roomid);
            videoConversationPresent.initSmallSurfaceView(userid);
            startCountVideoTime();
        } else {
            videoConversationPresent.enterIMRoom(roomid);
            videoConversationPresent.startCountTime();
        }
        notifier = new NimAVChatNotification(this);
        notifier.init(robotname);

        // With no remote member recorded yet, both control layouts are made visible. This
        // overrides the INVISIBLE that initView sets when iscallout is not 0.
        if (remoteVideoIds.size() < 1) {
            findViewById(R.id.ctrl_Layout).setVisibility(View.VISIBLE);
            findViewById(R.id.ctrl_head_Layout).setVisibility(View.VISIBLE);
        }

        //===================================================== //监控来电状态
        Context  context = getApplicationContext();
        TelephonyManager mTelephonyManager = (TelephonyManager)
                getSystemService(TELEPHONY_SERVICE);
        phoneListener = new PhoneListener();
        // The listener is unregistered with LISTEN_NONE in onDestroy, which also drops the
        // reference so it is not unregistered twice.
        mTelephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onResume() {
        Log.d("run", "VideoA onResume");
        super.onResume();
        // Returning to the foreground removes any calling notification that onStop posted.
        cancelCallingNotifier();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelCallingNotifier();
        // The notification is cleared first, so activation always starts from a cancelled state.
        // activeCallingNotifier posts it only while mySelfInfo reports a call in progress.
        activeCallingNotifier();
    }

    private void initView() {
        Intent intent = this.getIntent();
        userid = intent.getStringExtra("userid");
        roomid = intent.getStringExtra("roomid");
        robotname = intent.getStringExtra("robotname");
        iscallout = intent.getIntExtra("iscallout", 1);
        callInFlag =  intent.getBooleanExtra("CALL_IN_FLAG",false);
        control = mySelfInfo.getRemoteOperate().equals("1") ||
                              myRobotInfo.isAdmin(mySelfInfo.getUserID(), roomid);

        if (iscallout == 0) {
            smallSizePreviewLayout.setVisibility(View.GONE);
            ctrladdvideo.setVisibility(View.GONE);
            ctrlcam.setVisibility(View.GONE);

            videoConversationPresent.setMic(true);
        }

        avVideoGlview.setVisibility(View.GONE);
        ctrlLayout.setVisibility(iscallout == 0 ? View.VISIBLE : View.INVISIBLE);
        ctrlHeadLayout.setVisibility(iscallout == 0 ? View.VISIBLE : View.INVISIBLE);
        if (iscallout == 0) {
            videoConversationPresent.setLookModel(true);
            videoHungup.setBackgroundResource(R.mipmap.backout);
        }

        vto =  ctrlLayout.getViewTreeObserver();
        // The listener removes itself on the first global layout, so InitRobotAction attaches the
        // joystick callbacks exactly once, after the joystick views have been laid out.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ctrlLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                InitRobotAction();
            }
        });

        // Each invite view is a quarter of the screen in both directions, and views 2 and 3 are
        // chained to the right of the previous one. On a 1920x1080 display each is 480x270, and
        // together they span 1440 pixels.
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        inviteView1.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 4, screenHeight / 4));
        RelativeLayout.LayoutParams childParams1 = new RelativeLayout.LayoutParams(
                screenWidth / 4, screenHeight / 4);
        childParams1.addRule(RelativeLayout.RIGHT_OF, inviteView1.getId());
        inviteView2.setLayoutParams(childParams1);
        RelativeLayout.LayoutParams childParams2 = new RelativeLayout.LayoutParams(
                screenWidth / 4, screenHeight / 4);
        childParams2.addRule(RelativeLayout.RIGHT_OF, inviteView2.getId());
        inviteView3.setLayoutParams(childParams2);
    }

    /**
     * Frees whichever slot is showing this id, decrementing videocount once per slot freed. The
     * tag is reset to an empty string rather than null, and showInviteView treats both as a free
     * slot. Matching members in the dialog list get bShowadd cleared, so they are no longer marked
     * for invite.
     */
    @Override
    public void cancelInviteView(String id) {
        if (inviteView2 != null && inviteView2.getTag() != null &&
                inviteView2.getTag().equals(id) && inviteView2.getVisibility() == View.VISIBLE) {
            inviteView2.setVisibility(View.INVISIBLE);
            inviteView2.setTag("");
            videocount--;
        }

        if (inviteView3 != null && inviteView3.getTag() != null &&
                inviteView3.getTag().equals(id) && inviteView3.getVisibility() == View.VISIBLE) {
            inviteView3.setVisibility(View.INVISIBLE);
            inviteView3.setTag("");
            videocount--;
        }

        if (mlist != null) {
            for (FamilyMemberBean fb : mlist) {
                if (fb.isValidUserInfo() && fb.getUserInfo().getPhone().equals(id)) {
                    fb.setbShowadd(false);
                }
            }
        }
    }

    @Override
    public void showmessage(String message) {
        if (message != null) {
            CustomToast.showToast(this, message);
        }
    }

    /**
     * The small surface is set up for the local userid, and the timer starts unless it is already
     * running from onCreate.
     */
    @Override
    public void OnCallOutUserJoined() {
        Log.d("Phone_Robot", "OnCallOutUserJoined   ");
        videoConversationPresent.initSmallSurfaceView(userid);
        startCountVideoTime();
    }

    @Override
    public void addRemoteVideoMembers(String userid) {
        remoteVideoIds.add(userid);
    }

    @Override
    public void removeRemoteVideoMembers(String userid) {
        if (remoteVideoIds.contains(userid)) {
            // ArrayList.remove(Object) removes only the first occurrence, so an id added twice
            // stays listed once.
            remoteVideoIds.remove(userid);
        }
    }

    @Override
    public void clearVideoMembers() {
        remoteVideoIds.clear();
    }

    @Override
    public void memberQuiteLive(String[] pIdentifiers) {

    }

    @Override
    public void memberJoinLive(String[] pIdentifiers2) {

    }

    @Override
    protected void onDestroy() {
        Log.d("run", "VideoA onDestroy");
        if (phoneListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
                    .listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            phoneListener = null;
        }
        // The stop command is sent before the presenter's onDestroy, while the presenter can still
        // relay it to the robot.
        videoConversationPresent.controlRobotAction(RobotControlType.stop_all);
        videoConversationPresent.onDestroy();
        // Unsubscribing stops the interval ticker. The field is reset to null so the null check in
        // startCountVideoTime stays meaningful.
        if (timerSubscription != null) {
            if (!timerSubscription.isUnsubscribed()) {
                timerSubscription.unsubscribe();
            }
            timerSubscription = null;
        }
        super.onDestroy();
        cancelCallingNotifier();
    }

    @Override
    public void quitRoomComplete(String result) {
        if (result != null) {
            Toast.makeText(VideoActivity.this, result, Toast.LENGTH_SHORT).show();
        }
        // Clearing the calling flag stops activeCallingNotifier from posting a notification when
        // onStop runs during finish.
        mySelfInfo.setIscalling(false);

        //短暂延时退出
        Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        VideoActivity.this.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void inviteMult(List<FamilyMemberBean> mlist) {
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getbShowadd() && mlist.get(i).isValidUserInfo()) {
                String userid = mlist.get(i).getUserInfo().getPhone();
                showInviteView(userid);
            }
        }
    }

    /**
     * Sends an invite unless 3 remote video members are already present. It fills view 2 when
     * that slot is free (no tag), otherwise view 3 while videocount is 1. With both slots taken,
     * the invite is still sent but no view is labelled.
     */
    public boolean showInviteView(String identifier) {
        boolean showok = false;
        Log.d("list", "list size is" + remoteVideoIds.size());
        // Only members already recorded in remoteVideoIds count toward the cap; invites still
        // pending in the views do not.
        if (remoteVideoIds.size() >= 3) {
            Toast.makeText(this, "视频通话的手机用户上限为3人", Toast.LENGTH_SHORT).show();
        } else {
            videoConversationPresent.inviteJoinVideo(identifier);
            showok = true;

            // If inviteView2 was freed while inviteView3 is still occupied, videocount is 1 but
            // the tag is "", so countnow is 2 and view 2 is reused. If both views are occupied,
            // videocount is 2 and countnow is 4, which matches no case.
            int countnow = (inviteView2.getTag() == null || "".equals(inviteView2.getTag()))
                    ? 2 : videocount + 2;
            switch (countnow) {
                case 2:
                    inviteView2.setText("正在呼叫 "+ identifier + " 点击可取消");
                    inviteView2.setTag(identifier);
                    inviteView2.setVisibility(View.VISIBLE);
                    videocount++;
                    break;
                case 3:
                    inviteView3.setText("正在呼叫 "+ identifier +" 点击可取消");
                    inviteView3.setTag(identifier);
                    inviteView3.setVisibility(View.VISIBLE);
                    videocount++;
                    break;
            }
        }

        return showok;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the activity by itself. It asks the
        // presenter to quit the room, and quitRoomComplete finishes the activity after a delay.
        videoConversationPresent.quitIMRoom();
    }

    private void startCountVideoTime() {
        if (timerSubscription == null) {
            // interval(0, ...) emits 0 immediately and then one tick per second on the io
            // scheduler. The text is updated on the main thread.
            timerSubscription = Observable.interval(0,1000, TimeUnit.MILLISECONDS, Schedulers.io ())
                    .observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    // Worked example: tick 3725 gives 3725 % 3600 = 125, so the
                                    // minute is 02 and the second is 05, and the hour 3725 / 3600
                                    // is 01, producing "01:02:05". Tick 59 gives "00:59".
                                    String minute = String.format("%02d", aLong% 3600/60);
                                    String second = String.format("%02d", aLong % 3600% 60);
                                    if (aLong < 3600) {//如果时间小于3600，也就是不到一小时
                                        formatTime = minute + ":" + second;
                                    } else {
                                        String hour = String.format("%02d", aLong / 3600);
                                        formatTime = hour + ":" + minute + ":" + second;
                                    }
                                    // videoTime is nulled when the bindings are released, so a
                                    // tick arriving after that point is skipped instead of
                                    // throwing.
                                    if (videoTime != null) {
                                        videoTime.setText(formatTime);
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable t) {
                                    t.printStackTrace();
                                    Log.e("RX", "throwable in video timer " + t.toString());
                                }
                            });
        }
    }

    @OnClick({R.id.video_hungup, R.id.ctrladdvideo, R.id.ctrlcam, R.id.invite_view2, R.id.invite_view3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_hungup:
                videoConversationPresent.quitIMRoom();
                Toast.makeText(VideoActivity.this, R.string.call_hang_up, Toast.LENGTH_SHORT).show();
                break;

            case R.id.ctrladdvideo:
                // The list is rebuilt on every open, and this same list is what cancelInviteView
                // later updates.
                mlist = getDialogData();
                mMemberDg = new MembersDialog(this, R.style.floag_dialog, this, mlist);
                mMemberDg.setCanceledOnTouchOutside(true);
                mMemberDg.show();
                break;

            case R.id.ctrlcam:
                videoConversationPresent.switchCamera();
                break;

            case R.id.invite_view2:
                // The tag holds the invited identifier set in showInviteView. That call is hung up
                // first, then the slot is freed.
                String id2 = inviteView2.getTag().toString();
                videoConversationPresent.hangUp(id2);
                cancelInviteView(id2);
                break;

            case R.id.invite_view3:
                String id3 = inviteView3.getTag().toString();
                videoConversationPresent.hangUp(id3);
                cancelInviteView(id3);
                break;

            default:
                break;
        }
    }

    private void InitRobotAction() {
        ctrlmain.setOnTouchDirectionCallBack(bodyTouchDirectionListener, INTERVAL_BODY_SEND_COMMAND);
        ctrlheadJoystick.setOnTouchDirectionCallBack(headTouchDirectionListener, INTERVAL_HEAD_SEND_COMMAND);
    }

    /**
     * Remembers the previous direction so that a change of axis first stops the old motion. For
     * example, going from left to up sends stop_body_rotate and then move_body_forward, while up
     * followed by up sends only move_body_forward. Any other direction, such as center, sends
     * stop_body.
     */
    private FourDirectionJoystickView.OnTouchDirectionListener bodyTouchDirectionListener = new FourDirectionJoystickView.OnTouchDirectionListener() {
        private FourDirectionJoystickView.TouchDirection preBodyDirection = FourDirectionJoystickView.TouchDirection.center;

        @Override
        public void onTouchDirection(FourDirectionJoystickView.TouchDirection direction) {

            switch (direction) {
                case up:
                    if (FourDirectionJoystickView.TouchDirection.isHorizontal(preBodyDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_body_rotate);
                    }

                    videoConversationPresent.controlRobotAction(RobotControlType.move_body_forward);
                    break;
                case down:
                    if (FourDirectionJoystickView.TouchDirection.isHorizontal(preBodyDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_body_rotate);
                    }

                    videoConversationPresent.controlRobotAction(RobotControlType.move_body_backward);
                    break;
                case left:
                    if (FourDirectionJoystickView.TouchDirection.isVertical(preBodyDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_body_move);
                    }

                    videoConversationPresent.controlRobotAction(RobotControlType.rotate_body_left);
                    break;
                case right:
                    if (FourDirectionJoystickView.TouchDirection.isVertical(preBodyDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_body_move);
                    }


                    videoConversationPresent.controlRobotAction(RobotControlType.rotate_body_right);
                    break;
                default:
                    videoConversationPresent.controlRobotAction(RobotControlType.stop_body);
                    break;
            }

            // The previous direction is updated after the commands, so the next call compares
            // against this one.
            preBodyDirection = direction;
        }
    };

    /**
     * Mirrors the body listener for the head. Going from up to left sends
     * stop_head_vertical_rotate and then rotate_head_horizontal_left, and any non-axis direction
     * sends stop_head.
     */
    private JoystickView.OnTouchDirectionListener headTouchDirectionListener = new JoystickView.OnTouchDirectionListener() {
        private JoystickView.TouchDirection preHeadDirection = JoystickView.TouchDirection.center;

        @Override
        public void onTouchDirection(JoystickView.TouchDirection direction) {
            switch (direction) {
                case up:
                    if (JoystickView.TouchDirection.isHorizontal(preHeadDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_head_horizontal_rotate);
                    }

                    videoConversationPresent.controlRobotAction(RobotControlType.rotate_head_vertical_up);
                    break;
                case down:
                    if (JoystickView.TouchDirection.isHorizontal(preHeadDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_head_horizontal_rotate);
                    }

                    videoConversationPresent.controlRobotAction(RobotControlType.rotate_head_vertical_down);
                    break;
                case left:
                    if (JoystickView.TouchDirection.isVertical(preHeadDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_head_vertical_rotate);
                    }

                    videoConversationPresent.controlRobotAction(RobotControlType.rotate_head_horizontal_left);
                    break;
                case right:
                    if (JoystickView.TouchDirection.isVertical(preHeadDirection)) {
                        videoConversationPresent.controlRobotAction(RobotControlType.stop_head_vertical_rotate);
                    }

                    videoConversationPresent.controlRobotAction(RobotControlType.rotate_head_horizontal_right);
                    break;
                default:
                    videoConversationPresent.controlRobotAction(RobotControlType.stop_head);
                    break;
            }

            preHeadDirection = direction;
        }
    };

    /**
     * Returns family members of this robot whose user info is valid, whose phone is not already in
     * remoteVideoIds and does not equal mySelfInfo.getId(). Each member listed has bShowadd reset
     * to false. A null member list yields an empty result.
     */
    private List<FamilyMemberBean> getDialogData() {
        List<FamilyMemberBean> dailoglist = new ArrayList<FamilyMemberBean>();
        List<FamilyMemberBean> familyMemberList =  myRobotInfo.getRobotsFamilybean(roomid);
        if (familyMemberList == null) {
            familyMemberList = new ArrayList<FamilyMemberBean>();
        }

        Log.d("Phone_Robot", "getRemoteVideoIds" + remoteVideoIds.size());
        for (int i = 0; i < familyMemberList.size(); i++) {
            if (familyMemberList.get(i).isValidUserInfo()) {
                String id = familyMemberList.get(i).getUserInfo().getPhone();
                if (!remoteVideoIds.contains(id) &&
                        !id.equals(mySelfInfo.getId())) {
                    familyMemberList.get(i).setbShowadd(false);
                    dailoglist.add(familyMemberList.get(i));
                }
            }
        }

        return dailoglist;
    }

    private void initializeInjector() {
        // Building the component and calling inject fills the presenter, robot info and self info
        // fields. Nothing that touches them may run before this.
        this.userComponent = DaggerVideoConversationComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .videoConversationModule(new VideoConversationModule())
                .build();

        userComponent.inject(this);
    }

    private void activeCallingNotifier() {
        if (notifier != null && mySelfInfo.getIscalling()) {
            notifier.activeCallingNotification(true, iscallout);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            // Passing false withdraws the calling notification, and it is safe to call when none
            // is showing.
            notifier.activeCallingNotification(false, iscallout);
        }
    }

    //=====================================================来电监听
    class  PhoneListener extends PhoneStateListener{
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Both a ringing call and an off-hook state make the app leave the video room. An idle
            // state only logs.
            switch(state){
                case TelephonyManager.CALL_STATE_RINGING: //来电
                    Log.d("test","call state ringing...");
                    videoConversationPresent.quitIMRoom();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:  //待机
                    Log.d("test","call state idle...");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d("test","call state offhook...");
                    videoConversationPresent.quitIMRoom();
                    break;

            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

}
