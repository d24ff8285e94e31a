/*
 * Shows an incoming video-call screen: it rings and vibrates, shows the caller's avatar and name,
 * and lets the user slide left to refuse or right to accept. The static needFinish flag gates
 * creation. Only getCallingIntent clears it and onDestroy sets it again, so a creation not
 * preceded by that call finishes at once in onCreate. onCreate must bind views and inject the
 * Dagger fields before initview and startRing, which use both. Accepting enters the IM room and
 * passes userid, robotname and roomid on to VideoActivity. Refusing or onCancelCall posts a
 * missed-call notice and finishes, and onDestroy stops the ringtone and vibration.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallabex.aiiagephone.NimAVChatNotification;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.CallInComponent;
import com.zallabex.aiiagephone.di.components.DaggerCallInComponent;
import com.zallabex.aiiagephone.di.modules.CallInModule;
import com.zallabex.aiiagephone.presenters.im.VideoCallInPresent;
import com.zallabex.aiiagephone.utils.RoundTransform;
import com.zallabex.aiiagephone.views.customviews.WaterRippleView;
import com.zallabex.aiiagephone.views.viewinterface.CallInView;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CallinActivity extends BaseActivity implements CallInView {

    private String userid;
    private String roomid;
    private String robotname;
    private String avatarurl;

    private NimAVChatNotification notifier;
    @BindView(R.id.callin_bg_avatar)
    ImageView bg_avatar;
    @BindView(R.id.callin_logo_anim)
    WaterRippleView callin_logo_anim;
    @BindView(R.id.robot_hunup)
    ImageView robot_hunup;
    @BindView(R.id.robot_callin)
    ImageView robot_callin;
    @BindView(R.id.callin_avatar)
    ImageView iv_callin_avatar;
    @BindView(R.id.name)
    TextView callinRobotName;

    private CallInComponent userComponent;
    @Inject
    @Named("NETBASE_IM")
    VideoCallInPresent videoCallInPresent;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    MyMediaPlayerAndVibratorManager myMediaPlayerAndVibratorManager;
    /**
     * Static, so it is shared by every instance. getCallingIntent sets it false and onDestroy sets
     * it back to true, which allows one creation per call to getCallingIntent.
     */
    private static boolean needFinish = true;

    /**
     * Clears needFinish as a side effect, so the next creation of this activity is allowed even if
     * this Intent is never used to start it.
     */
    public static Intent getCallingIntent(Context context) {
        needFinish = false;
        return new Intent(context, CallinActivity.class);
    }

    @Override
    protected void onStop() {
        Log.d("run", "CallinA onStop");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("run", "CallinA onCreate");
        super.onCreate(savedInstanceState);
        // Returning here skips binding and injection, so the views and injected fields stay null
        // for this instance's whole life; onDestroy guards against that.
        if (needFinish) {
            this.finish();
            return;
        }
        setContentView(R.layout.activity_callin1);
        ButterKnife.bind(this);
        // Marks an incoming call as showing in the application object; onDestroy sets it back to
        // false.
        RobotPhoneApplication.getInstance().setbCallin(true);

        Intent intent = getIntent();
        userid = intent.getStringExtra("userid");
        roomid = intent.getStringExtra("roomid");
        robotname = intent.getStringExtra("robotname");
        // Injection has to come before the presenter call and startRing below, because both use
        // injected fields.
        this.initializeInjector();
        videoCallInPresent.initView(this, roomid, roomid);
        initview();
        startRing();
        notifier = new NimAVChatNotification(this);
        notifier.init(robotname);
    }

    /**
     * Plays the default ringtone on a loop on the ring stream through the shared player. reset
     * comes first so the player accepts a new data source whatever state it was left in. Ringing
     * and vibration each have their own try, so a ringtone failure still lets vibration start.
     */
    private void startRing() {
        MediaPlayer player = myMediaPlayerAndVibratorManager.getMediaPlayer();
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            player.reset();
            player.setDataSource(this, uri);
            player.setAudioStreamType(AudioManager.STREAM_RING);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myMediaPlayerAndVibratorManager.vibratorStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("run", "CallinA onDestroy");
        super.onDestroy();
        // Null when onCreate finished early, before injection.
        if (videoCallInPresent != null)
            videoCallInPresent.onDestroy();
        RobotPhoneApplication.getInstance().setbCallin(false);

        // Not injected when the activity finished right away in onCreate
        if (myMediaPlayerAndVibratorManager != null) {
            // The vibration stops even when stop() throws, e.g. after the ringtone failed to start.
            MediaPlayer player = myMediaPlayerAndVibratorManager.getMediaPlayer();
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            myMediaPlayerAndVibratorManager.vibratorCancel();
        }
        // Reset here, so a later creation without a fresh getCallingIntent call finishes
        // immediately.
        needFinish = true;
    }

    private void initview() {
        callin_logo_anim.setOnSlideListener(new WaterRippleView.OnSlideListener() {
            @Override
            public void onLeft() {
                robot_hunup.setVisibility(View.GONE);
                // The slid-to button is hidden first, and the refuse or accept action runs 150 ms
                // later through that view's post queue.
                robot_hunup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refuseCall();
                    }
                }, 150);


            }

            @Override
            public void onRight() {
                robot_callin.setVisibility(View.GONE);
                robot_callin.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        acceptCall();

                    }
                }, 150);
            }
        });
        // The avatar URL is searched for in two places. First the robot list is checked for an
        // exact name match. Only if that leaves avatarurl null is the room's cached family list
        // searched by username. In each list the first match wins.
        List<RobotInfoBean> robotInfoBeen = myRobotInfo.getArrRobotInfoBean();
        if (robotInfoBeen != null && !robotInfoBeen.isEmpty()) {

            for (RobotInfoBean robotInfoBean : robotInfoBeen) {
                if (robotInfoBean.getRobotname().equals(robotname)) {
                    avatarurl = robotInfoBean.getPortrait();
                    break;
                }
            }
        }

        if (avatarurl == null) {
            myRobotInfo.getRobotsFamilyInfoCache();
            List<FamilyMemberBean> mlist = myRobotInfo.getRobotsFamilybean(roomid);
            if ( mlist != null && !mlist.isEmpty()) {

                for (FamilyMemberBean familyMemberBean : mlist) {
                    if (familyMemberBean.getUserInfo().getUsername().equals(robotname)) {
                        avatarurl = familyMemberBean.getUserInfo().getPortrait();
                        break;
                    }
                }
            }
        }
        // Picasso's load rejects an empty string, so an empty URL is turned into null. Null,
        // whether from this or from no match at all, just shows the placeholder.
        Picasso.with(this).load("".equals(avatarurl) ? null : avatarurl).placeholder(R.drawable.callin_touxiang).error(R.drawable.callin_touxiang).transform(new RoundTransform(this)).noFade().into(iv_callin_avatar);
        // Copies whatever the avatar view holds right now: a memory-cached image or the
        // placeholder. An image that arrives later from the network is not copied to the
        // background.
        bg_avatar.setImageDrawable(iv_callin_avatar.getDrawable());

        callinRobotName.setText(robotname + "\n邀请你视频");
    }

    private void initializeInjector() {
        userComponent = DaggerCallInComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .callInModule(new CallInModule())
                .build();
        this.userComponent.inject(this);
    }

    /**
     * Clears the calling state and posts the missed-call notification before closing.
     */
    @Override
    public void onCancelCall() {
        mySelfInfo.setIscalling(false);
        activeMissCallNotifier();
        finish();
    }


    /**
     * The default handling finishes the activity, then the presenter refuses the call. Unlike
     * refuseCall, this path posts no missed-call notification.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        videoCallInPresent.refuse();
    }

    @Override
    public void onSuccAcceptCall() {

    }


    /**
     * The room is entered before VideoActivity starts. The extras use the same keys this activity
     * read from its own Intent.
     */
    private void acceptCall() {
        videoCallInPresent.enterIMRoom(roomid);
        Intent intent = new Intent(CallinActivity.this, VideoActivity.class);
        intent.putExtra("userid", userid);
        intent.putExtra("robotname", robotname);
        intent.putExtra("roomid", roomid);
        intent.putExtra("CALL_IN_FLAG", true);
        startActivity(intent);

        finish();
    }

    private void refuseCall() {
        videoCallInPresent.refuse();
        activeMissCallNotifier();
        finish();
    }

    /**
     * notifier is assigned last in onCreate, hence the null check.
     */
    private void activeMissCallNotifier() {
        if (notifier != null) {
            notifier.activeMissCallNotification(true);
        }
    }
}
