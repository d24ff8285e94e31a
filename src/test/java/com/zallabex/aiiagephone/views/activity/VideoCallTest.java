/*
 * Drives the app's video call screens under Robolectric, with the robot's side played through
 * NimStandIn. Each screen is built with an ActivityController through open(), which records it in
 * screens so that tearDown can destroy it and drain the main looper. Robot replies are fed in with
 * deliverCustomMessage or deliverIncomingCall. What the app sent back is read by parsing the
 * custom JSON that NimStandIn records for each account. Because the app answers asynchronously,
 * many checks poll with waitFor, and the looper is idled after each touch or slide so that posted
 * work has run before an assertion. callOutIntent sets the user's calling flag, and several tests
 * expect that flag to be cleared when the call ends.
 */
package com.zallabex.aiiagephone.views.activity;

import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.nextStarted;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.tap;
import static com.zallabex.aiiagephone.views.activity.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NimStandIn;
import com.netease.nimlib.standin.AVChatRooms;
import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.msgcenter.netbase.customattachment.ZallabexMsgAttachment;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.msgenities.BaseCommunicateMsg;
import com.zallabex.data.entities.msgenities.MsgCallOut;
import com.zallabex.data.entities.msgenities.MsgResponseCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Video calls of seed user 13800000001 with robot 200001 (小武, the user's family robot), the robot's
 * side played through the IM stand-in: calling it, being called by it, and driving it in a call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCallTest {

    /**
     * The robot's account, also used as its room name, which is asserted on the call-out;
     * callOutIntent parses it as a number for the robot id and room number.
     */
    private static final String RID = "200001";
    /**
     * The logged-in account; tests check whether it is in the robot's room.
     */
    private static final String ME = "13800000001";

    @Rule
    public final TestRule stop = RobotsTestSupport.stopLogin();

    /**
     * Logged-in session created per test; its graph supplies the user and robot info objects that
     * the activities read.
     */
    private RobotsTestSupport support;
    /**
     * The MySelfInfo from the session graph; tests check getIscalling on it after a call ends.
     */
    private MySelfInfo me;
    /**
     * Controllers opened through open(), in opening order. A test that destroys a screen early
     * removes its controller from here first, so that tearDown does not destroy it a second time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        support = RobotsTestSupport.loggedIn(ME);
        me = support.graph.mySelfInfo();
    }

    /** Runs before stopLogin() stops the login. */
    @After
    public void tearDown() {
        // Destroying runs each screen's teardown, and idling afterwards lets the work those
        // screens post finish before the next test starts.
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- calling the robot

    @Test
    public void callingTheRobotOpensTheVideoOnceItAcceptsAndJoins() {
        CalloutActivity out = callOut(RID);
        // callOut has already waited for this message, so index 0 is the call-out itself.
        JsonObject call = sentTo(RID).get(0);
        assertEquals(1, call.get("msgType").getAsInt());
        assertEquals(RID, call.getAsJsonObject("data").get("roomName").getAsString());
        assertTrue(NimStandIn.hasRoom(RID));

        // The accept alone is not enough: the app must join the room (polled), and the robot's
        // peerJoined must arrive before the call-out screen finishes and starts the video screen.
        robotAnswers(RID, MsgResponseCall.ACCEPT_CALL);
        waitFor("joining the room", () -> NimStandIn.roomMembers(RID).contains(ME));
        NimStandIn.peerJoined(RID, RID);
        waitFor("the video screen", out::isFinishing);

        // nextStarted gives the intent the call-out screen started; the default of -1 makes a
        // missing iscallout extra fail the check.
        Intent video = nextStarted(out);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(RID, video.getStringExtra("roomid"));
        assertEquals(1, video.getIntExtra("iscallout", -1));
    }

    @Test
    public void aBusyRobotEndsTheCallWithItsToast() {
        CalloutActivity out = callOut(RID);
        // A busy refusal closes the screen with its toast and clears the calling flag that
        // callOutIntent set.
        robotAnswers(RID, MsgResponseCall.BUSY_REFUSE);
        waitFor("the refusal", out::isFinishing);
        assertEquals("对方正忙，请稍后再拨", ShadowToast.getTextOfLatestToast());
        assertFalse(me.getIscalling());
    }

    @Test
    public void hangingUpBeforeTheAnswerSendsTheCancel() {
        CalloutActivity out = callOut(RID);
        // Tapping the call button before any answer counts as hanging up: the cancel is the newest
        // message to the robot, and the room the call-out opened is gone.
        tap(out.findViewById(R.id.robot_callbtn));
        waitFor("the hang-up", out::isFinishing);
        assertEquals(MsgResponseCall.CALLER_CANCEL, lastResponse(RID));
        assertFalse(NimStandIn.hasRoom(RID));
    }

    @Test
    public void aRobotOfAnotherFamilyIsNotCalled() {
        // Built directly rather than through callOut, because callOut waits for a call-out message
        // that is never sent to a robot outside the user's family.
        CalloutActivity out = open(Robolectric.buildActivity(CalloutActivity.class, callOutIntent("200002")));
        waitFor("the family check", out::isFinishing);
        assertEquals("你不是该机器人的家庭成员", ShadowToast.getTextOfLatestToast());
        assertTrue(sentTo("200002").isEmpty());
    }

    // ---------------------------------------------------------------- the robot calls

    @Test
    public void slidingRightAcceptsAndTheVideoJoinsTheRobotsRoom() {
        // ring loads the user's robots before the call arrives, so the screen can show the
        // caller's name.
        CallinActivity in = ring(RID, "小武");
        assertEquals("小武\n邀请你视频", RobotsTestSupport.text(in, R.id.name));
        // slide idles the looper for 200 ms, so the accept has already been sent when the next
        // line reads it.
        slide(in, true);
        assertEquals(MsgResponseCall.ACCEPT_CALL, lastResponse(RID));
        Intent video = nextStarted(in);
        assertTrue(video.getBooleanExtra("CALL_IN_FLAG", false));

        // Robolectric does not start the next activity by itself, so the intent is opened by hand;
        // the robot's render view then has to land in the large preview.
        VideoActivity screen = open(Robolectric.buildActivity(VideoActivity.class, video));
        waitFor("the robot's video", () -> NimStandIn.videoRenderOf(RID) != null);
        assertTrue(NimStandIn.roomMembers(RID).contains(ME));
        assertSame(screen.findViewById(R.id.large_size_preview), NimStandIn.videoRenderOf(RID).getParent());
    }

    @Test
    public void slidingLeftRefusesAndTheNextCallRingsAgain() {
        CallinActivity in = ring(RID, "小武");
        slide(in, false);
        assertTrue(in.isFinishing());
        assertEquals(MsgResponseCall.CLICK_REFUSE, lastResponse(RID));
        // Destroying the refused screen leaves nothing ringing, so the second ring has to open a
        // fresh CallinActivity.
        screens.remove(screens.size() - 1).destroy();

        assertNotNull(ring(RID, "小武"));
    }

    @Test
    public void whileRingingASecondCallIsBusyAndTheCallersCancelClosesTheScreen() {
        CallinActivity in = ring(RID, "小武");
        // A second robot calls while the first is still ringing; lastResponse stays -1 until the
        // app sends that robot anything, so the poll waits for the busy answer.
        NimStandIn.deliverIncomingCall("200002", "200002", json(new MsgCallOut(ME, "200002", "小文", false, "2")));
        waitFor("the busy answer", () -> lastResponse("200002") == MsgResponseCall.BUSY_REFUSE);

        // The ringing robot's own cancel closes the screen; one notification is still active
        // afterwards.
        robotAnswers(RID, MsgResponseCall.CALLER_CANCEL);
        waitFor("the screen closing", in::isFinishing);
        assertFalse(me.getIscalling());
        assertEquals(1, notifications().getActiveNotifications().length);
    }

    // ---------------------------------------------------------------- in the call

    @Test
    public void theJoysticksDriveTheRobotAndHangingUpLeavesAndStopsIt() {
        VideoActivity screen = inCall();
        View body = screen.findViewById(R.id.ctrlmain);
        // Body joystick pressed near its top centre (half the width, 5% of the height); press and
        // release are handled on the main looper, so their commands can be asserted at once.
        touch(body, 0.5f, 0.05f, MotionEvent.ACTION_DOWN);
        assertEquals(8, lastControl());      // move_body_forward
        touch(body, 0.5f, 0.05f, MotionEvent.ACTION_UP);
        assertEquals(2, lastControl());      // stop_body
        // The head joystick is pressed near its left middle edge (5% of the width, half the
        // height).
        View head = screen.findViewById(R.id.ctrlhead_joystick);
        // The head joystick sends from its own thread: wait for its command to arrive.
        touch(head, 0.05f, 0.5f, MotionEvent.ACTION_DOWN);
        waitFor("rotate_head_horizontal_left", () -> lastControl() == 12);
        touch(head, 0.05f, 0.5f, MotionEvent.ACTION_UP);
        waitFor("stop_head", () -> lastControl() == 3);
        // A press that a parent takes over ends with a cancel: the robot stops all the same.
        touch(body, 0.5f, 0.05f, MotionEvent.ACTION_DOWN);
        touch(body, 0.5f, 0.05f, MotionEvent.ACTION_CANCEL);
        assertEquals(2, lastControl());
        touch(head, 0.05f, 0.5f, MotionEvent.ACTION_DOWN);
        waitFor("rotate_head_horizontal_left", () -> lastControl() == 12);
        touch(head, 0.05f, 0.5f, MotionEvent.ACTION_CANCEL);
        waitFor("stop_head", () -> lastControl() == 3);

        // Leaving the room is checked at once; the screen only finishes after a second of looper
        // time, and stop_all is read after the screen has been destroyed.
        tap(screen.findViewById(R.id.video_hungup));
        assertFalse(NimStandIn.roomMembers(RID).contains(ME));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        screens.remove(screens.size() - 1).destroy();
        assertEquals(1, lastControl());      // stop_all
        assertFalse(me.getIscalling());
    }

    @Test
    public void cameraSwapAndInvitingAFamilyMember() {
        VideoActivity screen = inCall();
        // Tapping ctrlcam switches AVChatRooms away from the front camera.
        tap(screen.findViewById(R.id.ctrlcam));
        assertFalse(AVChatRooms.instance().isFrontCamera());

        View mine = NimStandIn.videoRenderOf(ME);
        // Clicking the user's own render swaps the two previews, so the robot's video moves to the
        // small one.
        mine.performClick();
        assertSame(screen.findViewById(R.id.large_size_preview), NimStandIn.videoRenderOf(ME).getParent());
        assertSame(screen.findViewById(R.id.small_size_preview), NimStandIn.videoRenderOf(RID).getParent());

        // Gives the robot info this robot's family, so the invite dialog has members to list; row
        // 0 is picked and video_add sends the invite.
        support.graph.myRobotInfo().setRobotsFamliybean(RID, support.family(RID));
        tap(screen.findViewById(R.id.ctrladdvideo));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RobotsTestSupport.row((RecyclerView) dialog.findViewById(R.id.member_list), 0).performClick();
        dialog.findViewById(R.id.video_add).performClick();
        JsonObject invite = sentTo("13800000002").get(0);
        assertEquals(1, invite.get("msgType").getAsInt());
        TextView slot = screen.findViewById(R.id.invite_view2);
        assertEquals("正在呼叫 13800000002 点击可取消", slot.getText().toString());

        // Tapping the calling slot sends a cancel and hides the slot. The hang-up afterwards must
        // not cancel again, so the member's count stays at two: the invite and the cancel.
        tap(slot);
        assertEquals(MsgResponseCall.CALLER_CANCEL, lastResponse("13800000002"));
        assertEquals(View.INVISIBLE, slot.getVisibility());

        tap(screen.findViewById(R.id.video_hungup));
        assertEquals("no second cancel at hang-up", 2, sentTo("13800000002").size());
    }

    @Test
    public void theRobotLeavingEndsTheCallAndAStoppedCallShowsItsNotification() {
        inCall();
        // inCall opened the video screen last, so its controller is the newest one in screens.
        ActivityController<?> call = screens.get(screens.size() - 1);
        // Pausing and stopping the video screen while the call runs leaves one active
        // notification.
        call.pause().stop();
        assertEquals(1, notifications().getActiveNotifications().length);

        // The robot leaving the room ends the call: the toast appears, the user leaves the room
        // and the calling flag is cleared.
        NimStandIn.peerLeft(RID, RID, 0);
        waitFor("the end of the call", () -> "小武已退出通话".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(NimStandIn.roomMembers(RID).contains(ME));
        assertFalse(me.getIscalling());
    }

    // ---------------------------------------------------------------- helpers

    /** The intent the video tab's robot_callout button builds for robot rid. */
    private Intent callOutIntent(String rid) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", ME);
        bundle.putString("robot_name", "小武");
        bundle.putString("robot_face_url", "");
        // rid is parsed as an int for both the room number and the robot id, so a non-numeric id
        // throws here.
        bundle.putInt("user_room_num", Integer.parseInt(rid));
        bundle.putInt("robot_id", Integer.parseInt(rid));
        bundle.putInt("is_callout", 1);
        // Set before the screen opens; tests expect the call's end to set the flag back to false.
        me.setIscalling(true);
        return CalloutActivity.getCallingIntent(RuntimeEnvironment.getApplication()).putExtras(bundle);
    }

    /** The call-out screen once its call-out message has reached the robot. */
    private CalloutActivity callOut(String rid) {
        CalloutActivity out = open(Robolectric.buildActivity(CalloutActivity.class, callOutIntent(rid)));
        // Returns only once at least one custom message has gone to rid.
        waitFor("the call-out", () -> !sentTo(rid).isEmpty());
        return out;
    }

    /** The video screen of an accepted call-out, the robot in the room. */
    private VideoActivity inCall() {
        CalloutActivity out = callOut(RID);
        robotAnswers(RID, MsgResponseCall.ACCEPT_CALL);
        waitFor("joining the room", () -> NimStandIn.roomMembers(RID).contains(ME));
        NimStandIn.peerJoined(RID, RID);
        waitFor("the video screen", out::isFinishing);
        // nextStarted(out) is the video screen's intent; idling afterwards lets its room join and
        // render setup run before the test touches it.
        VideoActivity screen = open(Robolectric.buildActivity(VideoActivity.class, nextStarted(out)));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The incoming-call screen that the robot's call opens, with the user's robots (no portrait as
     * seeded) loaded as after the app's start.
     */
    private CallinActivity ring(String robot, String name) {
        support.loadRobots();
        // The robot is both the sender and the room; the app starts CallinActivity from the
        // application, and startedFromApp returns that intent.
        NimStandIn.deliverIncomingCall(robot, robot, json(new MsgCallOut(ME, robot, name, false, "1")));
        Intent started = RobotsTestSupport.startedFromApp("the ringing screen");
        assertEquals(CallinActivity.class.getName(), started.getComponent().getClassName());
        return open(Robolectric.buildActivity(CallinActivity.class, started));
    }

    /**
     * setup() takes the activity through to resumed. The controller is recorded before the looper
     * is idled, so tearDown destroys the screen even if the work the screen posts throws.
     */
    private <T extends Activity> T open(ActivityController<T> controller) {
        screens.add(controller.setup());
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Slides the ripple handle past the parent's right or left edge. */
    private static void slide(CallinActivity in, boolean right) {
        View handle = in.findViewById(R.id.callin_logo_anim);
        View parent = (View) handle.getParent();
        // The finger goes down at the handle's horizontal centre and comes up at the parent's
        // right or left edge, 300 ms later, at y 10; idling 200 ms then runs the work the gesture
        // posts.
        float from = handle.getLeft() + handle.getWidth() / 2f;
        float to = right ? parent.getRight() : parent.getLeft();
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, to, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A finger at (fx, fy) of the view's size. */
    private static void touch(View view, float fx, float fy, int action) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are fractions of the view's size: for example, fx 0.5 on a 300 px wide view
        // gives x 150.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() * fx, view.getHeight() * fy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void robotAnswers(String robot, int responseType) {
        // The robot's reply is sent as a custom message from the robot to the user, in the same
        // attachment JSON the app produces.
        NimStandIn.deliverCustomMessage(robot, json(new MsgResponseCall(ME, robot, responseType)));
    }

    private static String json(BaseCommunicateMsg msg) {
        return ZallabexMsgAttachment.CreateZallabexMsgAttachment(msg).toJson(false);
    }

    /**
     * Parses every custom JSON string recorded for the account, in sending order; returns an empty
     * list when nothing was sent.
     */
    private static List<JsonObject> sentTo(String account) {
        List<JsonObject> out = new ArrayList<>();
        for (String json : NimStandIn.sentCustomJson(account)) {
            out.add(new JsonParser().parse(json).getAsJsonObject());
        }
        return out;
    }

    private static int lastResponse(String account) {
        List<JsonObject> all = sentTo(account);
        // -1 when nothing was sent, so polls that compare it with a response type keep waiting
        // instead of throwing.
        return all.isEmpty() ? -1 : all.get(all.size() - 1).getAsJsonObject("data").get("responseType").getAsInt();
    }

    private static int lastControl() {
        List<JsonObject> all = sentTo(RID);
        // Reads controlType from the newest message sent to the robot.
        return all.get(all.size() - 1).getAsJsonObject("data").get("controlType").getAsInt();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
