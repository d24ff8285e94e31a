/*
 * Shows the outgoing video-call screen: the callee robot's name and face, a wait for acceptance of
 * HOLD_TIME, and a single button to end the call. onCreate reads the call data from the extras,
 * binds views and builds the component. It then injects, starts the presenter's wait and asks it
 * to create the room. Through the CallOutView callbacks, onAcceptCall hands the call data to the
 * video screen, while quitRoomComplete, onCallFail and returnFinish close this one. entercallflag
 * records whether the call was accepted, which decides in onDestroy whether the room is quit or
 * only the wait is closed.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.CallOutComponent;
import com.zallabex.aiiagephone.di.components.DaggerCallOutComponent;
import com.zallabex.aiiagephone.di.modules.CallOutModule;
import com.zallabex.aiiagephone.presenters.im.VideoCallOutPresent;
import com.zallabex.aiiagephone.utils.Navigator;
import com.zallabex.aiiagephone.views.viewinterface.CallOutView;
import com.zallabex.data.entities.MySelfInfo;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Named;

public class CalloutActivity extends BaseActivity implements CallOutView {

    @BindView(R.id.robot_callname)
    TextView tv_robot_callname;
    @BindView(R.id.robot_callface)
    ImageView iv_robot_callface;
    @BindView(R.id.robot_calltext)
    TextView tv_robot_calltext;
    @BindView(R.id.robot_callbtn)
    ImageButton ib_robot_callbtn;

    private String userid;
    private String robotname;
    private String robotfaceurl;
    private int roomid;
    private int robotid;
    /**
     * Passed to startWaitAccept in onCreate; the button handler restarts the wait with 1 instead.
     */
    private int HOLD_TIME = 60;

    /**
     * When 0, InitView shows the back-out text and icon and createRoom receives true. The value is
     * also forwarded to the video screen.
     */
    private int iscallout;
    private CallOutComponent userComponent;
    private boolean entercallflag = false;

    @Inject
    @Named("NETBASE_IM")
    VideoCallOutPresent videoCallOutPresent;
    @Inject
    MySelfInfo mySelfInfo;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CalloutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("run", "CalloutA onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callout);
        ButterKnife.bind(this);
        this.initializeInjector();
        // getExtras returns null for an Intent without extras, so this activity needs them. getInt
        // gives 0 for a missing key, so an absent is_callout counts as 0.
        Bundle bundle = getIntent().getExtras();
        userid = bundle.getString("user_id");
        robotname = bundle.getString("robot_name");
        robotfaceurl = bundle.getString("robot_face_url");
        roomid = bundle.getInt("user_room_num");
        robotid = bundle.getInt("robot_id");
        iscallout = bundle.getInt("is_callout");
        InitView();
        // InitView uses no injected fields, so injecting after it is fine. Injection must still
        // precede the presenter calls below.
        this.userComponent.inject(this);
        videoCallOutPresent.initPresent(this);
        videoCallOutPresent.startWaitAccept(HOLD_TIME);
        // robotid becomes a string by concatenation; the last argument is true only when iscallout
        // is 0.
        videoCallOutPresent.createRoom(robotid + "", userid, iscallout == 0);
    }

    @Override
    protected void onResume() {
        Log.d("run", "CalloutA onResume");
        super.onResume();
    }

    private void InitView() {

        String robotcall = getString(R.string.im_calling) + robotname + "...";
        tv_robot_callname.setText(robotcall);
        // Both null and an empty URL show the default image, since Picasso rejects an empty path.
        // A non-empty URL is loaded bypassing the memory and HTTP caches, because repeated policy
        // calls add flags instead of replacing them.
        if (robotfaceurl == null)
            iv_robot_callface.setImageResource(R.mipmap.no_robot_photo_bg_online);
        else {
            if (robotfaceurl.equals(""))
                iv_robot_callface.setImageResource(R.mipmap.no_robot_photo_bg_online);
            else
                Picasso.with(this).load(robotfaceurl).placeholder(R.mipmap.no_robot_photo_bg_online).error(R.mipmap.no_robot_photo_bg_online).memoryPolicy(MemoryPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_STORE).noFade().into(iv_robot_callface);
        }

        if (iscallout == 0) {
            tv_robot_calltext.setText(R.string.backout);
            ib_robot_callbtn.setBackgroundResource(R.mipmap.backout);
        }
    }

    @OnClick(R.id.robot_callbtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.robot_callbtn:
                // Disabled immediately; only returnFinish enables it again.
                ib_robot_callbtn.setClickable(false);
                videoCallOutPresent.closeWaitAccept();
                // Only a user who is not admin of this robot sees the toast. The wait is restarted
                // with 1 in either case.
                if (!myRobotInfo.isAdmin(mySelfInfo.getUserID(), String.valueOf(robotid))) {
                    Toast.makeText(this, R.string.call_hang_up, Toast.LENGTH_SHORT).show();
                }
                videoCallOutPresent.startWaitAccept(1);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        Log.d("run", "CalloutA onDestroy");
        super.onDestroy();
        videoCallOutPresent.onDestroy();
        // If the call was not accepted, the room is quit. If it was accepted, the room is left
        // alone and only the wait is closed.
        if (!entercallflag) {
            videoCallOutPresent.quitIMRoom();
        } else {
            videoCallOutPresent.closeWaitAccept();
        }
    }


    private void initializeInjector() {

        this.userComponent = DaggerCallOutComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .callOutModule(new CallOutModule())
                .build();

    }

    @Override
    public void onAcceptCall(String acceptID) {
        Log.d("Phone_Robot", "   onAcceptCall");

        // Set before finish, so onDestroy skips quitIMRoom.
        entercallflag = true;

        videoCallOutPresent.closeWaitAccept();

        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        bundle.putString("id", acceptID);
        bundle.putString("robotname", robotname);
        // roomid is forwarded as a string, although this activity received it as an int.
        bundle.putString("roomid", roomid + "");
        bundle.putInt("iscallout", iscallout);
        Navigator.navigateToVideoIMActivity(this,bundle);

        finish();
    }

    @Override
    public void quitRoomComplete(String reason) {
        if (reason != null) {
            Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        }
        
        mySelfInfo.setIscalling(false);

        finish();
    }

    @Override
    public void returnFinish() {
        // Re-enables the button that onClick disabled before closing.
        ib_robot_callbtn.setClickable(true);
        finish();
    }

    @Override
    public void showMessage(String Msg) {
        Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default handling has begun finishing; onDestroy still runs its own
        // cleanup afterwards.
        videoCallOutPresent.hangUp();
    }

    @Override
    public void onCallFail(String failCause) {

        Toast.makeText(this, failCause, Toast.LENGTH_SHORT).show();
        videoCallOutPresent.closeWaitAccept();
        
        // entercallflag is still false on this path, so onDestroy also quits the room.
        mySelfInfo.setIscalling(false);

        finish();
    }

    @Override
    public void onReplyMsg(int msgID) {
        // msgID is a string resource id, resolved by the int overload of Toast.makeText.
        Toast.makeText(this, msgID, Toast.LENGTH_SHORT).show();
    }
}
